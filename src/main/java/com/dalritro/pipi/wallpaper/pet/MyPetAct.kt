/*
 * Lists the pets PetManager holds now, and removes one when its remove button is tapped. The list
 * is never edited in place. It is rebuilt from PetManager.getPets() when the screen opens and
 * again on every PetsChangedEvent. The EventBus subscription lasts from onInitView until
 * onDestroy.
 */
package com.dalritro.pipi.wallpaper.pet

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ImageLoader2
import unnamed.PetManager
import unnamed.PetsChangedEvent

/** 我的桌宠: the pets on the screen now; "移除" takes one away. */
class MyPetAct : BaseActivity() {

    /**
     * Only tvRemovePet is registered for child clicks, so that button alone reaches the
     * child-click listener set in onInitView.
     */
    private val adapter = object : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_my_pet) {
        init {
            addChildClickViewIds(R.id.tvRemovePet)
        }

        override fun convert(holder: BaseViewHolder, item: PetBean) {
            holder.setText(R.id.tvPetName, item.wallpaperName.orEmpty())
            ImageLoader2.with(context).load(item.previewImage).into(holder.getView<ImageView>(R.id.imgPet))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_pet

    override fun onInitView() {
        super.onInitView()
        val list = findViewById<RecyclerView>(R.id.myPetList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The list is not changed here; it is rebuilt in onMessageEvent when a PetsChangedEvent
        // arrives.
        adapter.setOnItemChildClickListener { _, _, position ->
            PetManager.removePet(adapter.data[position])
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
        // Registered before the first refresh, so a change that happens while the screen is open
        // reaches onMessageEvent.
        EventBus.getDefault().register(this)
        refresh()
    }

    private fun refresh() {
        // Each entry from PetManager is mapped to its PetBean, and the whole list is replaced.
        adapter.setList(PetManager.getPets().map { it.pet })
    }

    /**
     * MAIN delivery makes the adapter update run on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetsChangedEvent) {
        refresh()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

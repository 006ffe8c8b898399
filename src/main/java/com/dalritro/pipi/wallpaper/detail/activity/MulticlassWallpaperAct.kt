/*
 * Edits the multi-wallpaper set before it goes to MulticlassWallpaperSetHelper. start keeps the
 * incoming beans in a static field and opens the page. onInitView merges them into the saved set,
 * shows them in a three-column grid, and listens for WallpaperListEvent to add more. Removing a
 * cell and pressing set both act on the adapter's data, and onDestroy runs a one-shot static
 * callback.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.view.MulticlassAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MultiWallpaperBean
import unnamed.StringDecoder
import unnamed.WallpaperListEvent

/**
 * 多壁纸设置：已选的壁纸（最多 [MAX_COUNT] 张）加上本次带来的，删减后一起设为轮播的视频壁纸
 */
class MulticlassWallpaperAct : BaseActivity() {

    private val adapter = MulticlassAdapter()

    override fun getLayoutId(): Int = R.layout.activity_multiclass_wallpaper

    override fun onInitView() {
        super.onInitView()
        // The saved list is copied, so edits on this page do not change the saved set until it is
        // set again.
        val list = ArrayList(MulticlassWallpaperSetHelper.getSavedWallpaperSet()?.list ?: ArrayList())
        // Beans whose id is already present are skipped, and adding stops at MAX_COUNT. For
        // example, with 9 saved and 3 new, only the first new one not already present gets in.
        pending?.forEach { bean -> if (list.none { it.id == bean.id } && list.size < MAX_COUNT) list.add(bean) }
        // The field is cleared so that a later page opened without start does not add these beans
        // again.
        pending = null
        findViewById<RecyclerView>(R.id.rvMulticlass).apply {
            layoutManager = GridLayoutManager(this@MulticlassWallpaperAct, 3)
            adapter = this@MulticlassWallpaperAct.adapter
        }
        adapter.setList(list)
        // The index check ignores stale positions, for example a second tap after the cell was
        // already removed.
        adapter.setCloseCallbackObserver { position ->
            if (position in adapter.data.indices) adapter.removeAt(position)
        }
        // Events posted before registration here are not received.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvSetMulticlass).setOnClickListener {
            // An empty set is refused with a toast.
            if (adapter.data.isEmpty()) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            MulticlassWallpaperSetHelper.setMulticlassWallpaper(this, MultiWallpaperBean().apply {
                // The adapter's list is copied, so later edits on this page do not change the bean
                // being set.
                this.list = ArrayList(adapter.data)
            })
        }
    }

    /** Wallpapers chosen elsewhere (the recommendations) join the set while there is room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallpaperListEvent) {
        // The initial merge's rules (no duplicate id, at most MAX_COUNT) also apply to the live
        // list here.
        event.list.forEach { bean ->
            if (adapter.data.none { it.id == bean.id } && adapter.data.size < MAX_COUNT) adapter.addData(bean)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The callback is static, so it runs for whichever page closes first and is then cleared.
        destroyCallback?.invoke()
        destroyCallback = null
    }

    companion object {
        const val MAX_COUNT = 10

        /**
         * Static, so only the beans of the latest start are kept.
         */
        private var pending: List<WallPaperBean>? = null
        private var destroyCallback: (() -> Unit)? = null

        /** Runs once when the next multi-wallpaper page closes. */
        fun setDestroyCallback(callback: () -> Unit) {
            destroyCallback = callback
        }

        /** The saved set has room for [count] more wallpapers. */
        fun canAdd(count: Int): Boolean =
            (MulticlassWallpaperSetHelper.getSavedWallpaperSet()?.list?.size ?: 0) + count <= MAX_COUNT

        fun canSetWallpaper(count: Int): Boolean = canAdd(count)

        fun start(context: Context, beans: List<WallPaperBean>) {
            pending = beans
            val intent = Intent(context, MulticlassWallpaperAct::class.java)
            // A context that is not an activity needs NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun start(context: Context, bean: WallPaperBean) = start(context, listOf(bean))

        fun startWithBean(activity: Activity, bean: WallPaperBean) = start(activity, bean)
    }
}

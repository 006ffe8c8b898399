/*
 * Shows a paged three-column grid of pets from the presenter. Above the grid, a header previews
 * the pets PetManager currently holds, and a switch pauses or resumes them. Results arrive in
 * onPetListLoaded, which replaces or appends adapter data and advances page only after a full
 * page, so load-more simply calls onInitData again. The header is rebuilt by refreshPetViews
 * whenever a PetsChangedEvent or sticky PetStickyEvent arrives on the main thread; event
 * registration starts in onFirstVisible and ends in onDestroy.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import java.io.FileInputStream
import kotlinx.android.synthetic.main.fragment_pet.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.IFragmentView
import unnamed.ImageLoader2
import unnamed.PetManager
import unnamed.PetPresenter
import unnamed.PetStickyEvent
import unnamed.PetView
import unnamed.PetsChangedEvent
import unnamed.StringDecoder

/**
 * 宠物
 */
class PetFragment : BaseFragment(), PetView, IFragmentView {

    /**
     * Created on first use and attached to this fragment, so the first presenter call makes this
     * fragment the receiver of onPetListLoaded.
     */
    private val presenter by lazy { PetPresenter().attachView(this) }
    private var adapter = PetListAdapter()
    /**
     * Holds the state last drawn by updateSwitchView; the switch click toggles from this value, so
     * it must stay in step with the icon.
     */
    var switchOn = false

    /**
     * Next page to request, starting at 1; onPetListLoaded raises it only after a full page, so a
     * short page leaves it unchanged.
     */
    var page = 1
    /**
     * Used both as the request size and as the threshold for whether more pages may follow.
     */
    var pageSize = 10

    override fun getLayoutId() = R.layout.fragment_pet

    override fun onPageSelected(position: Int) {
    }

    override fun onInitData() {
        super.onInitData()
        // Requests whatever page currently holds; it is also the load-more callback, so each call
        // fetches the next page.
        presenter.loadPetList(page, pageSize)
    }

    override fun onInitView() {
        super.onInitView()

        petList.layoutManager = GridLayoutManager(requireContext(), 3)
        petList.adapter = adapter

    }

    override fun onInitListener() {
        super.onInitListener()
        imgOpenPet.setOnClickListener {
            // With at least one adopted pet, the button opens the management screen; otherwise it
            // opens the detail screen of the first listed pet so one can be adopted.
            if (PetManager.getPets().size > 0) {
                EventTracker.track(
                    eventId = StringDecoder.decode("XVFBQw=="),
                    params = EventTracker.build(logType = StringDecoder.decode("yJqV17ufBBYE"), page = StringDecoder.decode("yJqV17uf"), action = StringDecoder.decode("ypqU16Kw07Cl07ew0J6S0byR"), operationType = StringDecoder.decode("yraM1bWN"))
                )
                startActivity(Intent(requireContext(), MyPetAct::class.java))
            } else {
                EventTracker.track(
                    eventId = StringDecoder.decode("XVFBQw=="),
                    params = EventTracker.build(logType = StringDecoder.decode("yJqV17ufBBYE"), page = StringDecoder.decode("yJqV17uf"), action = StringDecoder.decode("yIi11aKZ0JaU06Sd"), operationType = StringDecoder.decode("yraM1bWN"))
                )
                //没有已领养 先领宠物进入设置页面
                var adopts = adapter.data
                // Nothing happens while the list is still empty, for example before the first page
                // has loaded.
                if (adopts.size > 0) {
                    PetDetailAct.start(requireContext(), adopts[0])
                }

            }
        }
        cbPetSwitch.setOnClickListener {
            // Toggles from switchOn rather than reading the view, and redraws the icon before
            // PetManager resumes or pauses the pets.
            var state = !switchOn
            updateSwitchView(state)
            if (state) {
                EventTracker.track(
                    eventId = StringDecoder.decode("XVFBQw=="),
                    params = EventTracker.build(logType = StringDecoder.decode("yJqV17ufBBYE"), page = StringDecoder.decode("yJqV17uf"), action = StringDecoder.decode("yJqV17uf0IS00aiH"), operationType = StringDecoder.decode("yraM1bWN"), extra = StringDecoder.decode("yIi11aKZ"))
                )

                PetManager.resumePets()

            } else {
                EventTracker.track(
                    eventId = StringDecoder.decode("XVFBQw=="),
                    params = EventTracker.build(logType = StringDecoder.decode("yJqV17ufBBYE"), page = StringDecoder.decode("yJqV17uf"), action = StringDecoder.decode("yJqV17uf0IS00aiH"), operationType = StringDecoder.decode("yraM1bWN"), extra = StringDecoder.decode("yLGG2aWb"))
                )

                PetManager.pausePets()

            }
        }

    }

    override fun onLoadData() {
        super.onLoadData()
        // The listener returns the adapter as a general type, so the item is cast back to PetBean
        // before it is tracked and its detail screen is opened.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PetBean
            EventTracker.track(
                eventId = StringDecoder.decode("XVFBQw=="),
                params = EventTracker.build(logType = StringDecoder.decode("yJqV17ufBBYE"), page = StringDecoder.decode("yJqV17uf"), action = StringDecoder.decode("yJqV17uf0Ii13bCW"), operationType = StringDecoder.decode("yraM1bWN"), extra = item.wallpaperName.toString())
            )
            PetDetailAct.start(requireContext(), item)
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Registering here delivers any pending sticky PetStickyEvent at once, so the header is
        // drawn when the fragment is first shown.
        EventBus.getDefault().register(this)
        adapter.loadMoreModule.setOnLoadMoreListener {
            onInitData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters to match the registration in onFirstVisible.
        EventBus.getDefault().unregister(this)

        // The ?. guards cover the case where the view hierarchy no longer exists.
        imgSinglePet?.cancelAnimation()
        imgDoublePet1?.cancelAnimation()
        imgDoublePet2?.cancelAnimation()
    }

    override fun onPetListLoaded(list: ArrayList<PetBean>) {
        // Page 1 replaces the data and later pages append. With pageSize 10, a first page of 10
        // items marks load-more complete and moves page to 2. A following page of 4 items is
        // appended and ends load-more.
        if (page == 1) {
            adapter.setList(list)
            if (list.size == 0) {
                // Only an empty first page gets the custom empty view with its message.
                var inflate = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                inflate.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringDecoder.decode("y6631qWA04qV0rG90J6S0byR0aeLSg==")

                adapter.setEmptyView(inflate)
            }
        } else {
            adapter.addData(list)
        }
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 收到EVent事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(events: PetsChangedEvent) {
        refreshPetViews()
    }

    /**
     * 粘性的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(events: PetStickyEvent) {
        // Removing the sticky event stops it being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(events)
        refreshPetViews()
    }

    private fun refreshPetViews() {
        // The synthetic view lookups need a view, so events that arrive before the view exists or
        // after it is gone are ignored.
        if (view == null) return
        // All three animation views are hidden first, so any pet count other than 1 or 2 leaves
        // none of them shown.
        imgSinglePet.visibility = View.GONE
        imgDoublePet1.visibility = View.GONE
        imgDoublePet2.visibility = View.GONE
        val pets = PetManager.getPets()
        when (pets.size) {
            1 -> {
                imgSinglePet.visibility = View.VISIBLE
                val pet1 = pets[0]
                bindPetAnimation(imgSinglePet, pet1.pet)
            }
            2 -> {
                imgDoublePet1.visibility = View.VISIBLE
                imgDoublePet2.visibility = View.VISIBLE
                val pet1 = pets[0]
                bindPetAnimation(imgDoublePet1, pet1.pet)
                val pet2 = pets[1]
                bindPetAnimation(imgDoublePet2, pet2.pet)
            }
        }
        // With no pets, the hint is shown and the button shows the open-pet image; otherwise the
        // hint is hidden and the button shows the manage image.
        if (pets.size == 0) {
            //暂无宠物
            clNoPetHint.visibility = View.VISIBLE
            imgOpenPet.setImageResource(R.mipmap.img_open_pet)
        } else {
            //已经领养
            clNoPetHint.visibility = View.GONE
            imgOpenPet.setImageResource(R.mipmap.button_manage_pet)
        }
        // The switch icon is on while pets run, the inverse of PetManager.isPaused(), matching
        // the state the switch click sets.
        updateSwitchView(!PetManager.isPaused())
    }

    private fun updateSwitchView(open: Boolean) {
        switchOn = open
        val imageRes = if (open) R.mipmap.ic_switch_open_pet else R.mipmap.ic_switch_close_pet
        cbPetSwitch.setBackgroundResource(imageRes)
    }

    private fun bindPetAnimation(view: LottieAnimationView, data: PetBean) {
        // Plays the pet's left animation from its local Lottie file, using the file path as the
        // cache key; when the file is absent, the static preview image is loaded instead.
        val animFile = PetManager.getAnimFile(data, PetAnimLottie.LEFT_ANIM)
        if (animFile.exists()) {
            view.cancelAnimation()
            view.setAnimation(FileInputStream(animFile), animFile.absolutePath)
            view.playAnimation()
        } else {
            ImageLoader2.with(requireContext()).load(data.previewImage).into(view)
        }
    }

}

/*
 * Shows a grid of pets loaded page by page through PetPresenter, a preview of the pets PetManager
 * currently holds, and a master switch that pauses or resumes those pets. onLayoutReady requests
 * the current page, and onPetListLoaded fills the adapter and advances page; the adapter's
 * load-more listener calls onLayoutReady again, so each request uses the page left by the last
 * result. refreshPetViews reads PetManager to set the preview, hint, button image and switch. It
 * runs in onInitView and again on every PetsChangedEvent received through the EventBus
 * registration made in onCreateViews and removed in onDestroy.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.PetManager
import unnamed.PetPresenter
import unnamed.PetView
import unnamed.PetsChangedEvent
import unnamed.StringDecoder

class PetAct : BaseActivity(),  PetView {
    /**
     * The presenter is created and attached to this view on first access, which happens in the
     * first loadPetList call from onLayoutReady.
     */
    private val petPresenter: PetPresenter by lazy {
        PetPresenter().attachView(this)
    }
    /**
     * Next page to request: starts at 1 and rises only when a full page arrives, so a short page
     * leaves it unchanged.
     */
    var page = 1
    /**
     * Serves both as the request size and as the threshold for deciding whether more pages exist.
     */
    var pageSize = 10
    private var petAdapter = PetListAdapter()
    /**
     * Written only by updateSwitchState; the false start value is overwritten from
     * PetManager.isPaused when refreshPetViews runs in onInitView.
     */
    var petSwitchOn = false




    override fun onLoadFailed(code: Int) {

    }

    override fun getLayoutId(): Int =
        R.layout.activity_pet


    /**
     * The three-column grid and adapter are set before refreshPetViews, so the preview and switch
     * reflect PetManager before any list data arrives.
     */
    override fun onInitView() {
        super.onInitView()
        findViewById<RecyclerView>(R.id.petList).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.petList).adapter = petAdapter

        refreshPetViews()
    }

    /**
     * Page 1 replaces the adapter contents and later pages append. With pageSize 10, a result of
     * 10 pets calls loadMoreComplete and moves page from 1 to 2, while a result of 4 calls
     * loadMoreEnd and leaves page as it is.
     */
    override fun onPetListLoaded(pets: ArrayList<PetBean>) {
        if (page == 1) {
            petAdapter.setList(pets)
            // 空状态
            if (pets.size == 0) {
                // The empty view is attached only when the first page comes back empty; it is
                // inflated with no parent.
                val emptyView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .text = StringDecoder.decode("y6631qWA04qV0rG90J6S0byR0aeLSg==")
                petAdapter.setEmptyView(emptyView)
            }
        } else {
            petAdapter.addData(pets)
        }
        // 根据返回数量判断是否有更多
        if (pets.size >= pageSize) {
            petAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            petAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

        // Branches on PetManager's pet count: with any pets it opens MyPetAct, and otherwise it
        // opens the detail screen for the first listed pet. If the list is still empty, it does
        // nothing beyond the tracking call.
        findViewById<ImageView>(R.id.imgOpenPet).setOnClickListener {
            if (PetManager.getPets().size > 0) {
                EventTracker.trackUnionKs(
                    StringDecoder.decode("XVFBQw=="),
                    EventTracker.buildParams(
                        StringDecoder.decode("yJqV17ufBBYE"),
                        StringDecoder.decode("yJqV17uf"),
                        StringDecoder.decode("ypqU16Kw07Cl07ew0J6S0byR"),
                        StringDecoder.decode("yraM1bWN")
                    )
                )
                startActivity(Intent(this, MyPetAct::class.java))
            }else{
                EventTracker.trackUnionKs(
                    StringDecoder.decode("XVFBQw=="),
                    EventTracker.buildParams(
                        StringDecoder.decode("yJqV17ufBBYE"),
                        StringDecoder.decode("yJqV17uf"),
                        StringDecoder.decode("yIi11aKZ0JaU06Sd"),
                        StringDecoder.decode("yraM1bWN")
                    )
                )
                val datas = petAdapter.data
                if (datas.size > 0) {
                    val petBean = datas.get(0)
                    PetDetailAct.start(
                        this,
                        pet = petBean
                    )
                }
            }
        }


        // The position indexes petAdapter.data directly, so the tapped pet is the same bean that
        // the tracking call and PetDetailAct receive.
        petAdapter.setOnItemClickListener { adapter, view, position ->
            val petBean = petAdapter.data[position]
            EventTracker.trackUnionKs(
                StringDecoder.decode("XVFBQw=="),
                EventTracker.buildParams(
                    StringDecoder.decode("yJqV17ufBBYE"),
                    StringDecoder.decode("yJqV17uf"),
                    StringDecoder.decode("yJqV17uf0Ii13bCW"),
                    StringDecoder.decode("yraM1bWN"),
                    petBean.wallpaperName.toString()
                )
            )
            PetDetailAct.start(
                this,
                pet = petBean
            )
        }

        // 总开关
        findViewById<TextView>(R.id.cbPetSwitch).setOnClickListener {
            // The new state is derived from petSwitchOn rather than read back from PetManager, so
            // the icon flips before pausePets or resumePets is called.
            val newState = !petSwitchOn
            updateSwitchState(newState)

            // 上报事件
            if (newState) {
                // 打开
                EventTracker.trackUnionKs(
                    StringDecoder.decode("XVFBQw=="),
                    EventTracker.buildParams(
                        StringDecoder.decode("yJqV17ufBBYE"),
                        StringDecoder.decode("yJqV17uf"),
                        StringDecoder.decode("yJqV17uf0IS00aiH"),
                        StringDecoder.decode("yraM1bWN"),
                        StringDecoder.decode("yIi11aKZ")
                    )
                )
                // A true switch state resumes the pets and false pauses them, matching
                // refreshPetViews, which shows the switch as on while the pets run.
                PetManager.resumePets()
            } else {
                // 关闭
                EventTracker.trackUnionKs(
                    StringDecoder.decode("XVFBQw=="),
                    EventTracker.buildParams(
                        StringDecoder.decode("yJqV17ufBBYE"),
                        StringDecoder.decode("yJqV17uf"),
                        StringDecoder.decode("yJqV17uf0IS00aiH"),
                        StringDecoder.decode("yraM1bWN"),
                        StringDecoder.decode("yLGG2aWb")
                    )
                )
                PetManager.pausePets()
            }
        }
    }

    /**
     * Reused by the load-more listener, so every call requests whatever page onPetListLoaded last
     * left and also calls super.onLayoutReady again.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()
        petPresenter.loadPetList(page, pageSize)
    }

    override fun onCreateViews() {
        super.onCreateViews()
        // 注册EventBus
        EventBus.getDefault().register(this)

        // Registering the listener here hooks scroll-to-end into the same request path as the
        // first load.
        petAdapter.loadMoreModule.setOnLoadMoreListener {
            onLayoutReady()
        }
    }

    /**
     * The tracking call fires on every onStart, so returning to this screen reports it again, with
     * a null third parameter.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.trackUnionKs(
            StringDecoder.decode("XVFBQw=="),
            EventTracker.buildParams(
                StringDecoder.decode("yJqV17ufBBYE"),
                StringDecoder.decode("yJqV17uf"),
                null,
                StringDecoder.decode("y6+o1be/")
            )
        )
    }

    /**
     * Keeps petSwitchOn and the switch background in step; both switch paths go through here.
     */
    private fun updateSwitchState(isOn: Boolean) {
        petSwitchOn = isOn
        val iconRes = if (isOn) {
            R.mipmap.ic_switch_open_pet
        } else {
            R.mipmap.ic_switch_close_pet
        }
        findViewById<TextView>(R.id.cbPetSwitch).setBackgroundResource(iconRes)
    }

    /**
     * All three preview views are hidden first, then shown by pet count. With zero pets or more
     * than two, none are visible.
     */
    private fun refreshPetViews() {
        // 重置所有显示状态
        findViewById<LottieAnimationView>(R.id.imgSinglePet).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.imgDoublePet1).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.imgDoublePet2).visibility = View.GONE

        val pets = PetManager.getPets()

        when (pets.size) {
            1 -> {
                findViewById<LottieAnimationView>(R.id.imgSinglePet).visibility = View.VISIBLE
                loadPetPreview(findViewById<LottieAnimationView>(R.id.imgSinglePet), pets[0].pet)
            }
            2 -> {
                findViewById<LottieAnimationView>(R.id.imgDoublePet1).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.imgDoublePet2).visibility = View.VISIBLE
                loadPetPreview(findViewById<LottieAnimationView>(R.id.imgDoublePet1), pets[0].pet)
                loadPetPreview(findViewById<LottieAnimationView>(R.id.imgDoublePet2), pets[1].pet)
            }
        }


        // 更新无宠物提示的显示状态
        if (pets.size == 0) {
            findViewById<ConstraintLayout>(R.id.clNoPetHint).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgOpenPet)
                .setImageResource(R.mipmap.img_open_pet)
        } else {
            findViewById<ConstraintLayout>(R.id.clNoPetHint).visibility = View.GONE
            findViewById<ImageView>(R.id.imgOpenPet)
                .setImageResource(R.mipmap.button_manage_pet)
        }

        // 更新开关状态
        updateSwitchState(!PetManager.isPaused())
    }

    /**
     * The animation is cancelled before the new source is set, so a view that was playing another
     * pet restarts cleanly. The file's absolute path serves as Lottie's cache key. If no LEFT_ANIM
     * file exists, the static preview image is loaded instead.
     */
    private fun loadPetPreview(targetView: LottieAnimationView, pet: PetBean) {
        // 优先播放 LEFT_ANIM 动画作为预览
        var file = PetManager.getAnimFile(pet, PetAnimLottie.LEFT_ANIM)
        if (file.exists()) {
            targetView.cancelAnimation()
            targetView.setAnimation(file.inputStream(), file.absolutePath)
            targetView.playAnimation()
        } else {
            // 降级到显示预览图
            ImageLoader2.with(this)
                .load(pet.previewImage)
                .into(targetView)
        }
    }

    /**
     * The unregister call pairs with the register in onCreateViews. The safe calls on the preview
     * views keep cleanup from failing when a view lookup returns null.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // 清理动画视图
        findViewById<LottieAnimationView>(R.id.imgSinglePet)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.imgDoublePet1)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.imgDoublePet2)?.cancelAnimation()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which refreshPetViews needs because
     * it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetsChangedEvent) {
        // 收到事件后刷新宠物显示
        refreshPetViews()
    }
}

/*
 * Drives a landing-page preview list where only one card at a time is "selected" and gets the live
 * wallpaper render. selectPosition resets the old card, hands the single shared
 * ElementGroupAdapter to the new card and starts LandingLoader, whose result arrives in this
 * class's LoadCallback methods. Those methods then load the first element group through
 * ElementGroupLoader; its own callback calls renderer(), which records the preview in
 * LandingWallpaperManager, installs or restarts the one shared GLSurfaceView and enables the
 * set-wallpaper button. Every callback is checked against the item at selectedPosition, so results
 * for a card that is no longer selected are dropped.
 */
package com.dalritro.pipi.wallpaper.landing.preview

import android.app.Activity
import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import unnamed.AnimationFactory
import unnamed.AppInfoProvider
import unnamed.AppStateManager
import unnamed.ElementGroupLoader
import unnamed.EventParams
import unnamed.EventReporter2
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.LandingLoader
import unnamed.LandingWallpaperHelper
import unnamed.LandingWallpaperManager
import unnamed.LoadCallback
import unnamed.ReportAction
import unnamed.ReportKeys
import unnamed.StringDecoder
import unnamed.WallpaperRenderer

/**
 * 落地页预览列表适配器
 * 说明: 用于落地页预览页（[LandingPreviewActivity]）的列表数据展示。
 *       负责渲染每个落地页预览卡片、处理要素组切换、设为壁纸点击等交互。
 */
class LandingPreviewAdapter() : BaseQuickAdapter<LandingBean, BaseViewHolder>(layoutResId = R.layout.item_landing_preview_list), AnimationFactory, LoadCallback {

    /**
     * Used in selectPosition's page report as the category code, sent as an empty string when
     * null.
     */
    var category: CategoryBean? = null

    /**
     * Index of the card currently driving the render; -1 means no card has been selected, which
     * detachElementGroup checks to skip its reset.
     */
    private var selectedPosition = -1

    /** 视图缓存 */
    private var viewHolders: HashMap<Int, BaseViewHolder> = HashMap()

    /** 渲染器 */
    private var glSurfaceView: GLSurfaceView? = null
    /**
     * Created once in setupRenderer; being non-null also means glSurfaceView already has a
     * renderer installed.
     */
    private var renderer: WallpaperRenderer? = null

    /** Activity对象 */
    private var activity: Activity? = null

    /**
     * Builds one GLSurfaceView with an OpenGL ES 2 context on the first bind; later binds reuse
     * it, so the same view is moved between cards.
     */
    private fun ensureGlSurfaceView()
    {
        if (glSurfaceView == null) {
            glSurfaceView = GLSurfaceView(context)
            glSurfaceView!!.setEGLContextClientVersion(2)
        }
    }

    /** 要素组 */
    private val elementGroupAdapter: ElementGroupAdapter = ElementGroupAdapter()
    /**
     * Registers the click listener once for the element group adapter, which is shared by
     * whichever card is selected.
     */
    init {
        elementGroupAdapter.setOnItemClickListener { adapter, view, position ->

            if (elementGroupAdapter.selectedPosition == position) {
                // Tapping the group that is already chosen neither reports nor reloads.
                return@setOnItemClickListener
            }
            elementGroupAdapter.selectedPosition = position

            EventTracker.report(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("y6KF2bW70LKv0Y610oqK3pqe0reo3ZSF"),
                    StringDecoder.decode("yLG214aW"),
                    StringDecoder.decode("yLyy1r+U"),
                    appInfo = AppInfoProvider.create(activity).info
                )
            )
            // Passes isInit = false, so the preview image is not faded out again when the user
            // only switches groups.
            loadElementGroup(getItem(selectedPosition).id, elementGroupAdapter.elementGroups[position], false)
        }
    }

    /**
     * Puts a freshly bound card into its not-ready state: element group list invisible and button
     * disabled until renderer() runs for this card.
     */
    private fun bindItemViews(holder: BaseViewHolder, item: LandingBean) {
        ImageLoader2.with(context)
            .load(item.previewImage)
            .into(holder.itemView.findViewById<ImageView>(R.id.landingPreviewImageView))

        // 设置 VIP 标签的可见性：1 = 显示，其他值 = 隐藏
        if (item.vipFeatures == 1) {
            holder.itemView.findViewById<ImageView>(R.id.landingPreviewVipLabel)
                .visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.landingPreviewVipLabel)
                .visibility = View.GONE
        }

        // 初始化要素组列表
        holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup).visibility = View.INVISIBLE
        holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The button background is picked from the login state at bind time.
        holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper)
            .setBackgroundResource(if (AppStateManager.isLoggedIn()) R.drawable.bg_theme_c35_nature else R.drawable.bg_common_button_c35)
        holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper).isEnabled = false

        holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper).setOnClickListener {
            // contentId joins the landing id and the code of the group chosen in the shared
            // adapter, which is the selected card's current group.
            EventTracker.report(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("y6KF2bW70LKv0Y610oqK3pqe0reo3ZSF"),
                    StringDecoder.decode("xZqL14+Y0Ju105eM"),
                    StringDecoder.decode("yraM1bWN"),
                    contentId = item.id.toString() + StringDecoder.decode("DRsV") + item.elementGroup[elementGroupAdapter.selectedPosition].groupCode,
                    appInfo = AppInfoProvider.create(activity).info
                )
            )
            EventReporter2.report(
                EventParams(
                    thmId = item.id.toString(),
                    action = ReportAction.createEmpty(),
                    pageKey = ReportKeys.clickKey()
                ).apply {
                    categoryCode = LandingPreviewActivity.category?.code ?: ""
                    firstDay = AppStateManager.getFirstDayValue().toString()
                    userSex = AppStateManager.getUserSex().toString()
                }
            )
            // activity must have been set through setActivity before any click, since it is
            // dereferenced with !! below.
            LandingWallpaperManager.resetIfInactive(context)
            LandingWallpaperHelper.onLandingClick(
                activity = activity!!,
                bean = item,
                groupBean = item.elementGroup[elementGroupAdapter.selectedPosition] ,
                adContainer = holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: LandingBean) {
        // Indexes the holder by layout position so later lookups by selectedPosition find this
        // card's views.
        viewHolders[helper.layoutPosition] = helper

        bindItemViews(holder = helper, item = item)

        ensureGlSurfaceView()
    }

    /**
     * 获取当前选中的预览 Bean
     *
     * @return 当前选中的 LandingBean
     */
    fun getCurrentBean(): LandingBean {
        // Only valid once selectPosition has set a real position.
        return getItem(selectedPosition)
    }


    /**
     * 获取落地页 ID
     */
    private fun getLandingKey(landingBean: LandingBean): String {
        // A bean with make set gets a decoded suffix after its id; otherwise the key is the bare
        // id, e.g. id 42 gives "42".
        return if (landingBean.make) landingBean.id.toString() + StringDecoder.decode("ckFGVUBpWFlfUQ==") else landingBean.id.toString()
    }

    /**
     * 加载要素组
     *
     * @param landingId 落地页 ID
     * @param elementGroup 元素组 Bean
     * @param isInit 是否初始化
     */
    private fun loadElementGroup(landingId: Int, elementGroup: LandingElementGroupBean, isInit: Boolean) {
        // 显示 Loading 页面
        setLoadingVisible(true)
        // 加载要素组
        ElementGroupLoader(landingId, object : LoadCallback {

            // Fires once the chosen group is ready; the id check drops results for a card the user
            // has already scrolled away from.
            override fun onElementGroupReady(landingId: Int) {
                if (getItem(selectedPosition).id != landingId) {
                    return
                }

                // 取消 Loading 页面
                setLoadingVisible(false)

                // 展示
                val holder = viewHolders[selectedPosition]
                if (holder != null) {
                    // isInit is true only for the first group loaded after a card selection, which
                    // turns on the fade of the preview image.
                    renderer(holder, isInit)
                }
            }

            // On failure the loading overlay is hidden but the button stays disabled, since
            // renderer() was never reached.
            override fun onLoadFailed(landingId: Int) {
                if (getItem(selectedPosition).id != landingId) {
                    return
                }

                // 取消 Loading 页面
                setLoadingVisible(false)

                Toast.makeText(
                    context,
                    StringDecoder.decode("yLG214aW0YC/3JCJ0JSD3oGd24ih3JqH27a83r+dyLGD1Zy10L2305mU"),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }).load(elementGroup)
    }

    /**
     * 获取详细视频容器
     *
     * @return 视频广告容器布局
     */
    fun getDetailVideoContainer(): ViewGroup {
        // Requires a holder bound at selectedPosition; the !! fails otherwise.
        return viewHolders[selectedPosition]!!.itemView.findViewById(R.id.flDetailVideoAd)
    }

    /** 加载回调 */ //region LoadCallback
    override fun onElementGroupReady(landingId: Int) {
        // Result of the LandingLoader started in selectPosition; stale ids are ignored as in the
        // group callbacks.
        if (getItem(selectedPosition).id != landingId) {
            return
        }

        // 初始化和更新要素组适配器
        elementGroupAdapter.selectedPosition = 0
        elementGroupAdapter.elementGroups = getItem(selectedPosition).elementGroup

        // 如果渲染器存在，则添加 GLSurfaceView
        if (renderer != null) {
            // Once a renderer exists, setupRenderer will not add the view again, so it is
            // re-attached here to the new card after detachElementGroup removed it from the old
            // one.
            viewHolders[selectedPosition]?.itemView?.findViewById<FrameLayout?>(R.id.landingPreviewView)
                ?.addView(glSurfaceView)
        }

        // 加载第一个要素组
        if (getItem(selectedPosition).elementGroup.size > 0) {
            // With an empty group list nothing is loaded, so the loading overlay stays shown and
            // the button stays disabled.
            loadElementGroup(
                getItem(selectedPosition).id,
                getItem(selectedPosition).elementGroup[0],
                true
            )
        }
    }

    /**
     * Hides the loading overlay and shows a short toast; the card keeps its disabled button.
     */
    override fun onLoadFailed(landingId: Int) {
        if (getItem(selectedPosition).id != landingId) {
            return
        }

        setLoadingVisible(false)
        Toast.makeText(
            context,
            StringDecoder.decode("yYy+2I+L0JyF3JmR"),
            Toast.LENGTH_SHORT
        ).show()
    }

    //endregion

    // 设置 Loading 页面可见性
    private fun setLoadingVisible(visible: Boolean) {
        // Acts only on the selected card and does nothing if no holder is stored for that
        // position.
        viewHolders[selectedPosition]?.itemView?.let {
            val view = it.findViewById<ConstraintLayout>(R.id.landingPreviewLoading)
            view?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Both reports are sent before the duplicate check, so re-selecting the current card still
     * logs a view but changes nothing else.
     */
    fun selectPosition(position: Int) {
        EventTracker.report(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6KF2bW70LKv0Y610oqK3pqe0reo3ZSF"),
                action = StringDecoder.decode("y6+o1be/"),
                contentId = getItem(position).id.toString(),
                appInfo = AppInfoProvider.create(activity).info
            )
        )
        EventReporter2.report(
            EventParams(
                thmId = getItem(position).id.toString(),
                action = ReportAction.createEmpty(),
                pageKey = ReportKeys.pageKey()
            ).apply {
                categoryCode = category?.code ?: ""
                firstDay = AppStateManager.getFirstDayValue().toString()
                userSex = AppStateManager.getUserSex().toString()
            }
        )

        // 与当前选中项相同则不再处理
        if (position == selectedPosition) {
            return
        }
        // Must run while selectedPosition still points at the old card; removing the GLSurfaceView
        // from there first lets it be added to the new card, as a view can have only one parent.
        detachElementGroup()

        // Set before loading because every callback compares its landing id with
        // getItem(selectedPosition).
        selectedPosition = position
        // 设置 RecyclerView 的 Adapter
        viewHolders[position]?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.adapter =
            elementGroupAdapter

        // 加载数据
        LandingLoader(this).load(getItem(selectedPosition))
    }

    /**
     * Puts the previously selected card back into its bound state: no adapter, no render view,
     * preview image and loading overlay shown, list hidden, button disabled.
     */
    private fun detachElementGroup() {
        if (selectedPosition != -1) {
            // 解除 RecyclerView 的 Adapter
            viewHolders[selectedPosition]?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.adapter =
                null

            // 取消旧的渲染器渲染
            viewHolders[selectedPosition]?.itemView?.findViewById<FrameLayout?>(R.id.landingPreviewView)
                ?.removeAllViews()
            viewHolders[selectedPosition]?.itemView?.findViewById<ImageView>(R.id.landingPreviewImageView)?.visibility =
                View.VISIBLE
            viewHolders[selectedPosition]?.itemView?.findViewById<ConstraintLayout>(R.id.landingPreviewLoading)?.visibility =
                View.VISIBLE
            viewHolders[selectedPosition]?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.visibility =
                View.INVISIBLE
            viewHolders[selectedPosition]?.itemView?.findViewById<BoomTextView>(R.id.landingSetWallpaper)?.isEnabled =
                false
        }
    }

    /**
     * GLSurfaceView accepts a renderer only once, so the renderer is created and attached a single
     * time; later calls instead cycle the view's pause and resume.
     */
    private fun setupRenderer() {
        if (renderer == null) {
            renderer = WallpaperRenderer(context)

            // 设置 GLSurfaceView 渲染器
            glSurfaceView!!.setRenderer(renderer)

            // 将 GLSurfaceView 添加到预览容器
            viewHolders[selectedPosition]?.itemView?.findViewById<FrameLayout?>(R.id.landingPreviewView)
                ?.addView(glSurfaceView)
        } else {
            glSurfaceView?.onPause()
            glSurfaceView?.onResume()
        }
    }

    /**
     * Work is posted to the main thread so the view and GL changes below happen there.
     */
    private fun renderer(holder: BaseViewHolder, showAnimation: Boolean) {
        postToMain {
            // 记录当前预览的壁纸文件名与要素组
            LandingWallpaperManager.setFileName(getLandingKey(getItem(selectedPosition)))
            // elementGroupAdapter.selectedPosition is updated before each load, so tapping group 2
            // records elementGroup[2] here.
            LandingWallpaperManager.setPreviewGroup(
                getItem(selectedPosition).elementGroup[elementGroupAdapter.selectedPosition]
            )

            // 展示渲染器
            setupRenderer()

            // 启用设置壁纸按钮
            holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper).isEnabled =
                true

            // 展示元素组
            holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.visibility =
                View.VISIBLE

            // 以动画隐藏预览图
            if (showAnimation) {
                // Fades the static preview image to hidden, passing 1200 as the duration argument,
                // revealing the render view beneath it.
                AnimationUtils.animate(
                    holder.itemView.findViewById(R.id.landingPreviewImageView),
                    AnimationUtils.AnimationState.STATE_HIDDEN,
                    1200
                )
            }
        }
    }
}

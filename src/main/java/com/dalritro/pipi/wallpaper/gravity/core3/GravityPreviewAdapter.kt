package com.dalritro.pipi.wallpaper.gravity.core3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.RenderObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.preview.GLSurfaceView4D
import com.dalritro.pipi.wallpaper.home.bean.GravityBean

import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.Action
import unnamed.AppStateManager
import unnamed.EventParams
import unnamed.EventReporter2
import unnamed.EventTracker
import unnamed.GravityBeanWrapper
import unnamed.GravityUtils
import unnamed.ImageLoader2
import unnamed.ItemLoader
import unnamed.LoadCallback
import unnamed.PayCallback
import unnamed.RenderConfig
import unnamed.ReportAction
import unnamed.ReportKeys
import unnamed.StringDecoder
import unnamed.AnimationFactory

class GravityPreviewAdapter : BaseQuickAdapter<GravityBean, BaseViewHolder>(R.layout.item_gravity_preview),
    AnimationFactory {

     private lateinit var activity: GravityPreviewActivity
     private var previewBackground: ImageView? = null
     private var glSurfaceView: GLSurfaceView4D? = null
     private var previewContainer: FrameLayout? = null
     private var position = -1
     private var viewHolders = HashMap<Int, BaseViewHolder>()

     /**
      * 加载当前预览的 3D 壁纸资源。
      */
     private fun loadPreview() {
          val bean = getItem(position)
          ItemLoader(object : LoadCallback {
               override fun onElementGroupReady(id: Int) {
                    if (getItem(position).id != id) return
                    AppStateManager.dismissProgress()
                    viewHolders[position]?.itemView?.findViewById<BoomTextView>(R.id.tvSetWallpaper)?.isEnabled = true
                    viewHolders[position]?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)?.visibility =
                        View.GONE
                    updatePreview()
               }

               override fun onLoadFailed(id: Int) {
                    AppStateManager.dismissProgress()
                    if (getItem(position).id != id) return
                    Toast.makeText(
                        context,
                        StringDecoder.decode(""),
                        Toast.LENGTH_SHORT
                    ).show()
               }
          }).load(bean)
     }

     /**
      * 更新 3D 预览 SurfaceView，先释放旧视图再创建新的预览。
      */
     private fun updatePreview() {
          glSurfaceView?.releaseSurface()
          glSurfaceView = null
          previewBackground?.visibility = View.VISIBLE
          if (position != -1) {
               val viewHolder = viewHolders[position]!!
               previewBackground =
                   viewHolder.itemView.findViewById(R.id.previewBackground)
               previewBackground!!.post {
                    showPreview()
               }
               EventTracker.track(
                   StringDecoder.decode(""), EventTracker.buildEvent(
                       StringDecoder.decode(""),
                       StringDecoder.decode(""),
                       StringDecoder.decode(""),
                       StringDecoder.decode(""),
                       null,
                       getItem(position)?.id.toString() + "",
                       AppStateManager.userSex,
                       null,
                       GravityPreviewActivity.instance().info,
                       null,
                       null,
                       0,
                       null
                   )
               )
          }
     }

     /**
      * 展示 3D 预览，通过动画将背景图渐隐。
      */
     private fun showPreview() {
          val wrapper =
              GravityBeanWrapper(getItem(position))
          val themesListObject = ThemesListObject(
              WallPaperModuleHelper.appCacheDownloadPath,
              wrapper.themeInfo()
          )
          val renderObject =
              RenderObject(wrapper.renderInfo())
          val renderConfig = RenderConfig.createConfig(
              renderObject,
              themesListObject
          )
          glSurfaceView = GLSurfaceView4D(context, themesListObject, renderConfig)
          val viewHolder = viewHolders[position]!!
          val previewView = viewHolder.itemView.findViewById<FrameLayout>(R.id.previewView)
          previewView.removeAllViews()
          previewView.addView(glSurfaceView!!, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
          AnimationUtils.animate(
              previewBackground!!, AnimationUtils.AnimationState.STATE_HIDDEN, 1200L
          )
     }

     /**
      * 处理设置壁纸按钮点击，必要时先申请权限。
      */
     private fun onSetClick(
         item: GravityBean,
         view: View
     ) {
          if (!DebouncingUtils.isValid(view, 1000)) {
               return
          }
          EventTracker.track(
              StringDecoder.decode(""), EventTracker.buildEvent(
                  StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  null,
                  item.id.toString() + "",
                  AppStateManager.userSex,
                  null,
                  GravityPreviewActivity.instance().info,
                  null,
                  null,
                  0,
                  null
              )
          )
          if (!AppStateManager.isLoggedInWithSpecialMode()) {
               setWallpaper(item)
               return
          }
          PermissionHelper.requestPermission4RW(activity, object :
              PermissionHelper.PermissionCallback {
               override fun onGranted() {
                    setWallpaper(item)
               }

               override fun onDenied() {
                    ToastUtils.showShort(
                        StringDecoder.decode("")
                    )
               }
          })
     }

     /**
      * 检查激励广告显示条件后尝试设置壁纸。
      */
     private fun setWallpaper(item: GravityBean) {
          EventReporter2.report(
              EventParams(
                  item.id.toString() + "",
                  ReportAction.createSecond(),
                  ReportKeys.primaryKey()
              ).apply {
                   firstDay = AppStateManager.getFirstDayValue().toString() + ""
                   userSex = AppStateManager.userSex.toString() + ""
              })
          if (shouldShowAd()) {
               WallPaperModuleHelper.checkVipBeforeSetting(
                   activity,
                   EventHelper().also {
                        it.bean = item
                        it.actionType = 4
                        it.beanType = StringDecoder.decode("")
                        it.fromPage = StringDecoder.decode("")
                   },
                   object : PayCallback<Int, Int> {
                        override fun onSuccess(state: Int) {
                             applyWallpaper()
                        }

                        override fun onFailure(state: Int) {
                             showRewardAd()
                        }
                   })
          } else {
               applyWallpaper()
          }
     }

     /**
      * 展示激励广告，观看后执行壁纸设置逻辑。
      */
     private fun showRewardAd() {
          val item = getItem(position)
          WallPaperModuleHelper.showSupportAuthorDialog(activity, EventHelper().also {
               it.bean = item
               it.actionType = 4
               it.fromPage = StringDecoder.decode("")
          }, object : Action {
               override fun onAction() {
                    AppStateManager.recordEvent(StringDecoder.decode(""), 1)
                    val adLoader = AdLoader2.AdRequestBuilder(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AdType.MOTIVATIONAL
                    )
                        .build()
                        .setListener(object : AdListener() {
                             private var rewarded = false

                             override fun onAdRewarded(loader: AdLoader2) {
                                  EventTracker.track(
                                      StringDecoder.decode(""), EventTracker.buildEvent(
                                          StringDecoder.decode(""),
                                          StringDecoder.decode(""),
                                          StringDecoder.decode(""),
                                          StringDecoder.decode(""),
                                          StringDecoder.decode(""),
                                          null,
                                          0,
                                          null,
                                          null,
                                          null,
                                          null,
                                          0,
                                          null
                                      )
                                  )
                                  rewarded = true
                             }

                             override fun onAdFailed(loader: AdLoader2) {
                                  AppStateManager.dismissProgress()
                             }

                             override fun onAdShown(loader: AdLoader2) {
                                  EventTracker.track(
                                      StringDecoder.decode(""), EventTracker.buildEvent(
                                          StringDecoder.decode(""),
                                          StringDecoder.decode(""),
                                          null,
                                          StringDecoder.decode(""),
                                          StringDecoder.decode(""),
                                          null,
                                          0,
                                          null,
                                          null,
                                          null,
                                          null,
                                          0,
                                          null
                                      )
                                  )
                             }

                             override fun onAdClosed(loader: AdLoader2) {
                                  AppStateManager.dismissProgress()
                                  if (rewarded) applyWallpaper()
                             }
                        })
                        .load()
                    adLoader.show(activity)
               }
          })
     }

     /**
      * 绑定预览 Item 数据与点击事件。
      */
     private fun bindPreview(holder: BaseViewHolder, bean: GravityBean) {
          if (bean.vipFeatures == 1) {
               holder.itemView.findViewById<ImageView>(R.id.imgVipTag4Wallpaper).visibility = View.VISIBLE
          } else {
               holder.itemView.findViewById<ImageView>(R.id.imgVipTag4Wallpaper).visibility = View.GONE
          }
          ImageLoader2.with(context).load(bean.previewImage).into(holder.itemView.findViewById<ImageView>(R.id.previewBackground))
          holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper)
              .setBackgroundResource(if (AppStateManager.isLoggedIn()) R.drawable.bg_theme_c35_nature else R.drawable.bg_common_button_c35)
          holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper)
              .setOnClickListener { view ->
                   this@GravityPreviewAdapter.onSetClick(
                       bean,
                       view
                   )
              }
     }

     /**
      * 决定设置壁纸前是否需要走广告流程。
      */
     private fun shouldShowAd(): Boolean {
          return AdManager.shouldShowAd()
              && !AppStateManager.hasVipTypeOne()
              && !AppStateManager.hasVipTypeTwo()
              && !AppStateManager.hasTypeThreeVip()
              && (AppStateManager.isChannelTypeA(288)
              || !WallPaperModuleHelper.isGuideShown)
     }

     /**
      * 应用当前的 3D 壁纸。
      */
     private fun applyWallpaper() {
          val wrapper =
              GravityBeanWrapper(getItem(position))
          val isSupported = GravityUtils.isSupported(context)
          if (isSupported) {
               WallPaperModuleHelper.handleSetSuccessFlow(
                   activity,
                   SetSuccessScene.WALLPAPER_3D,
                   getItem(position),
                   activity.pageTag
               )
               // 记录当前的主题与渲染信息
               SPUtils.getInstance().put(StringDecoder.decode(""), wrapper.themeInfo().toString())
               SPUtils.getInstance().put(StringDecoder.decode(""), wrapper.renderInfo().toString())
          }
          GravityUtils.runForResult(
              activity, 200, GravityUtils.SaveCallback(
                  wrapper.themeInfo(), wrapper.renderInfo(), WallPaperModuleHelper.appCacheDownloadPath
              )
          )
     }

     override fun convert(holder: BaseViewHolder, item: GravityBean) {
          viewHolders[holder.layoutPosition] = holder
          bindPreview(holder, item)
     }

     fun attachActivity(activity: GravityPreviewActivity) {
          this.activity = activity
     }

     fun attachPreviewContainer(container: FrameLayout) {
          previewContainer = container
     }

     /**
      * 切换到指定位置的预览，并开始加载其资源。
      */
     fun onPageSelected(index: Int) {
          EventTracker.track(
              StringDecoder.decode(""), EventTracker.buildEvent(
                  StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  null,
                  StringDecoder.decode(""),
                  null,
                  null,
                  0,
                  null,
                  GravityPreviewActivity.instance().info,
                  null,
                  null,
                  0,
                  null
              )
          )
          val bean = data[index]
          EventReporter2.report(
              EventParams(
                  bean.id.toString() + "",
                  ReportAction.createSecond(),
                  ReportKeys.previewKey()
              ).apply {
                   firstDay = AppStateManager.getFirstDayValue().toString() + ""
                   userSex = AppStateManager.userSex.toString() + ""
              })
          position = index
          Tag.log(StringDecoder.decode("") + position)
          viewHolders[position]!!.itemView.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.VISIBLE
          loadPreview()
     }

     /**
      * 释放 3D 预览视图。
      */
     fun releasePreview() {
          glSurfaceView?.releaseSurface()
          glSurfaceView = null
     }
}

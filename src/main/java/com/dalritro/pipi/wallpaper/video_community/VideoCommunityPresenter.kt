package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.DetailListArgs
import unnamed.LoadingDialogManager
import unnamed.StringDecoder
import unnamed.WidgetNavigator

object VideoCommunityPresenter {

    fun getVideoCommunityList(page: Int, pageSize: Int, callback: (ArrayList<VideoCommunityBean>?) -> Unit) {
        val jsonArgs = JSONObject().apply {
            put(StringDecoder.decode("" ), page)
            put(StringDecoder.decode("" ), pageSize)
        }
        AnalyticsReporter().requestList(jsonArgs, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(result: JSONObject?) {
                result?.let {
                    val dataList = GsonUtils.fromJson<ArrayList<VideoCommunityBean>>(it.optString(StringDecoder.decode("")), GsonUtils.getListType(VideoCommunityBean::class.java))
                    callback(dataList)
                } ?: callback(null)
            }

            override fun onFailure(result: JSONObject?) {
                callback(null)
            }
        })
    }

    private fun sendRequest(json: JSONObject, callback: (JSONObject) -> Unit) {
        LoadingDialogManager.instance.showLoading()
        AnalyticsReporter().request(json, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(result: JSONObject?) {
                LoadingDialogManager.instance.dismiss()
                result?.let { callback(it) }
            }

            override fun onFailure(result: JSONObject?) {
                LoadingDialogManager.instance.dismiss()
            }
        })
    }

    fun requestConfigDetail(configId: String, sourceType: String, callback: (JSONObject) -> Unit) {
        sendRequest(JSONObject().apply {
            put(StringDecoder.decode("" ), configId)
            put(StringDecoder.decode("" ), sourceType)
        }, callback)
    }

    fun requestDetailById(id: String, sourceType: String, callback: (JSONObject) -> Unit) {
        sendRequest(JSONObject().apply {
            put(StringDecoder.decode("" ), id)
            put(StringDecoder.decode("" ), sourceType)
        }, callback)
    }

    inline fun <reified T> JSONObject.parseFirstElement(): T? = try {
        GsonUtils.fromJson<ArrayList<T>?>(
            optString(StringDecoder.decode("" )),
            GsonUtils.getListType(T::class.java)
        )?.firstOrNull()
    } catch (e: Exception) {
        null
    }

    /**
     * 解析配置并跳转详情
     */
    fun jumpDetail(context: Context, bean: VideoConfigBean) {
        when (bean.sourceType) {
            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<WallPaperBean>()?.let { wallPaperBean ->
                        DetailPresenter.openDetail(
                            context,
                            DetailListArgs(arrayListOf(wallPaperBean), 0),
                            pageTag = PageTag.VIDEO_COMMUNITY,
                            mode = 0
                        )
                    }
                }
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<MagicBean>()?.let { magicBean ->
                        MagicPreviewActicity.start(context, magicBean, pageTag = PageTag.VIDEO_COMMUNITY)
                    }
                }
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<GravityBean>()?.let { gravityBean ->
                        GravityPreviewActivity.start(
                            context,
                            GravityBeanList().apply {
                                listData = arrayListOf(gravityBean)
                                position = 0
                            },
                            PageTag.VIDEO_COMMUNITY
                        )
                    }
                }
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<WallPaperBean>()?.let { wallPaperBean ->
                        DetailPresenter.openDetail(
                            context,
                            DetailListArgs(arrayListOf(wallPaperBean), 0),
                            pageTag = PageTag.VIDEO_COMMUNITY,
                            mode = 1
                        )
                    }
                }
            }

            StringDecoder.decode("") -> {
                requestDetailById(bean.id, bean.sourceType) { json ->
                    MulticlassWallpaperAct.start(
                        context,
                        GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                            json.optString(StringDecoder.decode("" )),
                            GsonUtils.getListType(WallPaperBean::class.java)
                        )
                    )
                }
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<WallPaperBean>()?.let { wallPaperBean ->
                        DecorateDetailActivity.start(
                            context,
                            wallPaperBean,
                            fromPageTag = PageTag.VIDEO_COMMUNITY
                        )
                    }
                }
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<WallPaperBean>()?.let { wallPaperBean ->
                        DetailPresenter.openDetail(
                            context,
                            DetailListArgs(arrayListOf(wallPaperBean), 0),
                            pageTag = PageTag.VIDEO_COMMUNITY.apply {
                                ext = 1
                            },
                            mode = 0,
                            targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK
                        )
                    }
                }
            }

            StringDecoder.decode("") -> {
                ThemeDetailAct.start(context, bean.configId, pageTag = PageTag.VIDEO_COMMUNITY)
            }

            StringDecoder.decode("") -> {
                TransparentActivity.start(context, PageTag.VIDEO_COMMUNITY)
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<LandingBean>()?.let { landingBean ->
                        LandingPreviewActivity.start(
                            context,
                            LandingBeanList().apply {
                                listData = arrayListOf(landingBean)
                                position = 0
                            },
                            pageTag = PageTag.VIDEO_COMMUNITY
                        )
                    }
                }
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<PetBean>()?.let { petBean ->
                        PetDetailAct.start(
                            context,
                            petBean,
                            pageTag = PageTag.VIDEO_COMMUNITY
                        )
                    }
                }
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<WallPaperBean>()?.let { wallPaperBean ->
                        DetailPresenter.openDetail(
                            context,
                            DetailListArgs(arrayListOf(wallPaperBean), 0),
                            pageTag = PageTag.VIDEO_COMMUNITY,
                            mode = 0,
                            targetScene = DetailPresenter.TargetScene.SET_CHARGE_ANIM
                        )
                    }
                }
            }

            StringDecoder.decode("") -> {
                requestConfigDetail(bean.configId, bean.sourceType) { json ->
                    json.parseFirstElement<WidgetInfoBean>()?.let { widgetInfoBean ->
                        widgetInfoBean.widgetCode.let { widgetCode ->
                            val widgetCategory = widgetInfoBean.widgetCategory
                            if (!TextUtils.isEmpty(widgetCode) && !TextUtils.isEmpty(widgetCategory)) {
                                WidgetNavigator.openDetail(context, widgetCode!!, widgetCategory!!)
                            }
                        }
                    }
                }
            }
        }
    }
}

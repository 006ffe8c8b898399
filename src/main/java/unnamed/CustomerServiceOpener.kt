package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.constants.Tag.infoTag
import com.dalritro.pipi.wallpaper.bean.MediaLinkInfo
import org.json.JSONObject

object CustomerServiceOpener {

    var pendingLinkInfo: MediaLinkInfo? = null

    private fun openKuaiShouUser(context: Context,  userId: String) {
        try {
            val packageName = StringDecoder.decode("")
            if (!AppUtils.isAppInstalled(packageName)) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return
            }
            val uri = StringDecoder.decode("") + userId
            startIntent(context, uri)
        } catch (e: Exception) {
        }
    }

    private fun openQqChat(context: Context, uin: String) {
        try {
            val packageName = StringDecoder.decode("")
            if (!AppUtils.isAppInstalled(packageName)) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return
            }
            val uri = StringDecoder.decode("") + uin
            startIntent(context, uri)
        } catch (e: Exception) {
        }
    }

    private fun startIntent(context: Context, uriString: String) {
        try {
            val uri = Uri.parse(uriString)
            val intent = Intent().apply {
                data = uri
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            Analytics.skipNextAd()
            context.startActivity(intent)
        } catch (e: Exception) {
            StringDecoder.decode("").infoTag()
        }
    }

    private fun openUserInApp(
        context: Context,
        type: LinkType,
        linkInfo: MediaLinkInfo
    ) {
        when (type) {
            LinkType.QQ_GROUP -> linkInfo.qqGroupKey?.let {
                openQqChat(context, it)
            }
            LinkType.DOU_YIN -> linkInfo.douYinUserId?.let {
                openDouYinUser(context, it)
            }
            LinkType.KUAI_SHOU -> linkInfo.kuaiShouUserId?.let {
                openKuaiShouUser(context, it)
            }
            LinkType.QQ_CUSTOMER_SERVICES -> linkInfo.customerKey?.let {
                openQqChat(context, it)
            }
            else -> {
            }
        }
    }

    private fun openDouYinUser(context: Context, uid: String) {
        try {
            val packageName = StringDecoder.decode("")
            if (!AppUtils.isAppInstalled(packageName)) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return
            }
            val uri = StringDecoder.decode("") + uid
            startIntent(context, uri)
        } catch (e: Exception) {
        }
    }

    fun open(activity: Activity, type: LinkType) = tryOpenLink(activity, type)

    fun tryOpenLink(activity: Activity, type: LinkType) {
        val linkInfo = pendingLinkInfo
        if (linkInfo != null) {
            openUserInApp(activity, type, linkInfo)
            return
        }

        val progressMessage = StringDecoder.decode("")
        AppStateManager.showProgress(progressMessage, activity = activity)

        AnalyticsReporter().requestCustomerService(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(result: JSONObject?) {
                AppStateManager.dismissProgress(activity)
                val mediaLinkInfo = result?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), MediaLinkInfo::class.java)
                }
                if (mediaLinkInfo != null) {
                    pendingLinkInfo = mediaLinkInfo
                    openUserInApp(activity, type, mediaLinkInfo)
                }
            }

            override fun onFailure(errorResponse: JSONObject?) {
                AppStateManager.dismissProgress(activity)
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }
}

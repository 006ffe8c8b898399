package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.NullIcon4ThemeAct
import java.lang.ref.WeakReference
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import unnamed.LazyFactory
import unnamed.MessageEvent
import unnamed.StringDecoder

object ShortcutsManager {
    private var pinResultAction = StringDecoder.decode("")

    var targetPackage = StringDecoder.decode("")

    private var pendingBeans = Collections.synchronizedList(ArrayList<AppInfoBean>())

    private var contextRef: WeakReference<Context>? = null

    // Fires when the launcher has not answered a pin request within the delay
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showWaitingToast()
        }
    }

    private val filter by LazyFactory.create {
        IntentFilter().also {
            it.addAction(pinResultAction)
        }
    }

    private val receiver by LazyFactory.create {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handler.removeCallbacksAndMessages(null)
                if (!processNextPending()) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    EventBus.getDefault().post(MessageEvent())
                }
            }
        }
    }

    fun register(context: Context) {
        contextRef = WeakReference(context)
        context.registerReceiver(receiver, filter)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(receiver)
        contextRef = null
    }

    fun enqueueAll(beans: List<AppInfoBean>) {
        pendingBeans.clear()
        pendingBeans.addAll(beans)
        scheduleDrain()
    }

    fun requestShortcut(bean: AppInfoBean) {
        pendingBeans.clear()
        pendingBeans.add(bean)
        scheduleDrain()
    }

    private fun scheduleDrain() {
        if (!processNextPending()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            EventBus.getDefault().post(MessageEvent())
        } else {
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(4096, 1500)
        }
    }

    fun processNextPending(): Boolean {
        val ctx = contextRef?.get() ?: return false
        if (pendingBeans.size > 0) {
            val bean = pendingBeans[0]
            pendingBeans.removeAt(0)
            pinShortcut(ctx, bean)
            return true
        }
        return false
    }

    fun getInstalledApps(context: Context): List<AppInfoBean> {
        val apps = ArrayList<AppInfoBean>()
        val pm = context.packageManager
        val packs: List<PackageInfo> = pm.getInstalledPackages(0)
        for (p in packs) {
            if ((p.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                && pm.getLaunchIntentForPackage(p.applicationInfo.packageName) == null
            ) {
                continue
            }
            val pi = pm.getPackageInfo(p.applicationInfo.packageName, PackageManager.GET_PERMISSIONS)
            var flag = true
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                flag = false
                pi.requestedPermissions?.forEach { permission ->
                    if (targetPackage == permission) {
                        flag = true
                    }
                }
            }
            if (flag) {
                val appName: String = pm.getApplicationLabel(p.applicationInfo).toString()
                val packageName: String = p.applicationInfo.packageName
                val icon = p.applicationInfo.loadIcon(pm)

                apps.add(AppInfoBean(appName, packageName, icon = icon))
            }
        }
        return apps
    }

    private fun showWaitingToast() {
        contextRef?.get()?.let {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    private fun pinShortcut(context: Context, appInfoBean: AppInfoBean) {
        val launcherActivityName = findLauncherActivity(context, appInfoBean.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!
            if (shortcutManager.isRequestPinShortcutSupported) {
                val intent = Intent(context, ShortcutsTransitAct::class.java)
                intent.action = StringDecoder.decode("")
                intent.addCategory(StringDecoder.decode(""))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(StringDecoder.decode(""), appInfoBean.packageName)
                intent.putExtra(StringDecoder.decode(""), launcherActivityName)
                val shortcutBuilder: ShortcutInfo.Builder =
                    ShortcutInfo.Builder(context, "${appInfoBean.themeId}${appInfoBean.packageName}")
                        .setShortLabel("${appInfoBean.label}")
                if (!RomUtils.isVivo()) {
                    shortcutBuilder.setActivity(ComponentName(context, NullIcon4ThemeAct::class.java))
                }
                val shortcutInfo = shortcutBuilder
                    .setIcon(
                        Icon.createWithBitmap(
                            ConvertUtils.drawable2Bitmap(
                                appInfoBean.icon
                            )
                        )
                    )
                    .setIntent(
                        intent
                    )
                    .build()
                val resultIntent = Intent(pinResultAction)
                val shortcutCallbackIntent4Apply =
                    PendingIntent.getBroadcast(context, 1000, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                shortcutManager.requestPinShortcut(shortcutInfo, shortcutCallbackIntent4Apply.intentSender)
            }
        } else {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                val intentCompat: Intent = Intent()
                intentCompat.action = StringDecoder.decode("")
                intentCompat.setClassName(appInfoBean.packageName, launcherActivityName)
                intentCompat.addCategory(StringDecoder.decode(""))
                intentCompat.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intentCompat.putExtra(StringDecoder.decode(""), false)
                val shortcutBuilderCompat =
                    ShortcutInfoCompat.Builder(context, "${appInfoBean.themeId}${appInfoBean.packageName}")
                        .setShortLabel(" ${appInfoBean.label} ")
                val shortcutActivity = ComponentName(context, NullIcon4ThemeAct::class.java)
                val shortcutInfoCompat = shortcutBuilderCompat
                    .setActivity(shortcutActivity)
                    .setIcon(IconCompat.createWithBitmap(ConvertUtils.drawable2Bitmap(appInfoBean.icon)))
                    .setIntent(intentCompat)
                    .build()
                val resultIntent = Intent(pinResultAction)
                val shortcutCallbackIntent =
                    PendingIntent.getBroadcast(context, 1000, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                try {
                    ShortcutManagerCompat.requestPinShortcut(
                        context,
                        shortcutInfoCompat,
                        shortcutCallbackIntent.intentSender
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun findLauncherActivity(context: Context, packageName: String): String {
        var getSystemIntentActivity = ""
        try {
            val intent = Intent()
            intent.action = StringDecoder.decode("")
            intent.addCategory(StringDecoder.decode(""))
            val packageManager = context.packageManager
            val apps = packageManager.queryIntentActivities(intent, 1)
            for (app in apps) {
                if (TextUtils.equals(app.activityInfo.packageName, packageName)) {
                    getSystemIntentActivity = app.activityInfo.name
                }
            }
        } catch (e: Exception) {
        }
        return getSystemIntentActivity
    }
}

package com.dalritro.pipi.wallpaper.decorate

import android.accessibilityservice.AccessibilityService
import android.text.TextUtils
import android.view.accessibility.AccessibilityEvent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import unnamed.PermissionHelper2
import unnamed.StringDecoder

class DecorateAccessibilityService : AccessibilityService() {

  private var currentPackage: String = ""
  override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    var packageName = ""
    try {
      packageName = rootInActiveWindow.packageName.toString()
    } catch (ignored: Exception) {
    }
    try {
      if (TextUtils.isEmpty(packageName)) return

      if (currentPackage == packageName) return
      currentPackage = packageName
      Tag.infoTag(StringDecoder.decode("") + packageName)

      /**
       * 前台应用变化时通知各模块
       */
      PermissionHelper2.handleSettingChanged(packageName)

      TextLockManager.onForegroundChanged(packageName)

      DesktopIslandManager.onForegroundChanged(packageName)

    } catch (e: Exception) {
      Tag.infoTag(StringDecoder.decode("") + e.message)
    }
  }

  override fun onInterrupt() {
    Tag.infoTag(StringDecoder.decode(""))
  }

  override fun onDestroy() {
    super.onDestroy()
    Tag.infoTag(StringDecoder.decode(""))
  }

  override fun onServiceConnected() {
    Tag.infoTag(StringDecoder.decode(""))
  }
}

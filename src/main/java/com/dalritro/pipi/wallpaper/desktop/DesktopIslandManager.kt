package com.dalritro.pipi.wallpaper.desktop

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.BatteryManager
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.desktop.enum_class.DesktopIslandType
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.desktop.service.DesktopIslandServices
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

import unnamed.PetCodeResolver
import unnamed.StringDecoder

object DesktopIslandManager {

    private val islandBeanKey = StringDecoder.decode("")

    private val islandTagKey = StringDecoder.decode("")

    private val islandEnabledKey = StringDecoder.decode("")

    private val autoShowKey = StringDecoder.decode("")

    private val chargeTipShownKey = StringDecoder.decode("")

    private val chargeIslandAllowedKey = StringDecoder.decode("")

    private val islandScaleKey = StringDecoder.decode("")

    private val islandVolumeKey = StringDecoder.decode("")

    private val islandAlphaKey = StringDecoder.decode("")

    private val islandStyleKey = StringDecoder.decode("")

    private val foregroundAppKey = StringDecoder.decode("")

    private val petEnabledKeyPrefix =
        StringDecoder.decode("")

    var contextRef: WeakReference<Context>? = null

    var binderRef: WeakReference<DesktopIslandServices.DesktopIslandBinder>? = null

    private var rootViewRef: WeakReference<ViewGroup>? = null

    var batteryReceiver: BroadcastReceiver? = null

    var refreshTimer: Timer? = null 

    private var powerConnected = false

    private var dateTypeSelected = false

    // Called by the periodic refresh task
    fun refreshTick() {
        updateDateAndBattery()
    }

    var currentType = DesktopIslandType.DATE
        get() = field
        set(value) {
            field = value
        }

    fun initIsland(application: Application) {
        bindIslandService(application)
        initBatteryListener(application)
        initTimer()
    }

    private fun bindIslandService(application: Application) {
        val intent = Intent(
            application,
            DesktopIslandServices::class.java
        )
        application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun loadIslandBean(): DesktopIsLandBean? {
        val json = SPUtils.getInstance().getString(islandBeanKey)
        return if (TextUtils.isEmpty(json)) null else GsonUtils.fromJson(
            json,
            DesktopIsLandBean::class.java
        )
    }

    fun saveIslandBean(bean: DesktopIsLandBean) {
        val json = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(islandBeanKey, json)
    }

    fun enableIsland() {
        SPUtils.getInstance().put(islandEnabledKey, true)
    }

    fun disableIsland() {
        SPUtils.getInstance().put(islandEnabledKey, false)
    }

    fun isIslandEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(islandEnabledKey, false)
    }

    fun enableAutoShow() {
        SPUtils.getInstance().put(autoShowKey, true)
    }

    fun disableAutoShow() {
        SPUtils.getInstance().put(autoShowKey, false)
    }

    fun isAutoShowEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(autoShowKey, true)
    }

    fun enableChargeIsland() {
        SPUtils.getInstance().put(chargeIslandAllowedKey, true)
    }

    fun disableChargeIsland() {
        SPUtils.getInstance().put(chargeIslandAllowedKey, false)
    }

    fun isChargeIslandAllowed(): Boolean {
        return SPUtils.getInstance().getBoolean(chargeIslandAllowedKey, true)
    }

    fun isChargeTipShown(): Boolean {
        return SPUtils.getInstance().getBoolean(chargeTipShownKey, true)
    }

    fun markChargeTipShown() {
        SPUtils.getInstance().put(chargeTipShownKey, true)
    }

    fun resetChargeTipShown() {
        SPUtils.getInstance().put(chargeTipShownKey, false)
    }

    fun setIslandScale(scale: Float) {
        SPUtils.getInstance().put(islandScaleKey, scale)
    }

    fun getIslandScale(): Float {
        return SPUtils.getInstance().getFloat(islandScaleKey, 0.5f)
    }

    fun setIslandVolume(volume: Float) {
        SPUtils.getInstance().put(islandVolumeKey, volume)
    }

    fun getIslandVolume(): Float {
        return SPUtils.getInstance().getFloat(islandVolumeKey, 0.5f)
    }

    fun setIslandAlpha(alpha: Float) {
        SPUtils.getInstance().put(islandAlphaKey, alpha)
    }

    fun getIslandAlpha(): Float {
        return SPUtils.getInstance().getFloat(islandAlphaKey, 0.5f)
    }

    fun setIslandStyle(itemPosition: Int) {
        SPUtils.getInstance().put(islandStyleKey, itemPosition)
    }

    fun getIslandStyle(): Int {
        return SPUtils.getInstance().getInt(islandStyleKey, 1)
    }

    fun setForegroundApp(pkg: String) {
        SPUtils.getInstance().put(foregroundAppKey, pkg)
    }

    fun getForegroundApp(): String {
        return SPUtils.getInstance().getString(foregroundAppKey, "")
    }

    fun enablePet(type: IslandPetEnum) {
        SPUtils.getInstance().put(petEnabledKeyPrefix + type.petId, true)
    }

    fun isPetEnabled(type: IslandPetEnum): Boolean {
        if (type == IslandPetEnum.Null) {
            return true
        }
        return SPUtils.getInstance().getBoolean(petEnabledKeyPrefix + type.petId, false)
    }

    fun requestBinderAction() {
        val binder = binder ?: return
        binder.show()
    }

    fun requestBinderRefresh() {
        val binder = binder ?: return
        binder.removeViews()
    }

    private fun initTimer() {
        refreshTimer?.cancel()
        refreshTimer =
            Timer()
        refreshTimer?.schedule(
            com.dalritro.pipi.wallpaper.desktop.RefreshTimerTask(),
            10000L,
            10000L
        )
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.logIfEnabled(StringDecoder.decode(""))
            binderRef = WeakReference(service as DesktopIslandServices.DesktopIslandBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.logIfEnabled(StringDecoder.decode(""))
        }
    }

    private val binder: DesktopIslandServices.DesktopIslandBinder?
        get() = binderRef?.get()

    private val rootView: ViewGroup?
        get() = rootViewRef?.get()

    fun createIslandView(context: Context): ViewGroup {
        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_desktop_island_for_float_background,
            null
        ) as ViewGroup
        rootViewRef = WeakReference(root)

        updateTypeView()
        updatePet()
        updateDateAndBattery()

        loadIslandBean()?.let { bean ->
            root.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).scaleX =
                bean.scale
            root.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).scaleY =
                bean.scale

            root.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).x = bean.x
            root.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).y = bean.y
        }
        Tag.logIfEnabled(StringDecoder.decode(""))
        return root
    }

    private fun updatePet() {
        val root = rootView ?: return
        // 宠物
        val pkg = getForegroundApp()
        val pet = PetCodeResolver.resolve(pkg)
        if (pet == IslandPetEnum.Null) {
            root.findViewById<LottieAnimationView>(R.id.islandPetLottie).visibility =
                View.INVISIBLE
            return
        }
        root.findViewById<LottieAnimationView>(R.id.islandPetLottie).visibility =
            View.VISIBLE
        root.findViewById<LottieAnimationView>(R.id.islandPetLottie).imageAssetsFolder =
            pet.lottieImageAssets
        root.findViewById<LottieAnimationView>(R.id.islandPetLottie).setAnimation(pet.lottieFileName)
        root.findViewById<LottieAnimationView>(R.id.islandPetLottie).playAnimation()
    }

    private fun updateTypeView() {
        when (currentType) {
            DesktopIslandType.CHARGE -> showChargeView()
            else -> showDateView()
        }
    }

    private fun updateDateAndBattery() {
        val root = rootView ?: return
        val date = Date()
        val format = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(date)
        val lunar = MyAppWidgetHelper.getLunarDateText()
        root.findViewById<View>(R.id.islandTypeDate).findViewById<TextView>(R.id.tvDate).text =
            "$format $lunar"
        var batteryLevel = 50
        val batteryManager =
            ChargeManager.contextRef?.get()?.getSystemService(StringDecoder.decode("")) as BatteryManager?
        if (batteryManager != null) {
            batteryLevel =
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }
        root.findViewById<View>(R.id.islandTypeCharge).findViewById<TextView>(R.id.progressText).text =
            "$batteryLevel%"
        root.findViewById<View>(R.id.islandTypeCharge).findViewById<ProgressBar>(R.id.chargeProgress).progress =
            batteryLevel
    }

    private fun showChargeView() {
        rootView?.findViewById<ViewGroup>(com.lorvidor.xgzmbz.R.id.islandTypeCharge)?.visibility =
            View.VISIBLE
        rootView?.findViewById<ViewGroup>(com.lorvidor.xgzmbz.R.id.islandTypeDate)?.visibility =
            View.INVISIBLE
    }

    private fun showDateView() {
        rootView?.findViewById<ViewGroup>(com.lorvidor.xgzmbz.R.id.islandTypeDate)?.visibility = View.VISIBLE
        rootView?.findViewById<ViewGroup>(com.lorvidor.xgzmbz.R.id.islandTypeCharge)?.visibility =
            View.INVISIBLE
    }

    fun createIslandTypeView(context: Context): ViewGroup {
        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_desktop_island_for_float,
            null
        ) as ViewGroup
        root.findViewById<ViewGroup>(R.id.islandType)?.setOnClickListener {
            onIslandClicked(
                context,
                it
            )
        }
        return root
    }

    private fun onIslandClicked(context: Context, view: View) {
        DesktopIslandMainActivity.startWithWidgetCode(context, getForegroundApp())
    }

    fun attachApplication(application: Application) {
        contextRef = WeakReference(application)
        if(isIslandEnabled()){
            initIsland(application)
        }
    }

    fun attachActivity(activity: Activity) {
        enableIsland()
        initIsland(activity.application)
    }

    private fun initBatteryListener(application: Application) {
        batteryReceiver?.let {
            application.unregisterReceiver(it)
        }
        val filter =
            IntentFilter().apply {
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
            }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (!isIslandEnabled()) {
                    return
                }
                when (intent?.action) {
                    StringDecoder.decode("")
                        -> {
                        setDateTypeSelected(true)
                        if (!isPowerConnected()) {
                            changeType(DesktopIslandType.CHARGE)
                        }
                    }

                    StringDecoder.decode("")
                        -> {
                        setDateTypeSelected(false)
                        changeType(DesktopIslandType.DATE)
                    }

                    StringDecoder.decode("")
                        -> {
                        Tag.logIfEnabled(StringDecoder.decode(""))
                        if (isDateTypeSelected() && !isPowerConnected()) {
                            requestBinderAction()
                        }
                    }

                    StringDecoder.decode("")
                        -> {
                        setPowerConnected(true)
                        Tag.logIfEnabled(StringDecoder.decode(""))
                        requestBinderRefresh()
                    }

                    StringDecoder.decode("")
                        -> {
                        setPowerConnected(false)
                        Tag.logIfEnabled(StringDecoder.decode(""))
                    }
                }
            }
        }
        batteryReceiver = receiver
        application.registerReceiver(receiver, filter)
    }

    fun changeType(type: DesktopIslandType) {
        if (type == DesktopIslandType.CHARGE && !isChargeIslandAllowed()) {
            return
        }
        currentType = type
        updateTypeView()
    }

    private val ignoredForegroundPackage = StringDecoder.decode("")

    // Shows the island for matching packages and removes it for others, except one ignored package
    fun onForegroundChanged(pkg: String) {
        if (!isIslandEnabled()) {
            return
        }
        if (pkg.contains(
                StringDecoder.decode(""),
                ignoreCase = false
            ) || pkg.contains(
                StringDecoder.decode(""),
                ignoreCase = false
            ) || pkg.contains(
                StringDecoder.decode(""),
                ignoreCase = false
            )
        ) {
            requestBinderAction()
        } else if (pkg.contains(
                StringDecoder.decode(""),
                ignoreCase = false
            )
        ) {
            requestBinderAction()
        } else if (pkg != ignoredForegroundPackage) {
            requestBinderRefresh()
        }
    }
    fun isPowerConnected(): Boolean {
        return powerConnected
    }

    fun setPowerConnected(connected: Boolean) {
        powerConnected = connected
    }

    fun setDateTypeSelected(selected: Boolean) {
        dateTypeSelected = selected
    }

    fun isDateTypeSelected(): Boolean {
        return dateTypeSelected
    }
}

/*
 * Hosts the editor views for one widget's detail screen, shows only the ones its bound provider
 * asks for, and passes each user edit back to that provider. After construction, a posted task
 * inflates the layout and wires every listener. initBindProvider then stores the provider,
 * registers this layout as its config listener and posts hideAllViews, which hides every editor
 * and re-shows those that match the provider's edit configs. Each listener hands the new value to
 * the provider and calls recordConfig, which sets the change flag and adds a title under the
 * widget's code. saveAndApply joins the shown and edited titles for that code into a tracking
 * event, then asks the provider to save.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerEditView
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import org.greenrobot.eventbus.EventBus
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.EffectPreviewEvent
import unnamed.StringDecoder
import unnamed.WidgetConfig2

class WidgetDetailConfigLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), WidgetConfig2 {

    /**
     * This stays null until initBindProvider runs. Every provider call goes through ?., so calls
     * made before binding are skipped, and recordConfig then files its titles under the
     * empty-string key.
     */
    var baseAppWidgetEditProvider: BaseEditProvider? = null // 保存Provider引用

    /**
     * recordConfig and the time-format listener set this flag, hideAllViews clears it on each
     * bind, and setChange can overwrite it. isChange and isChangeValue both return it.
     */
    private var change = false

    /**
     * 包含的配置
     * */
    private val includedConfigs = mutableMapOf<String, HashSet<String>>()

    /**
     * 用户修改过的配置
     * */
    private val excludedConfigs = mutableMapOf<String, HashSet<String>>()

    /**
     * Inflation and listener wiring are posted, so they run on the UI thread's queue after
     * construction. setListeners2 must run after inflateLayout because it looks up the inflated
     * children by id.
     */
    init {
        post{
            inflateLayout()
            setListeners2()
        }
    }

    /**
     * Reached through the WidgetConfig2 interface after the provider attaches this layout. Only
     * editors that are currently visible are refreshed, so hidden editors keep their old data
     * until hideAllViews binds them again.
     */
    override fun onQuickStartAppChanged(bean: QuickStartAppBean) {
        findViewById<CurAppView>(R.id.curAppView).let {
            if (it.visibility == View.VISIBLE) {
                it.bindApp(bean)
            }
        }
        // The photo editor re-reads its path from the provider and ignores the bean passed in.
        findViewById<PhotoSelectView>(R.id.photoSelectView).let {
            if (it.visibility == View.VISIBLE) {
                it.setPhotoPath(baseAppWidgetEditProvider?.getPhotoPath())
            }
        }
    }

    /**
     * 记录配置
     * @param configClass 配置类
     * @param title 配置标题（特殊情况需要）
     */
    private fun recordConfig(configClass: Class<out EditConfig>, title: String = "") {
        // The change flag is set even when no title is added below.
        change = true
        // Titles are keyed by widget code, so edits to different widgets shown in the same layout
        // stay apart.
        val pkg = baseAppWidgetEditProvider?.getWidgetInfo()?.getCode() ?: ""
        // The existing set is reused if there is one. Because it is a HashSet, repeated edits of
        // one option leave a single title; for example, ten alpha slider moves still produce one
        // Alpha entry.
        val set = excludedConfigs[pkg] ?: HashSet()

        // An explicit title takes priority over the class mapping. Custom text passes its own item
        // title, and the desktop audio editor passes the chosen sound name.
        if (title.isNotEmpty()) {
            // 传入了具体标题
            set.add(title)
        } else {
            // 使用默认方式（从配置类映射中获取标题）
            EditConfig.descMapping[configClass]?.let {
                // A class that is missing from descMapping adds no title.
                set.add(it)
            }
        }

        // Written back so that a newly created set is kept; for a set that already existed this
        // just reassigns the same object.
        excludedConfigs[pkg] = set
    }

    //************************************  初始化相关   ************************************//
    /**
     * 加载布局
     */
    private fun inflateLayout() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_widget_detail_config, this)
    }

    /**
     * Overwrites the flag directly. The setter is independent of recordConfig, so it can clear the
     * flag without removing any recorded titles.
     */
    fun setChange(change: Boolean) {
        this.change = change
    }

    /** Whether the user changed a config since the provider was bound. */
    fun isChange(): Boolean = change

    /**
     * 初始化绑定
     */
    fun initBindProvider(
        editProvider: BaseEditProvider,
    ) {
        // The provider is stored before attaching, so any callback that arrives through
        // attachConfigListener already finds it in baseAppWidgetEditProvider.
        this.baseAppWidgetEditProvider = editProvider // 保存引用
        // This layout is registered as the provider's listener, which is how
        // onQuickStartAppChanged gets called.
        editProvider.attachConfigListener(this)

        // When binding follows construction, this task is queued behind the inflation task posted
        // in init, so the child views exist by the time hideAllViews looks them up. Binding again
        // reruns the full hide-and-show pass.
        post {
            hideAllViews()
        }
    }

    /**
     * 隐藏所有配置项，再按当前配置显示并记录包含的配置
     */
    private fun hideAllViews() {
        // The flag is cleared before the editors are filled in, so only recordConfig calls made
        // after this point mark the session as changed.
        change = false
        // Every editor starts as GONE, so switching the provider to a different widget type leaves
        // no editors from the previous type on screen.
        findViewById<BackgroundAlphaView>(R.id.backgroundAlphaView).visibility = View.GONE
        findViewById<BackgroundColorView>(R.id.backgroundColorView).visibility = View.GONE
        findViewById<TextColorView>(R.id.textColorView).visibility = View.GONE
        findViewById<StudentGenderView>(R.id.studentGenderView).visibility = View.GONE
        findViewById<ClockTimeFormatView>(R.id.timeFormatView).visibility = View.GONE
        findViewById<PhotoSelectView>(R.id.photoSelectView).visibility = View.GONE
        findViewById<IconColumnView>(R.id.iconColumView).visibility = View.GONE
        findViewById<IconColumnView>(R.id.iconColumView).visibility = View.GONE
        findViewById<IconCornerView>(R.id.iconCornerView).visibility = View.GONE
        findViewById<CurAppView>(R.id.curAppView).visibility = View.GONE
        findViewById<MultiPhotoSelectView>(R.id.multiPhotoSelectView).visibility = View.GONE
        findViewById<PicturePollingIntervalView>(R.id.picturePollingIntervalView).visibility = View.GONE
        findViewById<PictureBorderSelectView>(R.id.pictureBorderSelectView).visibility = View.GONE
        findViewById<CustomTextInputView>(R.id.customTextInputView).visibility = View.GONE
        findViewById<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).visibility = View.GONE
        findViewById<WoodenFishSoundListView>(R.id.woodenFishSoundList).visibility = View.GONE
        findViewById<WoodenFishTappingView>(R.id.woodenFishTappingView).visibility = View.GONE
        findViewById<MemorialDaySettingView>(R.id.memorialDaySettingView).visibility = View.GONE
        findViewById<DesktopAudioSettingView>(R.id.desktopAudioSettingView).visibility = View.GONE
        findViewById<CustomAvatarView>(R.id.customAvatarView).visibility = View.GONE
        findViewById<AirConditionerEditView>(R.id.airConditionerView).visibility = View.GONE
        findViewById<CustomAreaView>(R.id.customAreaView).visibility = View.GONE

        // With no provider, the list is empty and every editor stays hidden.
        val configs = baseAppWidgetEditProvider?.getEditConfigs() ?: emptyList()
        val pkg = baseAppWidgetEditProvider?.getWidgetInfo()?.getCode() ?: ""

        // New titles are added to any titles already stored for this code. Binding the same widget
        // again therefore adds to the set instead of replacing it.
        val currentIncludedConfig = includedConfigs[pkg] ?: HashSet()

        // Each config makes its matching editor visible and seeds it with the config's values. A
        // config type with no branch here shows nothing but can still add a title further down.
        for (config in configs) {
            when (config) {
                is EditConfig.BackgroundColor -> {
                    findViewById<BackgroundColorView>(R.id.backgroundColorView).apply {
                        visibility = View.VISIBLE
                        setAdapterSelection(config)
                        // The colour source comes from the provider and is given to the editor
                        // along with the selected config.
                        setBackgroundColorSource(baseAppWidgetEditProvider?.getBackgroundColorSource())
                    }
                }
                is EditConfig.TextColor -> {
                    findViewById<TextColorView>(R.id.textColorView).apply {
                        visibility = View.VISIBLE
                        selectColor(config)
                    }
                }
                is EditConfig.Alpha -> {
                    findViewById<BackgroundAlphaView>(R.id.backgroundAlphaView).apply {
                        visibility = View.VISIBLE
                        applyAlpha(config)
                    }
                }
                is EditConfig.StudentGender -> {
                    findViewById<StudentGenderView>(R.id.studentGenderView).apply {
                        visibility = View.VISIBLE
                        setGender(config)
                    }
                }
                is EditConfig.TimeFormat -> {
                    findViewById<ClockTimeFormatView>(R.id.timeFormatView).apply {
                        visibility = View.VISIBLE
                        setTimeFormat(config)
                    }
                }
                is EditConfig.PhotoSelect -> {
                    findViewById<PhotoSelectView>(R.id.photoSelectView).apply {
                        visibility = View.VISIBLE
                        // The path comes from the provider, not from the config object.
                        setPhotoPath(baseAppWidgetEditProvider?.getPhotoPath())
                    }
                }
                is EditConfig.IconColumnNum -> {
                    findViewById<IconColumnView>(R.id.iconColumView).apply {
                        visibility = View.VISIBLE
                        updateIconColumnNum(config.iconColumnNumBean)
                    }
                }
                is EditConfig.IconCorner -> {
                    findViewById<IconCornerView>(R.id.iconCornerView).apply {
                        visibility = View.VISIBLE
                        updateIconCorner(config)
                    }
                }
                is EditConfig.AppSelect -> {
                    findViewById<CurAppView>(R.id.curAppView).apply {
                        visibility = View.VISIBLE
                        // Without a quickBean, the editor is shown but stays unbound, and
                        // localAppList is left unset.
                        config.quickBean?.let { bean ->
                            bindApp(bean)
                            localAppList = baseAppWidgetEditProvider?.getLocalAppList()
                        }
                    }
                }
                is EditConfig.MultiPhotoSelect -> {
                    findViewById<MultiPhotoSelectView>(R.id.multiPhotoSelectView).apply {
                        visibility = View.VISIBLE
                        setConfig(config)
                        // The editor's aspect ratios are replaced with the widget sizes; an empty
                        // list is used when the provider returns null.
                        val ratios = baseAppWidgetEditProvider?.getWidgetSizes() ?: emptyList()
                        replaceAspectRatios(ratios)
                    }
                }
                is EditConfig.PicturePollingInterval -> {
                    findViewById<PicturePollingIntervalView>(R.id.picturePollingIntervalView).apply {
                        visibility = View.VISIBLE
                        setPollingInterval(config)
                    }
                }
                is EditConfig.PictureBorder -> {
                    findViewById<PictureBorderSelectView>(R.id.pictureBorderSelectView).apply {
                        visibility = View.VISIBLE
                        setBorder(config)
                    }
                }
                is EditConfig.CustomText -> {
                    findViewById<CustomTextInputView>(R.id.customTextInputView).apply {
                        visibility = View.VISIBLE
                        bind(config)
                    }
                }
                is EditConfig.SpecialEffects -> {
                    findViewById<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).apply {
                        visibility = View.VISIBLE
                        selectEffect(config)
                    }
                }
                is EditConfig.WoodenFishSound -> {
                    findViewById<WoodenFishSoundListView>(R.id.woodenFishSoundList).apply {
                        visibility = View.VISIBLE
                        setSelectedSound(config)
                    }
                }
                is EditConfig.WoodenFishTappingMethod -> {
                    findViewById<WoodenFishTappingView>(R.id.woodenFishTappingView).apply {
                        visibility = View.VISIBLE
                        setTappingMethod(config)
                    }
                }
                is EditConfig.MemorialDaySetting -> {
                    findViewById<MemorialDaySettingView>(R.id.memorialDaySettingView).apply {
                        visibility = View.VISIBLE
                        bindSetting(config)
                    }
                }
                is EditConfig.DesktopAudioSetting -> {
                    findViewById<DesktopAudioSettingView>(R.id.desktopAudioSettingView).apply {
                        visibility = View.VISIBLE
                        bindAudioSetting(config)
                    }
                }
                is EditConfig.CustomAvatar -> {
                    findViewById<CustomAvatarView>(R.id.customAvatarView).apply {
                        visibility = View.VISIBLE
                        // Falls back to an empty list when the provider returns null.
                        val avatarList = baseAppWidgetEditProvider?.getCustomAvatarList()  ?: arrayListOf()
                        setAvatar(config, avatarList)
                        // Size(4, 3) is used only when the provider returns null. An empty list
                        // from the provider skips setPreviewSize, and otherwise only the first
                        // size is used.
                        val avatar = baseAppWidgetEditProvider?.getWidgetSizes()?: listOf(Size(4, 3))
                        if(avatar.isNotEmpty()) findViewById<CustomAvatarView>(R.id.customAvatarView)?.setPreviewSize(avatar[0])
                    }
                }
                is EditConfig.AirConditioner -> {
                    findViewById<AirConditionerEditView>(R.id.airConditionerView).apply {
                        visibility = View.VISIBLE
                        bindConditioner(config)
                    }
                }
                is EditConfig.CustomAreaWeather -> {
                    findViewById<CustomAreaView>(R.id.customAreaView).apply {
                        visibility = View.VISIBLE
                        bindWeather(config)
                    }
                }

            }
            // This title step runs for every config, after its view step. Custom text adds its own
            // title, so each text item counts separately. Desktop audio adds four fixed decoded
            // titles at once. Every other config is looked up by runtime class in descMapping.
            if (config is EditConfig.CustomText) {
                currentIncludedConfig.add(config.title)
            }else if (config is EditConfig.DesktopAudioSetting) {
                // 特殊处理: 一次记录多个标题
                currentIncludedConfig.addAll(
                    listOf(
                        StringDecoder.decode("xKuG2ZCn"),
                        StringDecoder.decode("yJCB1bG5"),
                        StringDecoder.decode("yo+x1ImA066z0oy8"),
                        StringDecoder.decode("y4K91rOZ07ac3a210La305uB")
                    )
                )
            }else{
                // 使用类型映射查找默认标题
                EditConfig.descMapping[config::class.java]?.let { title ->
                    currentIncludedConfig.add(title)
                }
            }
        }

        // Written back so that a set created for a new code is kept.
        includedConfigs[pkg] = currentIncludedConfig
    }

    // 设置所有监听器
    private fun WidgetDetailConfigLayout.setListeners2() {
        findViewById<ThemeStyleView>(R.id.themeStyleView).setListeners(object : ThemeStyleView.OnThemeSelectedListener {
            override fun onThemeSelected(theme: WidgetTheme) {
            }
        })

        // The listeners below share one pattern: push the new value to the provider, then call
        // recordConfig with the editor's config class so that saveAndApply can report it.
        findViewById<BackgroundColorView>(R.id.backgroundColorView).setListeners(object : BackgroundColorView.OnBackgroundChooseListener {
            override fun onChoose(choose: BackgroundColorChoose) {
                baseAppWidgetEditProvider?.updateBackgroundColor(choose)
                recordConfig(EditConfig.BackgroundColor::class.java)
            }
        })

        findViewById<BackgroundAlphaView>(R.id.backgroundAlphaView).setListeners(object : BackgroundAlphaView.ProgressListener {
            override fun onProgress(progress: Int) {
                baseAppWidgetEditProvider?.updateAlpha(progress)
                recordConfig(EditConfig.Alpha::class.java)
            }
        })

        findViewById<TextColorView>(R.id.textColorView).setListeners(object : TextColorView.OnColorSelectedListener {
            override fun onColorSelected(bean: ColorBean) {
                baseAppWidgetEditProvider?.updateTextColor(bean)
                recordConfig(EditConfig.TextColor::class.java)
            }
        })

        // This editor takes its listener through a property rather than a setter, but the callback
        // follows the same forward-then-record pattern.
        findViewById<StudentGenderView>(R.id.studentGenderView).listener = (object : StudentGenderView.OnGenderChangedListener {
            override fun onGenderChanged(gender: Int) {
                baseAppWidgetEditProvider?.updateStudentGender(gender)
                recordConfig(EditConfig.StudentGender::class.java)
            }
        })

        findViewById<ClockTimeFormatView>(R.id.timeFormatView).listener = (object : ClockTimeFormatView.FormatListener {
            override fun onHourFormatChanged(is24Hour: Boolean) {
                change = true
                baseAppWidgetEditProvider?.updateTimeFormat(is24Hour)
                recordConfig(EditConfig.TimeFormat::class.java)
            }
        })

        findViewById<PhotoSelectView>(R.id.photoSelectView).setListener(object :
            PhotoSelectView.PhotoPathListener {
            override fun onPathChanged(path: String) {
                baseAppWidgetEditProvider?.updatePhotoPath(path)
                recordConfig(EditConfig.PhotoSelect::class.java)
            }
        })

        findViewById<IconColumnView>(R.id.iconColumView).setListener(object : IconColumnView.OnColumnChangeListener {
            override fun onChanged(columnBean: IconColumnNumBean) {
                baseAppWidgetEditProvider?.updateIconColumnNum(columnBean)
                recordConfig(EditConfig.IconColumnNum::class.java)
            }
        })

        findViewById<IconCornerView>(R.id.iconCornerView).setListener(object : IconCornerView.OnCornerChangeListener {
            override fun onChanged(iconCorner: EditConfig.IconCorner) {
                baseAppWidgetEditProvider?.updateIconCorner(iconCorner)
                recordConfig(EditConfig.IconCorner::class.java)
            }
        })

        findViewById<CurAppView>(R.id.curAppView)?.listener = (object : CurAppView.OnAppSelectedListener {
            override fun onAppSelected(bean: QuickStartAppBean) {
                baseAppWidgetEditProvider?.updateQuickStartApp(bean)
                recordConfig(EditConfig.AppSelect::class.java)
            }
        })

        findViewById<MultiPhotoSelectView>(R.id.multiPhotoSelectView)?.let { view ->
            view.selectedListener = (object : MultiPhotoSelectView.OnSelectedListener {
                // Tapping a slot passes the slot index and capacity to the provider for selection
                // and does not call recordConfig.
                override fun onPhotoClicked(position: Int, maxCount: Int) {
                    baseAppWidgetEditProvider?.selectPhoto(position, maxCount)
                }

                // Removing a photo tells the provider and records the MultiPhotoSelect title right
                // away.
                override fun onPhotoRemoved(position: Int) {
                    baseAppWidgetEditProvider?.removePhoto(position)
                    recordConfig(EditConfig.MultiPhotoSelect::class.java)
                }
            })
        }

        findViewById<PicturePollingIntervalView>(R.id.picturePollingIntervalView)?.let { view ->
            view.setListener(object : PicturePollingIntervalView.PollingIntervalListener {
                // Only records the edit; no interval value is passed to the provider here.
                override fun onIntervalChanged() {
                    recordConfig(EditConfig.PicturePollingInterval::class.java)
                }
            })
        }

        findViewById<PictureBorderSelectView>(R.id.pictureBorderSelectView)?.let { view ->
            view.setListener(object : PictureBorderSelectView.OnBorderSelectListener {
                override fun onBorderSelected() {
                    // A tracking event is sent before the border is applied. The button id and
                    // activity value come from WidgetDetailAct's shared state and default to empty
                    // strings when that state or its weak activity reference is null.
                    EventTracker.track(
                        StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
                        EventTracker.copy(
                            StringDecoder.decode("xYKw14iR0oOw0JaC"),
                            StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                            StringDecoder.decode("xYqM1pOw"),
                            StringDecoder.decode("yraM1bWN"),
                            buttonClickId = WidgetDetailAct.state?.weakAct?.get()?.buildTipText()?:"",
                            activityValue = WidgetDetailAct.state?.currentWidgetCode?:""
                        )
                    )
                    baseAppWidgetEditProvider?.updatePictureBorder()
                    recordConfig(EditConfig.PictureBorder::class.java)
                }
            })
        }

        findViewById<CustomTextInputView>(R.id.customTextInputView)?.let { view ->
            view.listener = (object : CustomTextInputView.TextChangeListener {
                // The listener hands over the edited CustomText item itself.
                override fun onTextChanged(title: EditConfig.CustomText) {
                    baseAppWidgetEditProvider?.updateCustomText()
                    // Recorded under the item's own title, so each edited text item counts
                    // separately. title.javaClass is the runtime class and is used only when that
                    // title is empty.
                    recordConfig(title.javaClass, title.title)
                }
            })
        }

        findViewById<SpecialEffectsSelectView>(R.id.specialEffectsSelectView)?.let { view ->
            view.listener = (object : SpecialEffectsSelectView.OnEffectChangedListener {
                override fun onEffectChanged() {
                    baseAppWidgetEditProvider?.updateSpecialEffects()
                    recordConfig(EditConfig.SpecialEffects::class.java)
                }
            })
        }

        findViewById<WoodenFishSoundListView>(R.id.woodenFishSoundList)?.let { view ->
            view.listener = (object : WoodenFishSoundListView.SoundSelectionListener {
                override fun onSoundSelected(sound: String) {
                    baseAppWidgetEditProvider?.updateWoodenFishSound(sound)
                    recordConfig(EditConfig.WoodenFishSound::class.java)
                }
            })
        }

        findViewById<WoodenFishTappingView>(R.id.woodenFishTappingView)?.let { view ->
            view.listener = (object : WoodenFishTappingView.WoodenFishTappingListener {
                override fun onAutoChanged(isAuto: Boolean) {
                    baseAppWidgetEditProvider?.updateWoodenFishTapping(isAuto)
                    recordConfig(EditConfig.WoodenFishTappingMethod::class.java)
                }
            })
        }

        findViewById<MemorialDaySettingView>(R.id.memorialDaySettingView)?.let { view ->
            view.listener = (object : MemorialDaySettingView.DataChangeListener {
                override fun onDataChanged() {
                    baseAppWidgetEditProvider?.updateMemorialDay()
                    recordConfig(EditConfig.MemorialDaySetting::class.java)
                }
            })
        }

        findViewById<DesktopAudioSettingView>(R.id.desktopAudioSettingView)?.setUpdateListener(object :
            DesktopAudioSettingView.UpdateListener {
            // onUpdate only pushes the change to the provider. Recording happens in
            // onSoundSelected, with the sound name as the title, so updates that don't come with a
            // sound pick add no title.
            override fun onUpdate() {
                baseAppWidgetEditProvider?.updateDesktopAudio()
            }
            override fun onSoundSelected(soundName: String) {
                recordConfig(EditConfig.DesktopAudioSetting::class.java, soundName)
            }
        })

        // The selected avatar is not passed on; the provider is only told to update.
        findViewById<CustomAvatarView>(R.id.customAvatarView)?.listener = (object : CustomAvatarView.OnAvatarSelectListener {
            override fun onAvatarSelected(avatar: EditConfig.CustomAvatar) {
                baseAppWidgetEditProvider?.updateCustomAvatar()
                recordConfig(EditConfig.CustomAvatar::class.java)
            }
        })

        findViewById<AirConditionerEditView>(R.id.airConditionerView)?.let { view ->
            view.listener = (object : AirConditionerEditView.EditListener {
                override fun onEffectChanged(isCold: Boolean) {
                    baseAppWidgetEditProvider?.updateAirConditioner(isCold)
                    recordConfig(EditConfig.AirConditioner::class.java)
                }

                // Logs the tap, then opens the detail screen for
                // WidgetType.Creativity_AirConditioner_42, passing the current widget code, or an
                // empty string when no provider is bound.
                override fun onControlTapped() { EventTracker.track(
                        StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
                        EventTracker.copy(
                            StringDecoder.decode("xYKw14iR0oOw0JaC"),
                            StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                            StringDecoder.decode("y4OO1biW05m43bCW0pmI3oW704+p0I6G"),
                            StringDecoder.decode("yraM1bWN"),
                            buttonClickId = WidgetDetailAct.state?.weakAct?.get()?.buildTipText()?:"",
                            activityValue = WidgetDetailAct.state?.currentWidgetCode?:""
                        )
                    )
                    // The editor's own context is used to start the screen.
                    WidgetDetailAct.startWithUnlock(
                        context,
                        WidgetType.Creativity_AirConditioner_42.code,
                        baseAppWidgetEditProvider?.getWidgetInfo()
                            ?.getCode() ?: ""
                    )
                }

                // Same flow as onControlTapped, except that the event also carries the shared
                // state's unlockWay as entrance, and the target is
                // WidgetType.Creativity_AirConditioner_22.
                override fun onOpenTapped() {
                    EventTracker.track(
                        StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
                        EventTracker.copy(
                            StringDecoder.decode("xYKw14iR0oOw0JaC"),
                            StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                            StringDecoder.decode("y4OO1biW05m43bCW3LGX0Luf0a2F04601o2D"),
                            StringDecoder.decode("yraM1bWN"),
                            entrance = WidgetDetailAct.state?.unlockWay?:"",
                            buttonClickId = WidgetDetailAct.state?.weakAct?.get()?.buildTipText()?:"",
                            activityValue = WidgetDetailAct.state?.currentWidgetCode?:""
                        )
                    )
                    WidgetDetailAct.startWithUnlock(
                        context,
                        WidgetType.Creativity_AirConditioner_22.code,
                            baseAppWidgetEditProvider?.getWidgetInfo()
                            ?.getCode() ?: ""
                        )
                }

                // Posts a preview request for the Cold effect on the default EventBus. No provider
                // method is called and nothing is recorded, so a preview does not count as an
                // edit.
                override fun onPreviewTapped() {
                    EventBus.getDefault()
                        .post(EffectPreviewEvent(SpecialEffects.Cold.effectName))
                }
            })
        }

        findViewById<CustomAreaView>(R.id.customAreaView).let { view ->
            view.listener = (object : CustomAreaView.OnLocationSelectedListener {
                // The location always goes to the provider. Only a forced refresh is recorded, so
                // calls with forcedRefresh false leave the change flag and the edited titles as
                // they were.
                override fun onLocationSelected(location: LocationBean,forcedRefresh:Boolean) {
                    baseAppWidgetEditProvider?.updateLocation(location)
                    if(forcedRefresh) recordConfig(EditConfig.CustomAreaWeather::class.java)
                }
            })
        }

    }

    /**
     * Reports which options were shown and which were edited for the current widget code, then
     * asks the provider to save.
     */
    fun saveAndApply() {
        val pkg = baseAppWidgetEditProvider?.getWidgetInfo()?.getCode() ?: ""
        // Both sets are joined with the same decoded separator. HashSet iteration order is
        // unspecified, so the order of titles in the joined text can vary.
        val includedStr = includedConfigs[pkg]?.joinToString(StringDecoder.decode("woi5")) ?: ""
        val excludedStr = excludedConfigs[pkg]?.joinToString(StringDecoder.decode("woi5")) ?: ""
        // 有展示的配置且有修改过的配置时才上报
        if (includedStr.isNotEmpty() && excludedStr.isNotEmpty()) {
            EventTracker.track(
                StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
                EventTracker.copy(
                    StringDecoder.decode("xYKw14iR0oOw0JaC"),
                    StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                    StringDecoder.decode("yoij2Iyn0LSO"),
                    includedStr,
                    excludedStr,
                    buttonClickId = WidgetDetailAct.state?.weakAct?.get()?.buildTipText()?:"",
                    activityValue = WidgetDetailAct.state?.currentWidgetCode?:""
                )
            )
        }

        // Saving happens whether or not the event was sent. Neither map is cleared, so a later
        // call reports the accumulated titles again.
        baseAppWidgetEditProvider?.saveConfig()
    }

    /**
     * Returns the same flag as isChange.
     */
    fun isChangeValue(): Boolean {
        return change
    }
}

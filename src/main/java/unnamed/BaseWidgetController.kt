package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.dalritro.pipi.wallpaper.widget_new.WidgetType.*
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CalendarRegularAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockKulomiAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockSimpleAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockVitalityAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFanAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFerrisWheelAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFlyingSpacemanAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityRecordAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.DesktopAudioAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.DialViewAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.PictureShakeAvatarAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.QuickStartBarAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.QuickStartGridAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.WoodenFishAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.XPanelAstronautAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.XPanelSmartAdapter

import org.greenrobot.eventbus.EventBus

/**
 * 小部件基类，所有小部件继承此类
 */
abstract class BaseWidgetController(
    val widgetId: Int,
    var widgetData: WidgetInfo,
    // whether this controller registers itself on the EventBus
    private val registerEvents : Boolean = true
) {
    fun start() {
        if (registerEvents) {
            EventBus.getDefault().register(this)
        }
        onStart()
    }

    fun createPendingIntent(context: Context, id: Int): PendingIntent {
        return PendingIntent.getActivity(context, id + 1000,
            WidgetDetailAct.buildIntent(context, id, widgetData),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun isRegisterEvents(): Boolean {
        return registerEvents
    }

    fun dispatchBroadcast(context: Context, intent: Intent) {
        handleIntent(context, intent)
    }

    open fun handleIntent(context: Context, intent: Intent) {

    }

    abstract fun onBindWidget(context: Context,
                              appWidgetManager: AppWidgetManager, 
                              widgetUpdateContext: Page, 
                              data: WidgetInfo)

    fun updateWidget(context : Context, remoteViews: RemoteViews) {
        AppWidgetManager.getInstance(context).updateAppWidget(
            widgetId, remoteViews)
    }
    
    fun createRemoteViews(context: Context, layoutId : Int): RemoteViews {
        return RemoteViews(context.packageName, layoutId)
    }

    open fun onStart() {

    }

    open fun onStop() {

    }

    fun stop() {
        if (registerEvents && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        onStop()
    }

    fun bindData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetUpdateContext: Page,
        data: WidgetInfo
    ) {
        widgetData = data
        onBindWidget(context, appWidgetManager, widgetUpdateContext, data)
    }
    
    /**
     * 小部件适配器工厂
     * 负责根据小部件配置创建相应的小部件控制器
     */
    object WidgetAdapterFactory {

        /**
         * 创建小部件适配器
         * @param context 上下文
         * @param widgetUpdateContext 小部件更新上下文
         * @param data 小部件配置数据
         * @return 小部件控制器
         */
        fun createAdapter(
            context: Context,
            widgetUpdateContext: Page,
            data: WidgetInfo
        ): BaseWidgetController {
            return when (data.code) {
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") -> {
                    XPanelWidgetProvider(widgetUpdateContext.id, data)
                }
                XPanel_Astronaut_22.getCode(),XPanel_Astronaut_42.getCode(), XPanel_Astronaut_44.getCode() -> {
                    XPanelAstronautAdapter(widgetUpdateContext.id, data)
                }

                XPanel_Cool_22.getCode(), XPanel_Cool_42.getCode(), XPanel_Cool_44.getCode() -> {
                    XPanelCoolAdapter(widgetUpdateContext.id, data)
                }

                XPanel_Pill.getCode(), XPanel_Panda.getCode(), XPanel_Strange_Face.getCode(),
                XPanel_Expression_12.getCode(), XPanel_Expression_21.getCode(), XPanel_Mlik_TEA_BEAR_22.getCode() -> {
                    XPanelCharacterAdapter(widgetUpdateContext.id, data)
                }

                XPanel_Dial_Macaron.getCode(),
                XPanel_Dial_Taikongren.getCode(),
                Clock_Dial_Simple.getCode(),
                XPanel_Dial_Vintage.getCode(),
                XPanel_Dial_Broken_Screen.getCode()-> {
                    DialViewAdapter(widgetUpdateContext.id, data)
                }
                XPanel_Smart_42.getCode() -> {
                    XPanelSmartAdapter(widgetUpdateContext.id, data)
                }
                XPanel_Dinosaur_22.getCode(), XPanel_Dinosaur_42.getCode(),XPanel_Dinosaur_44.getCode()->{
                    DinosaurWidgetProvider(widgetUpdateContext.id, data)
                }
    
                XPanel_Fat_Shark_22.getCode(), XPanel_Fat_Shark_42.getCode(),XPanel_Fat_Shark_44.getCode()->{
                    XPanelFatSharkAdapter(widgetUpdateContext.id, data)
                }

                XPanel_Apple_Color_42.getCode(),XPanel_Dial_AppleWatch.getCode()->{
                    XPanelAppleAdapter(widgetUpdateContext.id, data)
                }
                XPanel_Simple_Weather_22.getCode(),XPanel_Simple_Weather_42.getCode()->{
                    XPanelSimpleWeatherAdapter(widgetUpdateContext.id, data)
                }
                Calender_Student_22.getCode(), Calender_Student_42.getCode()->{
                    CalendarStudentAdapter(widgetUpdateContext.id, data)
                }
                Calendar_Worker_22.getCode(), Calendar_Worker_42.getCode() -> {
                    CalendarWorkerWidget(widgetUpdateContext.id, data)
                }
                Calendar_Regular_1.getCode(),Calendar_Regular_2.getCode() -> {
                    CalendarRegularAdapter(widgetUpdateContext.id, data)
                }

                Clock_Kulomi_22.getCode(),Clock_Kulomi_42.getCode() -> {
                    ClockKulomiAdapter(widgetUpdateContext.id, data)
                }
                Clock_Simple_22.getCode(), Clock_Simple_42.getCode(), Clock_Simple_44.getCode()->{
                    ClockSimpleAdapter(widgetUpdateContext.id, data)
                }
                Clock_Vitality_22.getCode(), Clock_Vitality_42.getCode()->{
                    ClockVitalityAdapter(widgetUpdateContext.id, data)
                }

                Quick_Start_Alipay_42.getCode(), Quick_Start_WeChat_42.getCode(),
                Quick_Start_Alipay_44.getCode(), Quick_Start_WeChat_44.getCode(),
                Quick_Start_WeChat_22.getCode(), Quick_Start_Alipay_22.getCode()->{
                    QuickStartAppAdapter(widgetUpdateContext.id, data)
                }
                Quick_Start_Bar_12.getCode(),Quick_Start_Bar_21.getCode(), Quick_Start_Bar_22.getCode(),Quick_Start_Bar_42.getCode(),Quick_Start_Bar_44.getCode()->{
                    QuickStartBarAdapter(widgetUpdateContext.id, data)
                }
                Quick_Start_Grid_22.getCode(),Quick_Start_Grid_42.getCode(), Quick_Start_Grid_44.getCode()->{
                    QuickStartGridAdapter(widgetUpdateContext.id, data)
                }

                Creativity_Fan1_22.getCode(), Creativity_Fan2_22.getCode(), Creativity_Fan3_22.getCode()->{
                    CreativityFanAdapter(widgetUpdateContext.id, data)
                }
                Creativity_Record1_22.getCode()->{
                    CreativityRecordAdapter(widgetUpdateContext.id, data)
                }
                Creativity_WoodenFish_22.getCode(),Creativity_WoodenFish_42.getCode(), 
                Creativity_WoodenFish2_22.getCode(), Creativity_WoodenFish2_42.getCode()->{
                    WoodenFishAdapter(widgetUpdateContext.id, data)
                }
                Creativity_Spell_Rich_22.getCode(), Creativity_Spell_Taohua_22.getCode(), 
                Creativity_Spell_Pingan_22.getCode(), Creativity_Spell_Haoyun_22.getCode(), 
                Creativity_Spell_Haoyun2_22.getCode(),
                Picture_Christmas_Cake_22.getCode(), Picture_Christmas_Atmosphere_22.getCode(),
                Picture_Christmas_Tree_22.getCode()->{
                    CreativitySpellAdapter(widgetUpdateContext.id, data)
                }
                Creativity_DesktopAudio_22.getCode(), Creativity_DesktopAudio_42.getCode()->{
                    DesktopAudioAdapter(widgetUpdateContext.id, data)
                }

                Creativity_FlyingSpaceman_22.getCode()->{
                    CreativityFlyingSpacemanAdapter(widgetUpdateContext.id, data)
                }
                Creativity_FerrisWheel_22.getCode()->{
                    CreativityFerrisWheelAdapter(widgetUpdateContext.id, data)
                }
                Creativity_AirConditioner_22.getCode()->{
                    CreativityAirConditionerSmallAdapter(widgetUpdateContext.id, data)
                }
                Creativity_AirConditioner_42.getCode()->{
                    CreativityAirConditionerLargeAdapter(widgetUpdateContext.id, data)
                }
                Picture_Carousel_Normal_22.getCode(), Picture_Carousel_Normal_42.getCode(),
                Picture_Carousel_Normal_44.getCode(),Picture_Loving_Couple_22.getCode(),
                Picture_Loving_Couple_44.getCode(),Picture_Polaroid_44.getCode(),
                Picture_Film_44.getCode(),Picture_Simple_Tv_44.getCode(),
                Picture_MidAutumn_Day_44.getCode(),Picture_National_Day_44.getCode(),
                Picture_Christmas_Cartoon_Old_Man_22.getCode(), Picture_Christmas_Cartoon_Old_Man_44.getCode(),
                Picture_Christmas_Tassel_22.getCode(), Picture_Christmas_Tassel_44.getCode(),
                Picture_Christmas_Cute_22.getCode(), Picture_Christmas_Cute_44.getCode(),
                Picture_Christmas_Boy_22.getCode(), Picture_Christmas_Boy_44.getCode(),
                Picture_Christmas_Photos_Frame_22.getCode(), Picture_Christmas_Photos_Frame_44.getCode()->{
                    PictureCarouselWidget(widgetUpdateContext.id, data)
                }
                Picture_Wall_Simple_42.getCode()->{
                    PictureWallSimpleAdapter(widgetUpdateContext.id, data)
                }

                Picture_Shake_Avatar_22.getCode()->{
                    PictureShakeAvatarAdapter(widgetUpdateContext.id, data)
                }
                Picture_Vertail_Album_44.getCode()->{
                    PictureVerticalAlbumAdapter(widgetUpdateContext.id, data)
                }
                Picture_Scroll_42.getCode()->{
                    PictureScrollAdapter(widgetUpdateContext.id, data)
                }

                Memorial_Love_22.getCode(),Memorial_Love_42.getCode(), 
                Memorial_Cute_Rabbit_22.getCode(),Memorial_Cute_Rabbit_42.getCode(),
                Memorial_Birthday_42.getCode()->{
                    MemorialAdapter(widgetUpdateContext.id, data)
                }

                Super_Robot_46.getCode() ->{
                    SuperRobotAdapter(widgetUpdateContext.id, data)
                }
                Super_Weiniwu_46.getCode() ->{
                    SuperWeiniwuAdapter(widgetUpdateContext.id, data)
                }
                Super_Colorful_46.getCode()->{
                    SuperColorfulAdapter(widgetUpdateContext.id, data)
                }

                Super_Mianchaodahai_46.getCode() ->{
                    SuperMianchaodahaiAdapter(widgetUpdateContext.id, data)
                }
                Super_Cartoonbear_46.getCode()->{
                    SuperCartoonbearAdapter(widgetUpdateContext.id, data)
                }
                Super_Yangyangyang_46.getCode() ->{
                    SuperYangyangyangAdapter(widgetUpdateContext.id, data)
                }

                Super_Caihui_46.getCode() ->{
                    CaihuiWidgetProvider(widgetUpdateContext.id, data)
                }

                Super_Taikongren_46.getCode() ->{
                    DayWeekWidgetProvider(widgetUpdateContext.id, data)
                }

                Super_iOS_46.getCode() ->{
                    IosSuperWidget(widgetUpdateContext.id, data)
                }

                Super_QuasiObject_46.getCode() ->{
                    SuperQuasiObjectAdapter(widgetUpdateContext.id, data)
                }

                Super_Kulomi_46.getCode() ->{
                    SuperKulomiAdapter(widgetUpdateContext.id, data)                    
                }
                Super_ComicStyle_46.getCode()->{
                    SuperComicStyleAdapter(widgetUpdateContext.id, data)
                }
                Super_Marquee_46.getCode()->{
                    SuperMarqueeAdapter(widgetUpdateContext.id, data)
                }
                Super_iOS_QuasiObject_46.getCode()->{
                    SuperIosQuasiObjectAdapter(widgetUpdateContext.id, data)
                }
                Super_Smart_Purple_46.getCode()->{
                    SmartPurpleWeatherWidget(widgetUpdateContext.id, data)
                }
                Super_Gossip_46.getCode() ->{
                    SuperGossipAdapter(widgetUpdateContext.id, data)
                }

                Super_Simple_MoonNight_46.getCode() -> {
                    SuperSimpleMoonNightAdapter(widgetUpdateContext.id, data)
                }
                
                else -> {
                    DefaultWidgetAdapter(widgetUpdateContext.id, data)
                }
            }
        }
    }
}

package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RemoteViews
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType

class CreativitySpellAdapter(widgetId: Int, widgetInfo: WidgetInfo) : BaseWidgetController(widgetId, widgetInfo, false) {
    
    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        currentShowPage: Page,
        widgetInfo: WidgetInfo
    ) {
        val bgResId = when (widgetInfo.code) {
            WidgetType.Creativity_Spell_Rich_22.code -> R.mipmap.aasbwk
            WidgetType.Creativity_Spell_Taohua_22.code -> R.mipmap.aasbf3
            WidgetType.Creativity_Spell_Pingan_22.code -> R.mipmap.aasbie
            WidgetType.Creativity_Spell_Haoyun_22.code -> R.mipmap.aasbbg
            WidgetType.Picture_Christmas_Cake_22.code -> R.mipmap.aa6b7n
            WidgetType.Picture_Christmas_Atmosphere_22.code -> R.mipmap.aa6bp9
            WidgetType.Picture_Christmas_Tree_22.code -> R.mipmap.aa6bvg
            else -> R.mipmap.aasb7n
        }
        val view = LayoutInflater.from(context).inflate(R.layout.layout_widget_custom_remote_temple_22, null)
        view.findViewById<ImageView>(R.id.bg).setImageResource(bgResId)
        
        val remoteViews: RemoteViews = createRemoteViews(context, R.layout.layout_widget_custom_remote_temple_22)
        remoteViews.setImageViewBitmap(R.id.bg, LauncherUtils.createRoundedViewBitmap(view, widgetInfo))
        remoteViews.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, widgetId))
        appWidgetManager.updateAppWidget(widgetId, remoteViews)


    }

}

/*
 * A 2x2 widget that shows one preview image chosen by the widget's code. It offers no edit options
 * and uses the same layout whatever type is requested, and serializeConfig returns one constant
 * for every instance.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 远程模板小组件: 2x2
 *
 */
class RemoteTempleWidget(widgetInfo: WidgetInfo) : BaseEditProvider(widgetInfo) {

    /**
     * Every instance keeps the same config, whatever its code.
     */
    override fun serializeConfig(): String = StringDecoder.decode("Vkk=")

    override fun getEditConfigs(): List<EditConfig> {
        return emptyList()
    }

    override fun getLayoutId(type: String): Int {
        return R.layout.layout_widget_custom_remote_temple_22
    }

    override fun refreshPreview(context: Context) {
        // Seven codes have their own images; any other code, including one for a newly added
        // WidgetType, gets the default image.
        val image = when (getWidgetInfo().code) {
            WidgetType.Creativity_Spell_Rich_22.code -> R.mipmap.aasbwk
            WidgetType.Creativity_Spell_Taohua_22.code -> R.mipmap.aasbf3
            WidgetType.Creativity_Spell_Pingan_22.code -> R.mipmap.aasbie
            WidgetType.Creativity_Spell_Haoyun_22.code -> R.mipmap.aasbbg
            WidgetType.Picture_Christmas_Cake_22.code -> R.mipmap.aa6b7n
            WidgetType.Picture_Christmas_Atmosphere_22.code -> R.mipmap.aa6bp9
            WidgetType.Picture_Christmas_Tree_22.code -> R.mipmap.aa6bvg
            else -> R.mipmap.aasb7n
        }
        getPreviewView().findViewById<ImageView>(R.id.bg).setImageResource(image)
    }
}

package unnamed

import android.content.Context
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import org.greenrobot.eventbus.EventBus

/**
 * The widgets' special effects: lists them for the editor, asks the detail screen to preview one
 * (EffectPreviewEvent) and shows it there in the preview view for a moment; counts the wooden
 * fish's taps of the day.
 */
object SpecialEffectsManager {
    private const val PREVIEW_MILLIS = 1500L

    /**
     * Held in memory only, so the count starts at 0 again in each new process.
     */
    private var tapDay = ""
    private var todayTaps = 0

    /**
     * The date in the device's time zone. Locale.US keeps the digits ASCII, so the strings compare
     * reliably.
     */
    private fun today(): String = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date())

    /** Starts today's tap count afresh when the day has changed since the last tap. */
    fun reset() {
        val day = today()
        // Any change of date, forwards or back, resets the count.
        if (day != tapDay) {
            tapDay = day
            todayTaps = 0
        }
    }

    /** Counts one wooden-fish tap for today. */
    fun countTap() {
        reset()
        todayTaps++
    }

    fun getTodayClickCount(): Int {
        reset()
        return todayTaps
    }

    fun getEffects(): List<SpecialEffects> = SpecialEffects.values().toList()

    fun findEffect(effectName: String): SpecialEffects? =
        SpecialEffects.values().firstOrNull { it.effectName == effectName }

    /** Built-in avatar picture by its resource name. */
    fun findByResName(resName: String): CustomAvatarEnum? =
        CustomAvatarEnum.values().firstOrNull { it.resName == resName }

    /** Asks the screen showing the widget to preview the effect. */
    fun playEffect(context: Context, effectName: String) {
        // Only posts the event. A screen subscribed to EffectPreviewEvent shows the preview; with
        // no subscriber nothing is shown.
        EventBus.getDefault().post(EffectPreviewEvent(effectName))
    }

    /** Plays the effect a desktop speaker names by its avatar's resource name. */
    fun showEffect(context: Context, setting: EditConfig.DesktopAudioSetting) {
        // The avatar's resource name serves as the effect name.
        playEffect(context, setting.avatar.resName)
    }

    /** Shows the effect's picture over the preview, then hides it again. */
    fun playEffect(context: Context, preview: View, effectName: String) {
        // An unknown name leaves the preview as it was.
        val effect = findEffect(effectName) ?: return
        preview.setBackgroundResource(effect.resId)
        // The tag holds the pending hide. Removing it first lets a replay within 1.5 s stay up for
        // its full time.
        preview.visibility = View.VISIBLE
        (preview.getTag(R.id.c3w_effect_hide) as? Runnable)?.let { preview.removeCallbacks(it) }
        val hide = Runnable { preview.visibility = View.GONE }
        preview.setTag(R.id.c3w_effect_hide, hide)
        preview.postDelayed(hide, PREVIEW_MILLIS)
    }
}

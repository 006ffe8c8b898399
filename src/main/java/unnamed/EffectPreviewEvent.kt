package unnamed

/**
 * Asks the widget detail screen to preview the special effect named [effectId] (an effect name of
 * widget_new.utils.SpecialEffects).
 */
data class EffectPreviewEvent(val effectId: String)

package unnamed

/**
 * The actions of the wallpaper notification's buttons, on the one notification of the app.
 */
object OperateNotificationConfig {

    val notification: WallpaperNotification by lazy { WallpaperNotification(AppEnvironment.instance.context) }

    /** Shows the next wallpapers in the preview. */
    fun onSwitchPreview() = notification.updatePreviews(true)

    /** The timed switch of the preview. */
    fun onTimeSwitchPreview() = notification.updatePreviews(false)

    /** Sets the sound button as updateRemoteViews does: with sound on, the next tap mutes. */
    fun setSoundEnabled(enabled: Boolean) = notification.updateSoundIcon(enabled, true)

    /** The background was tapped: show the notification again. */
    fun handleLayoutBackground() = notification.showNotification()
}

package unnamed

/**
 * Whether the video-ringtone (KY) offer is to be skipped: it is when the app config gives no
 * video-ringtone page.
 */
object KyChecker {

    /**
     * A null URL and an empty URL both skip the offer.
     */
    fun check(): Boolean = AppStateManager.getAppConfig().videoRingtoneUrl.isNullOrEmpty()
}

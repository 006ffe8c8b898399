package com.dalritro.pipi.wallpaper.base.constants

import android.util.Log

/**
 * The app's log helpers: each writes one line to logcat under a tag ([DEFAULT_TAG] unless given).
 */
object Tag {

    const val DEFAULT_TAG = "pipi"

    /** A logger bound to the default tag, for callers that write `Tag.DEFAULT.xxx(...)`. */
    @JvmField
    val DEFAULT = Logger(DEFAULT_TAG)

    class Logger(val tag: String) {
        // INFO, logInfo and log all route through the object's functions with this logger's tag.
        fun INFO(message: String) = Tag.logInfo(message, tag)
        fun logInfo(message: String) = Tag.logInfo(message, tag)
        fun log(message: String) = Tag.log(message, tag)
        fun e(message: String) {
            Log.e(tag, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun log(message: String, tag: String = DEFAULT_TAG) {
        Log.d(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun logD(message: String, tag: String = DEFAULT_TAG) = log(message, tag)

    @JvmStatic
    @JvmOverloads
    fun logDebug(message: String, tag: String = DEFAULT_TAG) = log(message, tag)

    @JvmStatic
    @JvmOverloads
    fun logInfo(message: String, tag: String = DEFAULT_TAG) {
        Log.i(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun logI(message: String, tag: String = DEFAULT_TAG) = logInfo(message, tag)

    @JvmStatic
    @JvmOverloads
    fun infoTag(message: String, tag: String = DEFAULT_TAG) = logInfo(message, tag)

    /** `"text".infoTag()`: logs the receiver itself. */
    @JvmName("infoTagOf")
    fun String.infoTag() = logInfo(this)

    @JvmStatic
    @JvmOverloads
    fun logTagged(message: String, tag: String = DEFAULT_TAG) = logInfo(message, tag)

    /** Logs only when the tag is loggable at debug level (logcat's own switch). */
    @JvmStatic
    @JvmOverloads
    fun logIfEnabled(message: String, tag: String = DEFAULT_TAG) {
        // Log.isLoggable reports INFO and above by default, so this stays silent until debug is
        // enabled for the tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message)
        }
    }
}

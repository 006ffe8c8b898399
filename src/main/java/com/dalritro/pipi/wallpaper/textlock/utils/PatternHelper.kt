/*
 * Turns a pattern drawing, a list of hit cell indexes in the order they were hit, into a
 * comma-joined string and reports the outcome through the callback. Setting a pattern takes two
 * calls to checkDrawLine. The first drawing is kept only in memory. When the second drawing
 * matches it, the pattern is saved with SPUtils under KEY_PATTERN. checkUnlock compares a drawing
 * with that saved string.
 */
package com.dalritro.pipi.wallpaper.textlock.utils

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState

/**
 * Checks a drawn pattern: setting it takes two equal drawings, after which it is saved;
 * unlocking compares a drawing with the saved one.
 */
class PatternHelper {
    /**
     * Null means the next drawing counts as a first one; reset returns to that step.
     */
    private var firstPattern: String? = null

    fun reset() {
        firstPattern = null
    }

    fun checkDrawLine(hitIndexList: List<Int>, callback: (LockViewState) -> Unit) {
        val pattern = hitIndexList.joinToString(",")
        val first = firstPattern
        when {
            first == null -> {
                firstPattern = pattern
                callback(LockViewState.FINISH_DRAW_LINE_FOR_FIRST)
            }
            // On a mismatch the else branch leaves firstPattern as it is, so the next try is
            // compared with the same first drawing.
            first == pattern -> {
                SPUtils.getInstance().put(KEY_PATTERN, pattern)
                firstPattern = null
                callback(LockViewState.FINISH_DRAW_LINE_FOR_SECOND)
            }
            else -> callback(LockViewState.ERROR_DRAW_LINE_FOR_SECOND)
        }
    }

    fun checkUnlock(hitIndexList: List<Int>, callback: (LockViewState) -> Unit) {
        // An empty saved value, meaning no pattern has been set, never unlocks, even for an empty
        // drawing.
        val saved = SPUtils.getInstance().getString(KEY_PATTERN, "")
        if (saved.isNotEmpty() && saved == hitIndexList.joinToString(",")) {
            callback(LockViewState.SUCCESS_UNLOCK)
        } else {
            callback(LockViewState.ERROR_UNLOCK)
        }
    }

    companion object {
        const val KEY_PATTERN = "text_lock_pattern"
    }
}

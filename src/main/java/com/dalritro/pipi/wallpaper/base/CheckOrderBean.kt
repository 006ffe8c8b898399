/*
 * Holds a singNo with its checkStatus; @Keep stops shrinking from renaming it.
 */
package com.dalritro.pipi.wallpaper.base

import androidx.annotation.Keep

@Keep
data class CheckOrderBean(val singNo: String, val checkStatus: Boolean)

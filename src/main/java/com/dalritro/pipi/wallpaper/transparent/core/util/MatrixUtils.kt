package com.dalritro.pipi.wallpaper.transparent.core.util

import android.opengl.Matrix

/**
 * Helpers for the 16-float matrices of android.opengl.Matrix.
 */
object MatrixUtils {
    /** A new identity matrix, the transform that leaves a drawing as it is. */
    fun getOriginalMatrix(): FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
}

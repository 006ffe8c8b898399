package unnamed

import android.opengl.Matrix

object MatrixUtil {
    /** Writes a perspective projection (field of view in degrees) into m. */
    fun perspective(m: FloatArray, fovy: Float, aspect: Float, near: Float, far: Float) {
        Matrix.perspectiveM(m, 0, fovy, aspect, near, far)
    }
}

package unnamed

import android.content.Context
import android.opengl.GLES20
import com.lorvidor.xgzmbz.R

/**
 * Draws the background texture of the landing wallpaper; clear() wipes the frame first.
 */
class ProgramRenderer(context: Context) : SceneCleaner(context, R.raw.ty, R.raw.ko) {

    private val matrixUniform = GLES20.glGetUniformLocation(getProgram(), getMatrixUniformName())

    override fun clear() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        super.clear()
    }

    fun render(matrix: FloatArray, textureId: Int) {
        GLES20.glUniformMatrix4fv(matrixUniform, 1, false, matrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    }
}

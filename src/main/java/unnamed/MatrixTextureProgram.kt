package unnamed

import android.content.Context
import android.opengl.GLES20

import com.lorvidor.xgzmbz.R

/**
 * MatrixTextureProgram
 * 带矩阵变换的纹理绘制程序
 * 支持坐标变换和纹理绘制的组合操作
 */
class MatrixTextureProgram(context: Context) : SceneCleaner(context, R.raw.ty, R.raw.ko) {

    private val matrixUniform: Int
    private val samplerUniform: Int
    val positionAttrib: Int

    val uniformName: String = DecodeUtil.decodeString("")

    init {
        // 获取uniform和attribute位置
        matrixUniform = GLES20.glGetUniformLocation(getProgram(), getMatrixUniformName())
        samplerUniform = GLES20.glGetUniformLocation(getProgram(), uniformName)
        positionAttrib = GLES20.glGetAttribLocation(getProgram(), getAttribName())
    }

    /**
     * 绘制纹理
     * @param matrix 变换矩阵
     * @param textureId 纹理ID
     */
    fun drawTexture(matrix: FloatArray?, textureId: Int) {
        // 设置变换矩阵
        GLES20.glUniformMatrix4fv(matrixUniform, 1, false, matrix, 0)

        // 激活纹理单元0
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        // 绑定纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)

        // 设置采样器使用纹理单元0
        GLES20.glUniform1i(samplerUniform, 0)
    }
}

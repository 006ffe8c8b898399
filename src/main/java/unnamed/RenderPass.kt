package unnamed

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws one textured square from -1 to 1 on both axes with the program it is given.
 */
class RenderPass {

    private var program: SceneCleaner? = null

    /**
     * Each vertex is x, y, u, v, in triangle-strip order: top-left, bottom-left, top-right,
     * bottom-right. v is 0 at the top edge (y = 1).
     */
    private val quad: FloatBuffer = floatBuffer(
        floatArrayOf(
            -1f, 1f, 0f, 0f,
            -1f, -1f, 0f, 1f,
            1f, 1f, 1f, 0f,
            1f, -1f, 1f, 1f
        )
    )

    fun setProgram(program: SceneCleaner) {
        this.program = program
    }

    fun draw() {
        // With no program set yet, nothing is drawn.
        val p = program ?: return
        drawQuad(p, quad)
    }

    companion object {
        fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().apply {
                    put(values)
                    // Rewound so that GL starts reading at the first vertex.
                    position(0)
                }

        /** Draws four (x, y, u, v) vertices as a triangle strip with the program's position attribute. */
        fun drawQuad(program: SceneCleaner, vertices: FloatBuffer) {
            val attrib = GLES20.glGetAttribLocation(program.getProgram(), program.getAttribName())
            vertices.position(0)
            GLES20.glEnableVertexAttribArray(attrib)
            // All four floats go to the one attribute. A stride of 0 means the floats are tightly
            // packed.
            GLES20.glVertexAttribPointer(attrib, 4, GLES20.GL_FLOAT, false, 0, vertices)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glDisableVertexAttribArray(attrib)
        }
    }
}

package unnamed

import android.content.Context
import android.opengl.GLES20

/**
 * A GL program built from a vertex and a fragment shader kept as raw resources. The vertex shader
 * takes one vec4 attribute per vertex (x, y, u, v) and one matrix uniform. Needs a current GL context.
 */
open class SceneCleaner(context: Context, vertexRes: Int, fragmentRes: Int) {

    private val program: Int

    init {
        // Runs on the GL thread with a current context; the vertex shader is compiled before the
        // fragment shader.
        val vertex = compile(GLES20.GL_VERTEX_SHADER, readRaw(context, vertexRes))
        val fragment = compile(GLES20.GL_FRAGMENT_SHADER, readRaw(context, fragmentRes))
        // Without a current context glCreateProgram returns 0, and every later call uses that.
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertex)
        GLES20.glAttachShader(program, fragment)
        GLES20.glLinkProgram(program)
    }

    fun getProgram(): Int = program

    /**
     * Must match the shader's uniform name, or its location lookup returns -1.
     */
    fun getMatrixUniformName(): String = "u_Matrix"

    /**
     * Must match the shader's attribute name, or glGetAttribLocation returns -1.
     */
    fun getAttribName(): String = "a_Position"

    /** Makes this program current, so the next uniforms and draws go to it. */
    open fun clear() {
        GLES20.glUseProgram(program)
    }

    private fun readRaw(context: Context, res: Int): String =
        context.resources.openRawResource(res).bufferedReader().use { it.readText() }

    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }
}

package unnamed

import android.opengl.GLES20
import android.util.Log
import android.util.SparseArray
import com.dalritro.pipi.wallpaper.transparent.core.util.MatrixUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import java.util.Arrays

abstract class GlShaderRenderer {
    // OpenGL句柄
    private var programHandle: Int = 0
    private var positionHandle: Int = 0
    private var texCoordHandle: Int = 0
    private var mvpHandle: Int = 0
    private var textureHandle: Int = 0
    private var textureId: Int = 0
    private var textureUnit: Int = 0

    private var vertexBuffer: FloatBuffer? = null
    private var texCoordBuffer: FloatBuffer? = null
    private var indexBuffer: ShortBuffer? = null

    // 渲染参数存储
    private var intArrays: SparseArray<IntArray>? = null
    private var floatArrays: SparseArray<FloatArray>? = null
    private var boolArrays: SparseArray<BooleanArray>? = null

    // 调试状态
    private var debugEnabled = true

    // 常量定义
    private val firstCode: Int = 257
    private val secondCode: Int = 258
    private val thirdCode: Int = 513

    // 标志位
    private var flag: Int = 0

    // 日志标签
    private val tag: String = StringDecoder.decode("")

    // 原始矩阵
    private val originalMatrix: FloatArray = MatrixUtils.getOriginalMatrix()

    // 当前矩阵
    private var matrix: FloatArray = Arrays.copyOf(originalMatrix, 16)

    // 顶点坐标（两个三角形组成全屏矩形）
    private val vertexCoords = floatArrayOf(
        -1.0f, 1.0f, // 左上
        -1.0f, -1.0f, // 左下
        1.0f, 1.0f, // 右上
        1.0f, -1.0f // 右下
    )

    // 纹理坐标
    private val texCoords = floatArrayOf(
        0.0f, 0.0f, // 左上
        0.0f, 1.0f, // 左下
        1.0f, 0.0f, // 右上
        1.0f, 1.0f // 右下
    )

    init {

        // 初始化顶点缓冲区
        initBuffers()
    }

    open fun initBuffers() {
        // 创建顶点缓冲区
        ByteBuffer.allocateDirect(vertexCoords.size * Float.SIZE_BYTES).run {
            order(ByteOrder.nativeOrder())
            vertexBuffer = asFloatBuffer().apply {
                put(vertexCoords)
                position(0)
            }
        }

        // 创建纹理坐标缓冲区
        ByteBuffer.allocateDirect(texCoords.size * Float.SIZE_BYTES).run {
            order(ByteOrder.nativeOrder())
            texCoordBuffer = asFloatBuffer().apply {
                put(texCoords)
                position(0)
            }
        }
    }

    open fun getMatrix(): FloatArray? {
        return this.matrix
    }

    open fun setMatrix(matrix: FloatArray) {
        this.matrix = matrix
    }

    fun drawFrame() {
        onDraw()
    }

    abstract fun onDraw()

    open fun useProgram() {
        GLES20.glUseProgram(programHandle)
    }

    open fun renderScene() {
        clearScreen()
        useProgram()
        uploadMatrix()
        bindTexture()
        drawQuad()
    }

    open fun clearScreen() {
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
    }

    open fun uploadMatrix() {
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false, this.matrix, 0)
    }

    open fun bindTexture() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getTextureId())
        GLES20.glUniform1i(textureHandle, textureUnit)
    }

    open fun drawQuad() {
        // 启用顶点属性数组
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)

        // 启用纹理坐标数组
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer)

        // 绘制矩形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // 禁用顶点属性数组
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(texCoordHandle)
    }

    open fun compileShader(type: Int, source: String?): Int {
        var shader = GLES20.glCreateShader(type)
        if (shader != 0) {
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)

            val compileStatus = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

            if (compileStatus[0] == 0) {
                logError(1, StringDecoder.decode("") + type)
                logError(1, StringDecoder.decode("") + GLES20.glGetShaderInfoLog(shader))
                GLES20.glDeleteShader(shader)
                shader = 0
            }
        }
        return shader
    }

    open fun createProgram(v: String?, f: String?): Int {
        val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, v)
        if (vertexShader == 0) return 0

        val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, f)
        if (fragmentShader == 0) return 0

        var program = GLES20.glCreateProgram()
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)

            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)

            if (linkStatus[0] != GLES20.GL_TRUE) {
                logError(1, StringDecoder.decode("") + GLES20.glGetProgramInfoLog(program))
                GLES20.glDeleteProgram(program)
                program = 0
            }
        }
        return program
    }

    // 创建程序并查询属性与 uniform 的位置
    fun initProgram(vertex: String, fragment: String) {
        programHandle = createProgram(vertex, fragment)
        positionHandle = GLES20.glGetAttribLocation(programHandle, StringDecoder.decode(""))
        texCoordHandle = GLES20.glGetAttribLocation(programHandle, StringDecoder.decode(""))
        mvpHandle = GLES20.glGetUniformLocation(programHandle, StringDecoder.decode(""))
        textureHandle = GLES20.glGetUniformLocation(programHandle, StringDecoder.decode(""))
    }

    abstract fun onSurfaceChanged(width: Int, height: Int)

    fun setDebugEnabled(enabled: Boolean) {
        this.debugEnabled = enabled
    }


    open fun getDefaultLocation(): Int {
        return -1
    }


    open fun getInt(refId: Int, arrayIndex: Int): Int {
        if (this.intArrays == null) return 0
        val array = this.intArrays!![refId]
        if (array != null && array.size > arrayIndex) {
            return array[arrayIndex]
        }
        return 0
    }

    open fun getFloat(refId: Int, arrayIndex: Int): Float {
        if (this.floatArrays == null) return 0.0F
        val array = this.floatArrays!![refId]
        if (array != null && array.size > arrayIndex) {
            return array[arrayIndex]
        }
        return 0.0F
    }

    open fun getBoolean(refId: Int, arrayIndex: Int): Boolean {
        if (this.boolArrays == null) return false
        val array = this.boolArrays!![refId]
        if (array != null && array.size > arrayIndex) {
            return array[arrayIndex]
        }
        return false
    }

    open fun putInts(refId: Int, vararg values: Int) {
        if (this.intArrays == null) {
            this.intArrays = SparseArray<IntArray>()
        }
        this.intArrays!!.put(refId, values)
    }

    open fun putFloats(refId: Int, vararg values: Float) {
        if (this.floatArrays == null) {
            this.floatArrays = SparseArray<FloatArray>()
        }
        this.floatArrays!!.put(refId, values)
    }

    open fun putBooleans(refId: Int, vararg values: Boolean) {
        if (this.boolArrays == null) {
            this.boolArrays = SparseArray<BooleanArray>()
        }
        this.boolArrays!!.put(refId, values)
    }

    open fun logError(logLevel: Int, msg: Any) {
        if (this.debugEnabled && logLevel != 0) {
            Log.e(this.tag, StringDecoder.decode("") + logLevel + StringDecoder.decode("") + msg)
        }
    }

    fun setSurfaceSize(width: Int, height: Int) {
        this.onSurfaceChanged(width, height)
    }

    fun getProgramHandle(): Int {
        return programHandle
    }

    fun setProgramHandle(programHandle: Int) {
        this.programHandle = programHandle
    }

    fun getPositionHandle(): Int {
        return positionHandle
    }

    fun setPositionHandle(positionHandle: Int) {
        this.positionHandle = positionHandle
    }

    fun getTexCoordHandle(): Int {
        return texCoordHandle
    }

    fun setTexCoordHandle(texCoordHandle: Int) {
        this.texCoordHandle = texCoordHandle
    }

    fun getMvpHandle(): Int {
        return mvpHandle
    }

    fun setMvpHandle(mvpHandle: Int) {
        this.mvpHandle = mvpHandle
    }

    fun getTextureHandle(): Int {
        return textureHandle
    }

    fun setTextureHandle(textureHandle: Int) {
        this.textureHandle = textureHandle
    }

    fun getTextureId(): Int {
        return textureId
    }

    fun setTextureId(textureId: Int) {
        this.textureId = textureId
    }

    fun getTextureUnit(): Int {
        return textureUnit
    }

    fun setTextureUnit(textureUnit: Int) {
        this.textureUnit = textureUnit
    }

    fun getVertexBuffer(): FloatBuffer? {
        return vertexBuffer
    }

    fun setVertexBuffer(vertexBuffer: FloatBuffer?) {
        this.vertexBuffer = vertexBuffer
    }

    fun getTexCoordBuffer(): FloatBuffer? {
        return texCoordBuffer
    }

    fun setTexCoordBuffer(texCoordBuffer: FloatBuffer?) {
        this.texCoordBuffer = texCoordBuffer
    }

    fun getIndexBuffer(): ShortBuffer? {
        return indexBuffer
    }

    fun setIndexBuffer(indexBuffer: ShortBuffer?) {
        this.indexBuffer = indexBuffer
    }

    fun getFirstCode(): Int {
        return firstCode
    }

    fun getSecondCode(): Int {
        return secondCode
    }

    fun getThirdCode(): Int {
        return thirdCode
    }

    fun getFlag(): Int {
        return flag
    }

    fun setFlag(flag: Int) {
        this.flag = flag
    }

    open fun currentFlag(): Int {
        return flag
    }

    open fun updateFlag(flag: Int) {
        this.flag = flag
    }

    fun getOriginalMatrix(): FloatArray {
        return originalMatrix
    }

    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }
}

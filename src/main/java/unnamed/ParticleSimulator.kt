package unnamed

import java.nio.FloatBuffer

/**
 * Draws the attached element as a textured square at its current place with the bound program.
 */
class ParticleSimulator {

    private var vertices: FloatBuffer? = null
    private var program: SceneCleaner? = null

    fun attach(element: ElementItem) {
        val l = element.x - element.radius
        val r = element.x + element.radius
        val t = element.y + element.radius
        val b = element.y - element.radius
        vertices = RenderPass.floatBuffer(
            floatArrayOf(
                l, t, 0f, 0f,
                l, b, 0f, 1f,
                r, t, 1f, 0f,
                r, b, 1f, 1f
            )
        )
    }

    fun bindProgram(program: SceneCleaner) {
        this.program = program
    }

    fun step() {
        val p = program ?: return
        val v = vertices ?: return
        RenderPass.drawQuad(p, v)
    }
}

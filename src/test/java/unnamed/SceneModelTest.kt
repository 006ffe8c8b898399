package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The landing (gravity) wallpaper's elements fall, come to rest on the floor and follow the tilt. */
class SceneModelTest {

    private fun runFrames(scene: SceneModel, elements: List<ElementItem>, frames: Int) {
        // Clearing each frame, as the renderer must, keeps collisions to this frame's elements.
        repeat(frames) {
            scene.clearElements()
            elements.forEach { scene.addElement(it) }
        }
    }

    private fun newScene(): SceneModel = SceneModel().apply {
        // Density 2 gives a radius of 0.4.
        setDensity(2f)
        // For a 1:2 viewport, half width ≈ 1.036, bottom ≈ -0.571 and top ≈ 3.571.
        setViewport(1080, 2160)
    }

    @Test
    fun elementsStartAboveTheScreenAndRestOnTheFloor() {
        val scene = newScene()
        val element = ElementItem(300f, 200f, 1)
        scene.loadElement(element)
        val start = element.y
        // 600 frames is 10 s at 60 fps.
        runFrames(scene, listOf(element), 600)
        assertTrue(element.y < start)
        // The floor is the bottom of the visible plane: 5 * tan(22.5 deg) below the lift of 1.5.
        val floor = 1.5f - 5f * Math.tan(Math.toRadians(22.5)).toFloat()
        // About -0.571 + 0.4 = -0.171.
        assertEquals(floor + element.radius, element.y, 0.01f)
    }

    @Test
    fun tiltingSendsElementsToTheLowSideAndTheyDoNotOverlap() {
        val scene = newScene()
        val a = ElementItem(300f, 200f, 1)
        val b = ElementItem(300f, 300f, 1)
        listOf(a, b).forEach { scene.loadElement(it) }
        // Right side down: the accelerometer reads a negative x, which the renderer turns positive.
        listOf(a, b).forEach { scene.applyOffset(9.8f * 3.5f, 0f, it) }
        runFrames(scene, listOf(a, b), 900)
        val right = 5f * Math.tan(Math.toRadians(22.5)).toFloat() * 1080 / 2160
        // About 1.036 - 0.4 = 0.636.
        assertEquals(right - a.radius, maxOf(a.x, b.x), 0.01f)
        val dx = a.x - b.x
        val dy = a.y - b.y
        // 10% slack: a push moves only the later element, and the wall can push it back.
        assertTrue(Math.sqrt((dx * dx + dy * dy).toDouble()) >= (a.radius + b.radius) * 0.9)
    }

    @Test
    fun upsideDownElementsGatherVisiblyUnderTheTopEdge() {
        val scene = newScene()
        val element = ElementItem(300f, 200f, 1)
        scene.loadElement(element)
        runFrames(scene, listOf(element), 600)
        // Upside down: the accelerometer reads a negative y.
        scene.applyOffset(0f, -9.8f * 3.5f, element)
        runFrames(scene, listOf(element), 900)
        val top = 1.5f + 5f * Math.tan(Math.toRadians(22.5)).toFloat()
        // About 3.571 - 0.4 = 3.171.
        assertEquals(top - element.radius, element.y, 0.01f)
    }
}

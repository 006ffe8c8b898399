package unnamed

import kotlin.math.sqrt
import kotlin.math.tan

/**
 * The landing wallpaper's little physics world. Elements fall under a gravity that follows the
 * phone's tilt, bounce off the screen edges and floor and push each other apart. Units are those of
 * the renderer's model space: the plane 5 units in front of a 45 degree camera, moved down by 1.5.
 */
class SceneModel {

    private val elements = ArrayList<ElementItem>()
    private var density = 1f
    private var left = -1f
    private var right = 1f
    private var bottom = -1f
    private var top = 1f

    fun setDensity(density: Float) {
        this.density = density
    }

    fun setViewport(width: Int, height: Int) {
        // tan(22.5°) ≈ 0.4142, so halfHeight ≈ 2.071. For 1080 x 2160, halfWidth ≈ 1.036, bottom ≈
        // -0.571 and top ≈ 3.571.
        val halfHeight = CAMERA_DISTANCE * tan(Math.toRadians(FIELD_OF_VIEW / 2.0)).toFloat()
        val halfWidth = halfHeight * width / height
        left = -halfWidth
        right = halfWidth
        bottom = -halfHeight + MODEL_LIFT
        top = halfHeight + MODEL_LIFT
    }

    /** Puts the element at its start: its column from cycleHeight, above the screen by groupHeight. */
    fun loadElement(element: ElementItem) {
        // Density is clamped to 1..3, so the radius runs from 0.2 to 0.6; density 2 gives 0.4.
        element.radius = ELEMENT_RADIUS * density.coerceIn(1f, 3f) / 2f
        // cycleHeight 0..600 spans the left edge to the right edge; 300 is the centre.
        element.x = left + (right - left) * element.cycleHeight / 600f
        // groupHeight 200 starts the centre two radii above the top edge.
        element.y = top + element.groupHeight / 100f * element.radius
        element.vx = 0f
        element.vy = 0f
    }

    fun clearElements() {
        elements.clear()
    }

    /** Moves the element one frame and keeps it off the walls and the elements added before it. */
    fun addElement(element: ElementItem) {
        // Velocity is updated before position, one 1/60 s step. Full gravity 34.3 adds 34.3 * 0.1
        // / 60 ≈ 0.057 to the speed each frame.
        element.vx += element.gravityX * GRAVITY_SCALE * FRAME_TIME
        element.vy += element.gravityY * GRAVITY_SCALE * FRAME_TIME
        element.x += element.vx * FRAME_TIME
        element.y += element.vy * FRAME_TIME
        // Only elements already added this frame are checked, so callers must clearElements every
        // frame before adding them all again. Only this element is moved; the other stays put.
        for (other in elements) {
            val dx = element.x - other.x
            val dy = element.y - other.y
            val distance = sqrt(dx * dx + dy * dy)
            val minDistance = element.radius + other.radius
            // The lower bound avoids dividing by zero: elements whose centres coincide are not
            // separated.
            if (distance in 0.0001f..minDistance) {
                val push = minDistance - distance
                element.x += dx / distance * push
                element.y += dy / distance * push
                element.vx *= DAMPING
                element.vy *= DAMPING
            }
        }
        if (element.x - element.radius < left) {
            element.x = left + element.radius
            // A wall hit reverses the speed and halves it.
            element.vx = -element.vx * DAMPING
        } else if (element.x + element.radius > right) {
            element.x = right - element.radius
            element.vx = -element.vx * DAMPING
        }
        // The floor is checked first. The top only holds while gravity points up; otherwise an
        // element that spawned above the top falls into view.
        if (element.y - element.radius < bottom) {
            element.y = bottom + element.radius
            element.vy = -element.vy * DAMPING
        } else if (element.y + element.radius > top && element.gravityY > 0) {
            // Tilted upside down, the elements gather under the top edge instead of leaving.
            element.y = top - element.radius
            element.vy = 0f
        }
        elements.add(element)
    }

    /** Sets the gravity the element feels, from the accelerometer (x right, y down). */
    fun applyOffset(x: Float, y: Float, element: ElementItem) {
        element.gravityX = x
        // Model y grows upward, so the sign flips. A reading of -34.3 (upside down) gives gravityY
        // 34.3, pulling toward the top.
        element.gravityY = -y
    }

    companion object {
        /**
         * 9.8 * 3.5 = 34.3, the full-tilt reading the tests pass in.
         */
        const val EARTH_GRAVITY = 9.8f * 3.5f
        private const val FIELD_OF_VIEW = 45.0
        private const val CAMERA_DISTANCE = 5f
        private const val MODEL_LIFT = 1.5f
        private const val ELEMENT_RADIUS = 0.4f
        private const val GRAVITY_SCALE = 0.1f
        private const val FRAME_TIME = 1f / 60f
        /**
         * Each bounce or push keeps half the speed.
         */
        private const val DAMPING = 0.5f
    }
}

package com.dalritro.pipi.wallpaper

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/**
 * The program's start, not a test (it asserts nothing; README: `mvn -B test -Dtest=StartProgram`).
 * Starts the replacement API server, starts the app from its launcher as Android would, agrees to the
 * agreement dialog, then starts each screen that the app asks for in turn, printing each one and saving
 * a screenshot of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartProgram {

    /**
     * Relative to the directory the run starts in, and created when the runner makes this
     * instance.
     */
    private val screens = File("target/screens").apply { mkdirs() }
    /**
     * Counts saved screenshots: it numbers the files and stops the walk at 12.
     */
    private var shot = 0
    private var current = ""

    @Test
    fun start() {
        val server = ApiStubServer.startLocal()
        try {
            var activity = screen(Intent(RuntimeEnvironment.getApplication(), MyLauncherActivity::class.java))
            // Waits up to 10 s; a null means no dialog came, and the walk goes on without pressing
            // anything.
            val agreement = waitFor(10) { ShadowAlertDialog.getLatestAlertDialog() as? AlertDialog }
            if (agreement != null) {
                println("START dialog: agreement, pressing agree")
                agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            var backs = 0
            while (shot < 12) {
                val next = waitFor(30) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                // MainActivity with nothing further started is the end of the walk.
                if (next == null && activity is MainActivity) break
                if (next == null) {
                    // A screen that waits for the user (such as an offer): leave it as a user would, by Back
                    if (activity.isFinishing || ++backs > 2) break
                    println("START back: ${activity.javaClass.name}")
                    activity.onBackPressed()
                    continue
                }
                // A new screen came: the next waiting screen gets its own two Backs.
                backs = 0
                activity = screen(next)
            }
            println("START furthest screen: ${activity.javaClass.name}")
            // Always waits the full 5 s, because the condition never yields a value.
            waitFor(5) { null } // lets its lists' pictures arrive
            save(activity)
            describe(activity.window.decorView)
        } catch (e: Throwable) {
            // The start stops here: say where, as the app's own code met it
            println("START stopped on $current: $e")
            // The first frame from the app's own packages, past the library frames above it.
            e.stackTrace.firstOrNull { it.className.startsWith("com.dalritro") || it.className.startsWith("unnamed") }
                ?.let { println("START   at $it") }
        } finally {
            // Stopped even when the walk fails, so the server does not outlive the run.
            server.stop()
        }
    }

    private fun screen(intent: Intent): Activity {
        // Only intents naming a component can be followed; an implicit one throws here.
        val name = intent.component!!.className
        println("START screen: $name")
        current = name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        // Created, started and resumed at once, then given one second of looper time.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle(1_000)
        save(activity)
        return activity
    }

    /** Prints the shown tab bars and lists of the screen, with how many tabs and items each holds. */
    private fun describe(view: View) {
        if (!view.isShown) return
        // Only ids whose top byte is 0x01..0x7f are looked up by name (e.g. 0x7f0a0123 gives
        // 0x7f). NO_ID (-1) gives 0xff and keeps the class name.
        val name = if (view.id ushr 24 !in 1..0x7f) view.javaClass.simpleName
            else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        when (view) {
            is TabLayout -> println("START tabs $name: ${view.tabCount}")
            is RecyclerView -> println("START list $name: ${view.adapter?.itemCount ?: 0} items")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { describe(view.getChildAt(it)) }
    }

    private fun save(activity: Activity) {
        val view = activity.window.decorView
        // A view never laid out has no size, and createBitmap rejects 0: no file is written and
        // shot does not move.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example "03-MainActivity.png": the two-digit number keeps the files in walk order.
        val file = File(screens, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screenshot: ${file.path}")
    }

    /** Runs the main looper (and its clock) while background work answers, until [value] gives something. */
    private fun <T> waitFor(seconds: Int, value: () -> T?): T? {
        // Wall-clock deadline; the looper's own clock is moved separately by idle.
        val deadline = System.currentTimeMillis() + seconds * 1_000L
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            // Each round moves looper time by 100 ms, then sleeps 20 ms of real time for
            // background threads to answer.
            idle(100)
            Thread.sleep(20)
        }
        // One last look after the deadline; null if there is still nothing.
        return value()
    }

    private fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}

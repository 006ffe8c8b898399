package com.dalritro.pipi.wallpaper.pet

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inspector.WindowInspector
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.forgetThePets
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.liulishuo.filedownloader.services.FileDownloadService
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import unnamed.PetManager

/** The pet list opens a pet (its files downloaded, the pet shown); adopting it puts it on the screen (a tap shows its name) and in MyPetAct. */
@RunWith(RobolectricTestRunner::class)
class PetActTest {

    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        // services are created and bound as Android does (PetService, FileDownloader's)
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun tearDown() {
        // Cleared so other test classes keep Robolectric's default service handling.
        System.clearProperty("robolectric.bindRealServices")
        // openFirstPet pauses the choreographer; later tests need it running.
        ShadowChoreographer.setPaused(false)
        // Undoes the disableAd in adoptFirstPet.
        AdManager.enableAd()
        SPUtils.getInstance().clear() // utilcode keeps its store across tests: no saved pets for the next app start
        forgetThePets()
    }

    /** Runs the main looper's tasks one at a time (a walking pet never lets it idle). */
    private fun until(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // A 20 s wall-clock cap. The loop just ends there, and the caller's next step or assertion
        // fails instead.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // With no task queued, it sleeps so background threads such as the downloader can post
            // work. idle() is never used because it would not return.
            if (looper.nextScheduledTaskTime.toMillis() > 0) looper.runOneTask() else Thread.sleep(5)
        }
    }

    private fun openFirstPet(): PetDetailAct {
        val petAct = Robolectric.buildActivity(PetAct::class.java).setup().get()
        val list = petAct.findViewById<RecyclerView>(R.id.petList)
        // Waits for the list to load from the stub server and bind its first row.
        until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric does not start activities, so the detail page is built from the intent
        // PetAct started.
        val detail = Robolectric.buildActivity(PetDetailAct::class.java, shadowOf(petAct).nextStartedActivity).setup().get()
        val pet = detail.findViewById<PetView4Act>(R.id.petView)
        // the download service the app starts (unless it is running), started as Android starts it
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Either the download service is started or the animation is already loaded, in which case
        // no service comes.
        until { app.peekNextStartedService() != null || pet.lottieAnimationView.composition != null }
        app.nextStartedService?.let {
            // Runs the service as Android would: created, then started with flags 0 and start id
            // 1.
            Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, it).create().startCommand(0, 1)
        }
        until { pet.lottieAnimationView.composition != null }
        // Stops the choreographer from running frames on its own while the pet is shown; tearDown
        // undoes this.
        ShadowChoreographer.setPaused(true)
        return detail
    }

    /** A finger down on the pet's window at 500,500, moved to [x],[y] and lifted there. */
    private fun touch(view: View, x: Float, y: Float) {
        // Events 0, 10 and 20 ms apart; a move to 500,500 is a tap, anything else a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Adopts the list's first pet from its page, with ads off, and waits for its float window. */
    private fun adoptFirstPet(): PetBean {
        AdManager.disableAd()
        // Grants the overlay permission so the pet's float window can be added.
        ShadowSettings.setCanDrawOverlays(true)
        val detail = openFirstPet()
        // Set by the detail page for the pet it shows.
        val pet = PetDetailAct.currentPet!!
        detail.findViewById<TextView>(R.id.tvOpenPet).performClick()
        // The pet counts as adopted once PetManager lists a window for it.
        until { PetManager.getPets().any { it.pet.id == pet.id } }
        return pet
    }

    /** The windows on the screen that show [text]. */
    private fun windowsShowing(text: String?) = WindowInspector.getGlobalWindowViews().filter { (it as? TextView)?.text?.toString() == text }

    @Test
    fun petListOpensAPetWithItsAnimation() {
        val detail = openFirstPet()
        val pet = PetDetailAct.currentPet!!
        assertTrue(PetManager.getAnimFile(pet, PetAnimLottie.LEFT_ANIM).exists())
        assertNotNull(detail.findViewById<PetView4Act>(R.id.petView).lottieAnimationView.composition)
    }

    @Test
    fun adoptedPetIsShownNamedOnATapListedInMyPetsAndRemoved() {
        val pet = adoptFirstPet()
        val window = PetManager.getPets().first { it.pet.id == pet.id }
        assertNotNull(window.parent) // in its float window
        // A 300 px drag must not open the name dialog.
        touch(window, 200f, 500f) // a drag
        assertTrue(windowsShowing(pet.wallpaperName).isEmpty())
        touch(window, 500f, 500f) // a tap
        windowsShowing(pet.wallpaperName).single().performClick() // its dialog, closed by a tap

        val myPets = Robolectric.buildActivity(MyPetAct::class.java).setup().get()
        val list = myPets.findViewById<RecyclerView>(R.id.myPetList)
        // Measured and laid out by hand so the list creates its rows at a 1080 x 1920 size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvPetName).text == pet.wallpaperName }
        row.findViewById<View>(R.id.tvRemovePet).performClick()
        // Runs the work the remove posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PetManager.getPets().any { it.pet.id == pet.id })
        assertFalse(PetManager.getSavedPets().any { it.id == pet.id })
        // The list then holds exactly the pets still running.
        assertEquals(PetManager.getPets().size, list.adapter!!.itemCount)
    }

    @Test
    fun petSwitchShowsOnWhileThePetRunsAndATapPausesIt() {
        val pet = adoptFirstPet()

        val petAct = Robolectric.buildActivity(PetAct::class.java).setup().get()
        val switch = petAct.findViewById<TextView>(R.id.cbPetSwitch)
        // constantState compares the drawable's source, not the instance.
        assertSame(petAct.getDrawable(R.mipmap.ic_switch_open_pet)!!.constantState, switch.background.constantState)
        switch.performClick()
        assertTrue(PetManager.isPaused())
        // Pausing takes the pet's window off the screen.
        assertNull(PetManager.getPets().first { it.pet.id == pet.id }.parent) // its window is gone
        assertSame(petAct.getDrawable(R.mipmap.ic_switch_close_pet)!!.constantState, switch.background.constantState)
    }
}

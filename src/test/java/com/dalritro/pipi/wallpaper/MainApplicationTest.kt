package com.dalritro.pipi.wallpaper

import android.os.Looper
import android.view.inspector.WindowInspector
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetView4Float
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import unnamed.PetManager

/** The app's start brings back the pets saved before it was closed, on the screen. */
@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @After
    fun tearDown() {
        // A JVM-wide property: cleared so that tests run later in the same JVM start without it.
        System.clearProperty("robolectric.bindRealServices")
        ShadowChoreographer.setPaused(false)
        SPUtils.getInstance().clear() // utilcode keeps its store across tests: no saved pets for the next app start
        forgetThePets()
    }

    @Test
    fun savedPetsComeBackOnTheScreenWhenTheAppStarts() {
        // Set before the app starts, because onCreate below is what runs with it; tearDown clears
        // it again.
        System.setProperty("robolectric.bindRealServices", "true")
        ShadowChoreographer.setPaused(true) // the pets walk for ever
        val app = RuntimeEnvironment.getApplication() as MainApplication
        PetManager.savePets(listOf(PetView4Float(app, PetBean().apply { id = 7; wallpaperName = "cat" })))

        app.onCreate()
        // Runs the work the start posted, so the pets are back before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(7), PetManager.getPets().map { it.pet.id })
        assertTrue(WindowInspector.getGlobalWindowViews().containsAll(PetManager.getPets())) // each in its float window
    }
}

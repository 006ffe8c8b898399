/*
 * Runs LandingWallpaperFragment in a Robolectric host activity against the StubServerRule server.
 * It checks two lifecycle paths: that the tab ViewPager2 has an adapter again after a back-stack
 * replace destroys the fragment's view and popping the stack rebuilds it, and that destroying the
 * activity before the category answer arrives throws nothing.
 */
package com.dalritro.pipi.wallpaper.landing

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The landing tab page of category tabs. */
@RunWith(RobolectricTestRunner::class)
class LandingWallpaperFragmentTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun comingBackFromTheBackStackShowsThePagesAgain() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val landing = LandingWallpaperFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        // The condition never holds, so this waits out the 2,000 ms limit and gives the category
        // request time to answer.
        idleUntil(2_000) { false }

        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        host.supportFragmentManager.executePendingTransactions()
        // Popping rebuilds the fragment's view, so the assertion checks the newly created
        // ViewPager2.
        host.supportFragmentManager.popBackStackImmediate()

        assertNotNull(landing.requireView().findViewById<ViewPager2>(R.id.baseTabViewPager).adapter)
    }

    @Test
    fun leavingBeforeTheCategoriesArriveDoesNotCrash() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, LandingWallpaperFragment()).commitNow()
        // The host activity is torn down first; the test passes if delivering the late answer
        // afterwards throws nothing.
        controller.pause().stop().destroy()
        idleUntil(2_000) { false }
    }
}

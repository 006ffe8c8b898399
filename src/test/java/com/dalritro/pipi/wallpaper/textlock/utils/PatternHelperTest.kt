package com.dalritro.pipi.wallpaper.textlock.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PatternHelperTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
    }

    private fun draw(helper: PatternHelper, pattern: List<Int>): LockViewState? {
        var state: LockViewState? = null
        helper.checkDrawLine(pattern) { state = it }
        return state
    }

    private fun unlock(helper: PatternHelper, pattern: List<Int>): LockViewState? {
        var state: LockViewState? = null
        helper.checkUnlock(pattern) { state = it }
        return state
    }

    @Test
    fun settingThePatternTwiceSavesItAndUnlocksWithIt() {
        val helper = PatternHelper()
        assertEquals(LockViewState.FINISH_DRAW_LINE_FOR_FIRST, draw(helper, listOf(0, 1, 2, 5)))
        assertEquals(LockViewState.FINISH_DRAW_LINE_FOR_SECOND, draw(helper, listOf(0, 1, 2, 5)))

        val lockScreen = PatternHelper()
        assertEquals(LockViewState.SUCCESS_UNLOCK, unlock(lockScreen, listOf(0, 1, 2, 5)))
        assertEquals(LockViewState.ERROR_UNLOCK, unlock(lockScreen, listOf(0, 1, 2)))
    }

    @Test
    fun aDifferentSecondDrawingIsRefusedAndNothingIsSaved() {
        val helper = PatternHelper()
        draw(helper, listOf(0, 4, 8))
        assertEquals(LockViewState.ERROR_DRAW_LINE_FOR_SECOND, draw(helper, listOf(2, 4, 6)))
        assertEquals(LockViewState.ERROR_UNLOCK, unlock(PatternHelper(), listOf(0, 4, 8)))

        helper.reset()
        assertEquals(LockViewState.FINISH_DRAW_LINE_FOR_FIRST, draw(helper, listOf(2, 4, 6)))
    }
}

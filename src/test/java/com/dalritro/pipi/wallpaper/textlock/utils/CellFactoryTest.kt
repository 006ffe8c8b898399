package com.dalritro.pipi.wallpaper.textlock.utils

import android.app.Application
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CellFactoryTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun cellsFormAThreeByThreeGridCentredInTheView() {
        val cells = CellFactory.createCells(300, 300, 0, 0, 0, 0)
        assertEquals(9, cells.size)
        val centre = cells[4]
        assertEquals(1, centre.x)
        assertEquals(1, centre.y)
        assertEquals(150f, centre.centerX, 0.01f)
        assertEquals(150f, centre.centerY, 0.01f)
        assertEquals(2, cells[5].x)
        assertEquals(1, cells[5].y)
    }

    @Test
    fun aCellTextThatIsSetIsDrawnInTheNextCellsAndOutOfRangeIsIgnored() {
        CellFactory.setText(4, "锁")
        CellFactory.setText(9, "X")
        val cells = CellFactory.createCells(300, 300, 0, 0, 0, 0)
        assertEquals("锁", cells[4].text)
        assertEquals(9, CellFactory.textList.size)
    }
}

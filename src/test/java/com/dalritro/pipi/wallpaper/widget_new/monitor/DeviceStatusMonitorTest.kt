/*
 * Checks, under Robolectric, that a device-status monitor turns battery broadcasts into a
 * percentage and reads removable-volume space when it registers, and that it posts battery changes
 * on EventBus. The test class subscribes itself, so onStatus gathers the change names of each
 * posted event into changes. It registers before the monitor is built and unregisters in finally,
 * because the default bus outlives the test.
 */
package com.dalritro.pipi.wallpaper.widget_new.monitor

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StorageVolumeBuilder
import unnamed.DeviceStatusEvent
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeviceStatusMonitorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val changes = mutableListOf<String>()

    @Subscribe
    fun onStatus(event: DeviceStatusEvent) {
        changes.addAll(event.getChanges())
    }

    /**
     * The scale is 200, so level 100 should read as 50 and level 150 as 75, the type values
     * asserted below.
     */
    private fun battery(level: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 200)

    @Test
    fun batteryBroadcastsUpdateTheStatusAndPostAnEvent() {
        // The sticky broadcast goes out before the monitor registers, so registration receives it
        // as the current state; the first assertion therefore needs no looper idling.
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(battery(100))
        EventBus.getDefault().register(this)
        try {
            val monitor = DeviceStatusMonitor()
            monitor.registerReceivers(context)
            assertEquals(50, monitor.getStatusCopy().type)

            // Drops anything posted during registration, so only the second broadcast's events are
            // checked.
            changes.clear()
            context.sendBroadcast(battery(150))
            // A normal broadcast is only delivered once the main looper runs.
            ShadowLooper.idleMainLooper()
            assertEquals(75, monitor.getStatusCopy().type)
            assertTrue(changes.contains(DeviceStatusMonitor.BATTERY))
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun registeringFillsTheStorageBeforeAnyBatteryBroadcast() {
        val card = File("/storage/sdcard1")
        // Adds a mounted SD card whose StatFs stats come next; registerStats takes total, free and
        // available blocks, which the assertions scale by BLOCK_SIZE.
        shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("sdcard1", card, "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build())
        ShadowStatFs.registerStats(card, 1000, 600, 500)
        val monitor = DeviceStatusMonitor()
        // No battery broadcast is sent, so sdCardSpace must be filled by registration alone.
        monitor.registerReceivers(context)
        val sdCard = monitor.getStatusCopy().sdCardSpace
        assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, sdCard.getTotal())
        assertEquals(500L * ShadowStatFs.BLOCK_SIZE, sdCard.getAvailable())
    }
}

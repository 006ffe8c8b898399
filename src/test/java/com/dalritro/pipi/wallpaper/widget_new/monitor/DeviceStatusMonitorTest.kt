package com.dalritro.pipi.wallpaper.widget_new.monitor

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.DeviceStatusEvent

@RunWith(RobolectricTestRunner::class)
class DeviceStatusMonitorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val changes = mutableListOf<String>()

    @Subscribe
    fun onStatus(event: DeviceStatusEvent) {
        changes.addAll(event.getChanges())
    }

    private fun battery(level: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 200)

    @Test
    fun batteryBroadcastsUpdateTheStatusAndPostAnEvent() {
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(battery(100))
        EventBus.getDefault().register(this)
        try {
            val monitor = DeviceStatusMonitor()
            monitor.registerReceivers(context)
            assertEquals(50, monitor.getStatusCopy().type)

            changes.clear()
            context.sendBroadcast(battery(150))
            ShadowLooper.idleMainLooper()
            assertEquals(75, monitor.getStatusCopy().type)
            assertTrue(changes.contains(DeviceStatusMonitor.BATTERY))
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun registeringFillsTheStorageBeforeAnyBatteryBroadcast() {
        val monitor = DeviceStatusMonitor()
        monitor.registerReceivers(context)
        assertTrue(monitor.getStatusCopy().sdCardSpace.getTotal() > 0)
    }
}

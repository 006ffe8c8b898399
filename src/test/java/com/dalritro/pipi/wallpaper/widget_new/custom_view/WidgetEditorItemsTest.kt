/*
 * Builds each widget editor config view directly and drives it through its own widgets. Each case
 * checks that the user's choice is written into the EditConfig instance handed to the view, and
 * that the view's listener is told about it. The cases cover the wooden fish sound list, the
 * memorial day cycle radio group, the add tile of a picture row, and the air conditioner effect
 * checkbox. Only the picture row needs a real activity, because it lays out nested lists and
 * starts the picker activity.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerEditView
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The widget editor's config items write the user's choice into the widget's config and tell the panel. */
@RunWith(RobolectricTestRunner::class)
class WidgetEditorItemsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pickingAWoodenFishSoundWritesItIntoTheConfigAndReportsIt() {
        val view = WoodenFishSoundListView(context)
        // Starting on Crisp means a pick of Bright is a visible change.
        val config = EditConfig.WoodenFishSound(WoodenFishSound.Crisp.soundName)
        view.setSelectedSound(config)
        var reported: String? = null
        view.listener = object : WoodenFishSoundListView.SoundSelectionListener {
            override fun onSoundSelected(soundName: String) {
                reported = soundName
            }
        }

        @Suppress("UNCHECKED_CAST")
        val adapter = view.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<String, *>
        // Calls the adapter's click listener directly with position 2, without any layout, so the
        // test also fixes that position 2 of the list is Bright.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, view, 2)

        // The bound config object itself is changed, not a copy.
        assertEquals(WoodenFishSound.Bright.soundName, config.soundName)
        assertEquals(WoodenFishSound.Bright.soundName, reported)
    }

    @Test
    fun memorialDayCycleFollowsTheCheckedButtonAndBindingAloneReportsNothing() {
        val view = MemorialDaySettingView(context)
        val setting = EditConfig.MemorialDaySetting(cycleTime = 0, time = 0L)
        var changes = 0
        view.listener = object : MemorialDaySettingView.DataChangeListener {
            override fun onDataChanged() {
                changes++
            }
        }
        // Binding must not count as a change: the listener stays at zero.
        view.bindSetting(setting)
        assertEquals(0, changes)

        view.findViewById<RadioGroup>(R.id.rgCycleTime).check(R.id.rbPreMonth)
        // Checking the previous-month button writes cycle 2 into the setting and reports exactly
        // one change.
        assertEquals(2, setting.cycleTime)
        assertEquals(1, changes)

        // Rebinding a new setting with a different cycle still reports nothing.
        view.bindSetting(EditConfig.MemorialDaySetting(cycleTime = 3, time = 0L))
        assertEquals(1, changes)
    }

    @Test
    fun tappingTheAddTileOfAPictureRowOpensThePicker() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MultiPhotoSelectView(host)
        host.setContentView(view)
        // One picture row allowing up to three photos, with none chosen yet.
        view.setConfig(EditConfig.MultiPhotoSelect(arrayListOf(MultiPhotoListBean(maxNum = 3))))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores a tap within 600 ms of the clock's start

        val row = view.findViewById<RecyclerView>(R.id.rvMultiPhotos).findViewHolderForAdapterPosition(0)!!.itemView
        // The first tile of the first row is the add tile, because no photos are chosen.
        row.findViewById<RecyclerView>(R.id.rvItemList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The picker opens as an activity started from the host, read from Robolectric's record of
        // the next started activity.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
    }

    @Test
    fun tickingTheAirConditionerEffectWritesItIntoTheConfigAndReportsIt() {
        val view = AirConditionerEditView(context)
        // Both flags start false, so a single click on the checkbox must turn `effect` on.
        val config = EditConfig.AirConditioner(control = false, effect = false)
        view.bindConditioner(config)
        var reported: Boolean? = null
        view.listener = object : AirConditionerEditView.EditListener {
            override fun onControlTapped() {}
            override fun onOpenTapped() {}
            override fun onEffectChanged(new: Boolean) {
                reported = new
            }
            override fun onPreviewTapped() {}
        }

        // performClick toggles the checkbox from unchecked to checked, which should write true
        // into the config and report it.
        view.findViewById<CheckBox>(R.id.cbEffect).performClick()

        assertTrue(config.effect)
        assertEquals(true, reported)
    }
}

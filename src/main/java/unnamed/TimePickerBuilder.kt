package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import com.dalritro.pipi.wallpaper.R
import java.util.Calendar
import java.util.Date

/**
 * Builds a date picker shown in a dialog. The layout given to setLayoutRes holds the year, month
 * and day wheels (npYear, npMonth, npDay) and their labels; setType's first three flags show or
 * hide those wheels. On returnData the picked date goes to the callback.
 */
class TimePickerBuilder(private val context: Context, private val onTimeSelect: (Date, View) -> Unit) {
    /**
     * Stays 0 until setLayoutRes is called; build inflates it, so setLayoutRes must come first.
     */
    private var layoutRes = 0
    private var onCustomLayout: ((View) -> Unit)? = null
    /**
     * Year, month and day are shown by default. Only the first three flags are ever read.
     */
    private var type = booleanArrayOf(true, true, true, false, false, false)
    /**
     * Defaults to the moment the builder is made.
     */
    private var date: Calendar = Calendar.getInstance()
    private var dialogMode = false
    private var outSideCancelable = true
    private var cyclic = false
    private var centerLabel = true

    fun setLayoutRes(res: Int, customListener: (View) -> Unit) = apply {
        layoutRes = res
        onCustomLayout = customListener
    }

    /** Which of year, month, day, hours, minutes, seconds are picked. */
    fun setType(type: BooleanArray) = apply { this.type = type }

    fun setDate(date: Calendar) = apply { this.date = date }

    /** Shows the picker as a dialog window. */
    fun isDialog(dialog: Boolean) = apply { dialogMode = dialog }

    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }

    /** Whether the wheels wrap around. */
    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

    /** Whether the unit labels are shown beside the wheels. */
    fun isCenterLabel(center: Boolean) = apply { centerLabel = center }

    fun build(): TimePickerView {
        // Inflated with no parent, so the root's own layout_ attributes are not applied.
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        val picker = TimePickerView(context, view, onTimeSelect, dialogMode, outSideCancelable)
        picker.setup(type, date, cyclic, centerLabel)
        // Runs after setup, so the custom code sees wheels that are already filled and can change
        // them.
        onCustomLayout?.invoke(view)
        return picker
    }
}

class TimePickerView internal constructor(
    context: Context,
    private val contentView: View,
    private val onTimeSelect: (Date, View) -> Unit,
    dialogMode: Boolean,
    outSideCancelable: Boolean
) {
    val dialog: Dialog = Dialog(context).apply {
        setContentView(contentView)
        setCanceledOnTouchOutside(outSideCancelable)
        // The transparent window background applies only when not in dialog mode.
        if (!dialogMode) window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    private val npYear: NumberPicker = contentView.findViewById(R.id.npYear)
    private val npMonth: NumberPicker = contentView.findViewById(R.id.npMonth)
    private val npDay: NumberPicker = contentView.findViewById(R.id.npDay)

    internal fun setup(type: BooleanArray, date: Calendar, cyclic: Boolean, centerLabel: Boolean) {
        // A date outside 1900 to 2100 is clamped by NumberPicker to the nearest end of the range.
        npYear.minValue = 1900
        npYear.maxValue = 2100
        npMonth.minValue = 1
        npMonth.maxValue = 12
        npYear.value = date.get(Calendar.YEAR)
        // Calendar months count from 0, so January (0) shows as 1; returnData subtracts the 1
        // again.
        npMonth.value = date.get(Calendar.MONTH) + 1
        // Must come before the day is set, since a day wheel still at its default range would
        // clamp e.g. 31 down.
        updateDays()
        npDay.value = date.get(Calendar.DAY_OF_MONTH)
        npYear.setOnValueChangedListener { _, _, _ -> updateDays() }
        npMonth.setOnValueChangedListener { _, _, _ -> updateDays() }
        val wheels = listOf(npYear to R.id.tvYearLabel, npMonth to R.id.tvMonthLabel, npDay to R.id.tvDayLabel)
        wheels.forEachIndexed { i, (wheel, labelId) ->
            val shown = type.getOrElse(i) { true }
            wheel.wrapSelectorWheel = cyclic
            wheel.visibility = if (shown) View.VISIBLE else View.GONE
            // A label is hidden whenever its wheel is, and a layout without that label is skipped.
            contentView.findViewById<View>(labelId)?.visibility = if (shown && centerLabel) View.VISIBLE else View.GONE
        }
    }

    private fun updateDays() {
        // Example: February 2024 gives 29 days and February 2023 gives 28. When the maximum
        // shrinks, NumberPicker lowers the day to match, e.g. 31 becomes 30 in April.
        val month = Calendar.getInstance().apply { clear(); set(npYear.value, npMonth.value - 1, 1) }
        npDay.minValue = 1
        npDay.maxValue = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun findViewById(id: Int): View = contentView.findViewById(id)

    /** Hands the picked date to the callback. */
    fun returnData() {
        val picked = Calendar.getInstance().apply {
            // clear() zeroes the time fields, so the date is midnight local time.
            clear()
            set(npYear.value, npMonth.value - 1, npDay.value)
        }
        onTimeSelect(picked.time, contentView)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}

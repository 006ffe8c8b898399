/*
 * Builds a single-choice AlertDialog from PollingIntervalEnum's values in declaration order,
 * checks the entry whose time equals current, and on a tap passes that entry to onSelected and
 * closes.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.AlertDialog
import android.content.Context
import com.dalritro.pipi.wallpaper.R

/**
 * Lets the user pick how often a picture widget turns to its next photo.
 */
class PicturePollingIntervalDialog(
    private val context: Context,
    private val current: Long,
    private val onSelected: (PollingIntervalEnum) -> Unit
) {
    enum class PollingIntervalEnum(val time: Long, val titleRes: Int) {
        ThreeSecond(3_000L, R.string.c3w_interval_3s),
        TenSecond(10_000L, R.string.c3w_interval_10s),
        OneMinute(60_000L, R.string.c3w_interval_1m),
        TenMinute(600_000L, R.string.c3w_interval_10m),
        OneHour(3_600_000L, R.string.c3w_interval_1h);

        companion object {
            /**
             * Exact match only, e.g. 10_000 gives TenSecond and 5_000 gives null.
             */
            fun fromTime(time: Long): PollingIntervalEnum? = values().firstOrNull { it.time == time }
        }
    }

    fun show() {
        // One array gives both the titles and the picked entry, so which is an index into it.
        val items = PollingIntervalEnum.values()
        // If current matches no entry, indexOfFirst gives -1 and the dialog opens with no row
        // checked.
        AlertDialog.Builder(context)
            .setTitle(R.string.c3w_polling_interval)
            .setSingleChoiceItems(
                items.map { context.getString(it.titleRes) }.toTypedArray(),
                items.indexOfFirst { it.time == current }
            ) { dialog, which ->
                onSelected(items[which])
                // Dismissed after the callback, so onSelected runs while the dialog is still
                // showing.
                dialog.dismiss()
            }
            .show()
    }
}

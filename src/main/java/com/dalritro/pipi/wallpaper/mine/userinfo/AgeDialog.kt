/*
 * Bottom popup that shows the age strings from data in a two-column grid and lets the user pick
 * one. On confirm it sends the pick in a JSON object to AnalyticsReporter.reportAge, with itself
 * as the callback. The reply comes through onSuccess or onFailure, which pass the age or null to
 * listener, show a toast and dismiss. Closing passes null instead. isSubmitting records that a
 * submit started, so onDismiss shows its toast only when the popup closes without one.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

import org.json.JSONObject

import unnamed.AdCallbacks
import unnamed.AgeCallback
import unnamed.AnalyticsReporter
import unnamed.StringDecoder

class AgeDialog(
    context: Context,
    var data: ArrayList<String>,
    var listener: AgeCallback?
) : BaseBottomPopupView(context), AdCallbacks.AdRequestCallback {
    private var selectedAge: String? = null
    private var selectedIndex = 0
    private var isSubmitting = false
    var mContext = context
    private val adapter = AgeAdapter()

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.ageRecyclerView).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@AgeDialog.adapter
        }

        adapter.setList(data)

        findViewById<ImageView>(R.id.close).setOnClickListener {
            listener?.onResult(null)
            dismiss()
        }
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            // submitAge runs before dismiss, so isSubmitting is already true when onDismiss checks
            // it.
            submitAge()
            dismiss()
        }
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            selectedIndex = position
            adapter.refreshCheckedItem(position)
            selectedAge = clickedAdapter.data[position] as String
        }
        // Preselects the entry at selectedIndex 0, so confirming without any click still sends the
        // first age. An empty data list would throw here.
        selectedAge = adapter.data[selectedIndex]
    }

    private fun submitAge() {
        isSubmitting = true
        val json = JSONObject().apply {
            put(StringDecoder.decode("TFNQdFdFVg=="), selectedAge)
        }
        AnalyticsReporter().reportAge(json, this)
    }

    override fun onFailure(json: JSONObject?) {
        listener?.onResult(null)
        Toast.makeText(
            context,
            StringDecoder.decode("yomk14mq0JyF3JmR2oyo04yM3Yqp3bW51L2c3ZCFxYCQ"),
            Toast.LENGTH_SHORT
        ).show()
        this.dismiss()
    }

    override fun onSuccess(json: JSONObject?) {
        listener?.onResult(selectedAge)
        Toast.makeText(context, StringDecoder.decode("xZqL14+Y07Ck0aer"), Toast.LENGTH_SHORT).show()
        this.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!isSubmitting) Toast.makeText(
            context,
            StringDecoder.decode("y7ad1q6c3Li90qad0ImG34u8"),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_age
}

/*
 * Lists a theme's widgets in a vertical RecyclerView and shows tvGuide as underlined text that
 * opens a widget tutorial dialog when tapped. The adapter is created lazily from theme on first
 * use in onInitView, so theme must be set before then; later changes to theme do not reach it.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget.WidgetListAdapter

import unnamed.DialogHelper
import unnamed.StringDecoder

class ThemeSetWidgetItemFragment : BaseFragment()  {
    var theme: ThemeBean? = null

    val adapter by lazy {
        WidgetListAdapter(theme = theme)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    override fun onInitView() {
        super.onInitView()
        (findCachedView(R.id.rcvList) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@ThemeSetWidgetItemFragment.adapter
        }

        // If theme or its widget list is null, the adapter gets no data.
        theme?.widgets?.apply {
            adapter.setList(this)
        }

        // SpanUtils underlines the decoded guide text, and create() writes the styled text into
        // tvGuide.
        SpanUtils.with(findCachedView(R.id.tvGuide) as TextView)
        .append(StringDecoder.decode("yK+L1pKx06Se0YO93ZO3072I0pWh3aiS3Yqq")).setUnderline()
        .create()
    }

    override fun onLoadData() {
        super.onLoadData()
        (findCachedView(R.id.tvGuide) as TextView).setOnClickListener { DialogHelper.widgetCourse(requireContext()) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_theme_set_widget_item
    private fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)
}

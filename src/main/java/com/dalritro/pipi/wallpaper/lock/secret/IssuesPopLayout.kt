/*
 * Shows six IssuesEnum entries in a vertical RecyclerView and reports a tapped entry, or a tap on
 * the close view, to an IssuesPopListener. All setup is deferred through post: init inflates the
 * child layout, attaches the adapter, binds clicks, then loads the data. The listener is read only
 * at click time, so setListener works before or after setup.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

import kotlinx.android.synthetic.main.layout_text_lock_secret_protection_issues_pop_list.view.*

class IssuesPopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    // Null until setListener is called; both handlers use safe calls, so taps with no listener do
    // nothing.
    private var listener: IssuesPopListener? = null
    private val adapter = IssuesSelectAdapter()

    private fun initRecyclerView() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_text_lock_secret_protection_issues_pop_list, this)
        // The synthetic popRecyclerView and close references resolve among this view's children,
        // so they exist only after the inflate above, and bindListeners must run after this
        // method.
        popRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        popRecyclerView.adapter = adapter
    }

    private fun bindListeners() {
        // The position indexes the adapter's own data, which loadIssues fills only with IssuesEnum
        // values.
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            listener?.onSelect(itemAdapter.data[position] as IssuesEnum)
        }
        close.setOnClickListener {
            listener?.onClose()
        }
    }

    private fun loadIssues() {
        val list = mutableListOf<IssuesEnum>()
        // The order of these adds is the order the rows appear.
        list.add(IssuesEnum.issues_1)
        list.add(IssuesEnum.issues_2)
        list.add(IssuesEnum.issues_3)
        list.add(IssuesEnum.issues_4)
        list.add(IssuesEnum.issues_5)
        list.add(IssuesEnum.issues_6)
        adapter.setNewData(list)
    }

    init {
        // Queues init to run after the constructor returns rather than during construction.
        post {
            init()
        }
    }

    private fun init() {
        initRecyclerView()
        bindListeners()
        loadIssues()
    }

    fun setListener(listener: IssuesPopListener) {
        this.listener = listener
    }


    interface IssuesPopListener {
        fun onSelect(issues: IssuesEnum)
        fun onClose()
    }

    inner class IssuesSelectAdapter :
        BaseQuickAdapter<IssuesEnum, BaseViewHolder>(R.layout.item_text_lock_secret_protection_issues_pop_list) {
        override fun convert(helper: BaseViewHolder, item: IssuesEnum) {
            // Each row shows the enum's key text.
            helper.itemView.findViewById<TextView>(R.id.textDetail).text = item.key
        }
    }

}

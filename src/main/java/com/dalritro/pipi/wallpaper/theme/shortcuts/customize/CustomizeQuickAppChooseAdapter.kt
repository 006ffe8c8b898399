/*
 * Fills one row of the app-choosing list from a CustomizeQuickBean: the app icon and name, a
 * background color picked by beenSelected, and a letter header that is shown only for the row
 * flagged firstPingYin. Each check sets its view in both branches because BaseQuickAdapter reuses
 * row views, so a recycled row never keeps the previous row's state.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

/**
 * 自定义QuickIcon中app名称列表的适配器
 */
class CustomizeQuickAppChooseAdapter : BaseQuickAdapter<CustomizeQuickBean, BaseViewHolder>(
    R.layout.item_customize_quick_choose_app_list
) {

    override fun convert(holder: BaseViewHolder, bean: CustomizeQuickBean) {

        holder.itemView.apply {
            //app图标
            findViewById<ImageView>(R.id.chooseAppListIcon).setImageDrawable(bean.appIcon)
            //app名称
            findViewById<TextView>(R.id.chooseAppListName).text = bean.appName
            //是否被选中
            if (bean.beenSelected) {
                // A selected row gets this color, and every other row gets the color below, so the
                // highlight follows beenSelected when views are reused.
                findViewById<ConstraintLayout>(R.id.chooseAppListLayout).setBackgroundColor(
                    Color.parseColor(StringDecoder.decode("DnJzdApyDXwM")))
            }else {
                findViewById<ConstraintLayout>(R.id.chooseAppListLayout).setBackgroundColor(
                    Color.parseColor(StringDecoder.decode("DnJzdnRwc35y")))
            }
            //该app名称是否为首字母开通的名称
            if (bean.firstPingYin) {
                // The header shows bean.pingYin only on the row marked as the first app for its
                // letter, and that row groups the rows after it.
                findViewById<TextView>(R.id.chooseAppCategoryName).apply {
                    visibility = View.VISIBLE
                    text = bean.pingYin
                }
            }else {
                findViewById<TextView>(R.id.chooseAppCategoryName).apply {
                    // Clearing the text as well as hiding the view keeps an old letter from coming
                    // back on a recycled row.
                    visibility = View.GONE
                    text = ""
                }
            }
        }
    }
}

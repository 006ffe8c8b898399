package unnamed

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar
import java.util.Calendar

class HeaderViewBinder {
    fun bindViews(view: View) {
        view.findViewById<TextView>(R.id.tvTodayStep).text = StepCounter.instance().toString()

        val tvMonthLast = view.findViewById<TextView>(R.id.tvMonthLast)
        val pbMonthLast = view.findViewById<SimpleHorizontalProgressBar>(R.id.pbMonthLast)
        val mgr = LauncherUtils.instance
        tvMonthLast.text = StringDecoder.instance("") + mgr.getRemainingDaysInMonth().toString() + ""
        pbMonthLast.setProgress(mgr.getMonthProgress())

        view.findViewById<TextView>(R.id.tvDate).text =
            mgr.getChineseNumber(TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1) +
                    StringDecoder.instance("") +
                    mgr.getChineseNumber(TimeUtils.getValueByCalendarField(Calendar.DAY_OF_MONTH)) +
                    ""
    }
}

/*
 * Lets the user build a list of rows, each pairing a target app package with a themed icon and
 * label, and passes the complete rows to ShortcutsManager. onCreateViews registers with EventBus
 * and ShortcutsManager and adds a footer with an add button, and onDestroy undoes both
 * registrations. onInitView binds the list and may show a tutorial dialog. Rows are edited by
 * position in adapter.data through the QuickIconListener callbacks resetBean and updateBean, and
 * the confirm button collects the finished rows. Most taps also send a tracking event.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.detail.elment.RequestPermissionDialog
import com.dalritro.pipi.wallpaper.theme.guide.CustomizeIconDialog
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import kotlinx.android.synthetic.main.activity_user_customize_quick_icon.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogBuilder
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.MessageEvent
import unnamed.QuickIconListener
import unnamed.SettingsManager
import unnamed.StringDecoder

class UserCustomizeQuickIconActivity : BaseActivity(), QuickIconListener {

    /**
     * Built in init, so it already exists when onCreateViews attaches the footer to it.
     */
    private val adapter: CustomizeQuickIconAdapter
    /**
     * Set only in onCreateViews, while setupBackButton dereferences it with !!, so onCreateViews
     * has to run before setupBackButton.
     */
    private var loadMoreView: View? = null

    init {
        adapter = CustomizeQuickIconAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_customize_quick_icon
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun onCreateViews() {
        super.onCreateViews()
        // Paired with the unregister calls in onDestroy, because EventBus keeps a reference to
        // each registered subscriber until it is unregistered.
        EventBus.getDefault().register(this)
        ShortcutsManager.register(this)
        loadMoreView =
            LayoutInflater.from(this).inflate(R.layout.layout_user_customize_quick_icon_load_more, null)
        adapter.addFooterView(loadMoreView!!)
        adapter.setActivity(this)
    }

    override fun onInitView() {
        super.onInitView()
        customizeQuickIconRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        customizeQuickIconRecyclerView.adapter = adapter
        // The same decoded text is also used as the event label when this hint is tapped.
        val hintString: CharSequence = StringDecoder.decode("yK+L1pKx06Se0YO93ZO3072I0pWh3aiS3Yqq")
        SpanUtils.with(hintTextView).append(hintString).setUnderline().create()
        loadTutorial()
    }

    private fun loadTutorial() {
        // The dialog can't be cancelled. Its callback either plays the end animation and hides the
        // tutorial entry when the animation finishes (close true), or shows the entry again (close
        // false).
        if (SettingsManager.isTutorialEnabled) {
            customizeQuickIconTutorial.visibility = View.GONE
            DialogBuilder(this).setCancelable(false)
                .setView(CustomizeIconDialog(this) { close ->
                    if (close) {
                        guideEndAnimation.visibility = View.VISIBLE
                        // A new listener is added each time the callback gets true, so any earlier
                        // listeners also run when the animation ends.
                        guideEndAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                customizeQuickIconTutorial.visibility = View.GONE
                            }
                        })
                        guideEndAnimation.playAnimation()
                    } else {
                        customizeQuickIconTutorial.visibility = View.VISIBLE
                    }
                }).show()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ShortcutsManager.unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread and only records a tracking event, without reading anything from the
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ho: MessageEvent) {
        EventTracker.trackEvent(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildEvent(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xbOf1Zys0YG90baK05C1"),
                StringDecoder.decode("yJq82JGz07Ck0aer"),
                StringDecoder.decode("xbOf1bie3Z+S0aKl")
            )
        )
    }

    /**
     * Fires on every start, so coming back to this screen records the event again.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.trackEvent(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildEvent(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xbOf1Zys0YG90baK05C1"),
                action = StringDecoder.decode("y6+o1be/")
            )
        )
    }

    // Adds one empty row, or two when the list holds at most one row.
    override fun onLayoutReady() {
        // Example: with 0 rows, two blank beans go in through a single addData call; with 3 rows,
        // one bean is added.
        val beans = ArrayList<CustomizeQuickBean>()
        beans.add(CustomizeQuickBean())
        if (adapter.data.size <= 1) {
            beans.add(CustomizeQuickBean())
            adapter.addData(beans)
        } else {
            adapter.addData(CustomizeQuickBean())
        }
    }

    override fun setupBackButton() {
        imgClose.setOnClickListener { v: View? ->
            finish()
        }
        customizeQuickIconConfirm.setOnClickListener { view: View? ->
            EventTracker.trackEvent(
                StringDecoder.decode("WVxQXVc="),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                    StringDecoder.decode("xbOf1Zys0YG90baK05C1"),
                    StringDecoder.decode("yJq82JGz3b+H0oy43K2Q"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            saveShortcuts()
        }
        // The footer's add button reuses onLayoutReady to append blank rows.
        loadMoreView!!.findViewById<View>(R.id.addAppIconView).setOnClickListener { view: View? ->
            EventTracker.trackEvent(
                StringDecoder.decode("WVxQXVc="),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                    StringDecoder.decode("xbOf1Zys0YG90baK05C1"),
                    StringDecoder.decode("y4OO1biW"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            onLayoutReady()
        }
        hintTextView.setOnClickListener { view: View? ->
            EventTracker.trackEvent(
                StringDecoder.decode("WVxQXVc="),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                    StringDecoder.decode("xbOf1Zys0YG90baK05C1"),
                    StringDecoder.decode("yK+L1pKx06Se0YO93ZO3072I0pWh3aiS3Yqq"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            // Tapping the underlined hint opens the permission dialog.
            DialogBuilder(this).setView(RequestPermissionDialog(this)).show()
        }
        customizeQuickIconTutorial.setOnClickListener { view: View? ->
            EventTracker.trackEvent(
                StringDecoder.decode("WVxQXVc="),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                    StringDecoder.decode("xbOf1Zys0YG90baK05C1"),
                    StringDecoder.decode("xZOz2ZCn062t04W/"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            DialogHelper.customIconCourse(this, true)
        }
    }

    /**
     * position must be a valid index into adapter.data, or the lookup throws. The row goes back to
     * its blank state, with package, icons and selection cleared and the two placeholder names
     * restored, and then the whole list is redrawn.
     */
    override fun resetBean(position: Int) {
        val appBean = adapter.data[position]
        appBean.appPackName = null
        appBean.appIcon = null
        appBean.appName = StringDecoder.decode("yLqq1amI05iz")
        appBean.beenSelected = false
        appBean.themeAppIcon = null
        appBean.themeAppName = StringDecoder.decode("y6KF1amI05iz")
        adapter.notifyDataSetChanged()
    }

    /**
     * Copies only the fields that are non-empty (strings) or non-null (icons), so a partial bean,
     * such as one with only themeAppIcon set, leaves the row's other values untouched. This method
     * never clears a field; resetBean does that.
     */
    override fun updateBean(position: Int, bean: CustomizeQuickBean) {
        val appBean = adapter.data[position]
        if (!TextUtils.isEmpty(bean.appPackName)) {
            appBean.appPackName = bean.appPackName
        }
        if (bean.themeAppIcon != null) {
            appBean.themeAppIcon = bean.themeAppIcon
        }
        if (!TextUtils.isEmpty(bean.themeAppName)) {
            appBean.themeAppName = bean.themeAppName
        }
        if (!TextUtils.isEmpty(bean.appName)) {
            appBean.appName = bean.appName
        }
        if (bean.appIcon != null) {
            appBean.appIcon = bean.appIcon
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Turns every complete row into an AppInfoBean and enqueues them all in one call. Incomplete
     * rows are skipped without notice.
     */
    private fun saveShortcuts() {
        val beans = adapter.data
        val list = ArrayList<AppInfoBean>()
        for (i in beans.indices) {
            val bean = beans[i]
            if (!isBeanComplete(bean)) {
                continue
            }
            val info = AppInfoBean()
            // Read separately for each row, so rows built within the same millisecond get the same
            // themeId.
            info.themeId = System.currentTimeMillis()
            // Not null here, because isBeanComplete already rejected rows with an empty theme name
            // or package.
            info.label = bean.themeAppName!!
            info.packageName = bean.appPackName!!
            // Wraps the chosen bitmap using this activity's resources, which sets the drawable's
            // density.
            info.icon = BitmapDrawable(resources, bean.themeAppIcon)
            list.add(info)
        }
        // If no row was complete, a toast is shown and nothing is handed to ShortcutsManager.
        if (list.size >= 1) {
            ShortcutsManager.enqueueAll(list)
        } else {
            ToastUtils.showShort(StringDecoder.decode("xZuC1oWN0LKU0Zeg0qSa06W224ih0amY2omu0JW4xZqL14+Y"))
        }
    }

    /**
     * A row counts as complete only when all five fields are set, including appName and appIcon,
     * which saveShortcuts doesn't copy. For example, a row with a package and a theme icon but no
     * theme name returns false.
     */
    private fun isBeanComplete(bean: CustomizeQuickBean): Boolean {
        if (TextUtils.isEmpty(bean.appPackName)) {
            return false
        }
        if (TextUtils.isEmpty(bean.themeAppName)) {
            return false
        }
        if (TextUtils.isEmpty(bean.appName)) {
            return false
        }
        return if (bean.themeAppIcon == null) {
            false
        } else bean.appIcon != null
    }
}

package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.MyWidgetFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment

import kotlinx.android.synthetic.main.activity_app_widget_select.*

import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetAddedEvent
import unnamed.WidgetSizeHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppWidgetSelectAct : BaseActivity() {

    companion object {

        val EXTRA_TITLE = StringDecoder.decode("")

        fun newIntent(context: Context, widgetId: Int, title: String): Intent {
            val intent = Intent(context, AppWidgetSelectAct::class.java)
            intent.putExtra(StringDecoder.decode(""), widgetId)
            intent.putExtra(StringDecoder.decode(""), title)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    private var widgetId = -1
    private var currentFragment : BaseFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_app_widget_select
    }

    override fun onCreateViews() {
        super.onCreateViews()
        EventBus.getDefault().register(this)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        close.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            finish()
        }
        tvGuide.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            DialogHelper.newWidgetCourse(this)
        }
    }

    override fun onInitView() {
        super.onInitView()
        intent?:return
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent){
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        widgetId = intent.getIntExtra(StringDecoder.decode(""), 0)
        val title = intent.getStringExtra(EXTRA_TITLE)?: StringDecoder.decode("")
        tvTitle.text = WidgetSizeHelper.getRatioDescription(title)
        val fm = supportFragmentManager.beginTransaction()
        if (currentFragment != null){
            fm.remove(currentFragment!!)
        }
        currentFragment = if (title == StringDecoder.decode("")){
            WidgetCategoryFragment().apply {
                setCategoryCode(StringDecoder.decode(""))
                setSuperWidgetEnabled(true)
                setWidgetPosition(widgetId)
            }
        }else{
            MyWidgetFragment().apply {
                setSourceKey(title)
                selectedCount = widgetId
                enterEditMode()
            }
        }
        if (currentFragment != null){
            fm.add(R.id.flContainer, currentFragment!!)
        }
        fm.commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetAddedEvent) {
        if (event.appWidgetId != widgetId) {
            return
        }

        val intent = Intent(StringDecoder.decode(""))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(StringDecoder.decode(""))
        startActivity(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?:return
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

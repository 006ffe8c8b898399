package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.adapter.AirpodsStyleAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView
import com.dalritro.pipi.wallpaper.widget_new.dialog.AirpodsPermissionDialog
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import kotlinx.android.synthetic.main.activity_airpods_main.*
import unnamed.ActivityContract
import unnamed.AirpodsWidgetPair
import unnamed.AppStateManager
import unnamed.DialogBuilder
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.ResultCallback3
import unnamed.StringDecoder
import unnamed.WidgetActionHandler

class AirpodsMainAct : BaseWidgetActivity(), ActivityContract {

    private val presenter: WidgetActionHandler by lazy { WidgetActionHandler().apply { setAirpodsCallbackNonNull(this@AirpodsMainAct) } }
    private val styleAdapter = AirpodsStyleAdapter()

    private var titleText = ""
    private var widgetCode = ""
    private var buttonText = ""

    companion object {
        fun start(context: Context, widgetCode: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithDetails(context: Context, widgetCode: String, titleText: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringDecoder.decode(""), titleText)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }

        fun startFromSource(context: Context, source: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringDecoder.decode(""), source)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated from saved state: restart the app through the launcher
        if (savedInstanceState != null) {
            ActivityUtils.finishAllActivities()
            val intent = Intent(this, MyLauncherActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), true)
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        refreshState()
    }

    override fun onInitView() {
        super.onInitView()
        val size =
            getDimensionPixelSize2(R.dimen.pipi_dp_360)
        wsAirpodsContainer.setForceWidgetSize(intArrayOf(size, size))
        refreshState()
        rvStyle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvStyle.adapter = styleAdapter
        SpanUtils.with(tvPreview).append(StringDecoder.decode("")).setUnderline().create()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            tvProblem.visibility = View.GONE
            tvProblemD.visibility = View.GONE
        } else {
            SpanUtils.with(tvProblemD)
                .append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode("")).setFontSize(14, true).setClickSpan(Color.parseColor(StringDecoder.decode("")),false) {
                    DialogHelper.newBluetoothCourse(this)
                }.append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .create()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        close.setOnClickListener { finish() }
        tvPreview.setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            airpodsPopView.visibility = View.VISIBLE
            airpodsPopView.show()
        }
        tvClose.setOnClickListener {
            AirpodsManager.getInstance().clearConfig()
            refreshState()
        }
        abSetting.setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            val item = styleAdapter.getSelectedItem() ?: return@setOnClickListener
            presenter.onWidgetClicked(this, bean = item.widgetInfoBean, i = 4)
        }
        airpodsPopView.onDismissListener = object : AirpodsPopView.OnDismissListener {
                override fun onDismiss() {
                    airpodsPopView.visibility = View.GONE
                }
            }
        styleAdapter.setOnItemClickListener { adapter, v, idx ->
            val item = styleAdapter.data[idx]
            if (item.widgetInfoBean.widgetCode == styleAdapter.getSelectedItem()?.widgetInfoBean?.widgetCode) return@setOnItemClickListener
            val style = styleAdapter.data[idx].airpodsStyle
            airpodsPreview.setStyle(style.resName)
            updateSelection(idx)
            reportEvent(StringDecoder.decode(""), removeUniqueButtonId = style.resName)
        }
        etName.setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
                override fun onTextChanged2(text: String) {
                    applyName(text)
                }
            })
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        AppStateManager.showProgress(act = this)
        presenter.fetchAirpodsWidgets()
    }

    override fun onWidgetListLoaded(list: ArrayList<AirpodsWidgetPair>) {
        AppStateManager.dismissProgress(this)
        if (list.isEmpty()) return
        styleAdapter.setList(list)
        val idx = list.indexOfFirst { it.widgetInfoBean.widgetCode == name }.takeIf { it >= 0 } ?: 0
        updateSelection(idx)
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onLoadFailed(errorType: Int) {
        AppStateManager.dismissProgress(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_airpods_main

    override fun showPermissionDialog(pos: Int) {
        val dialogLayout = AirpodsPermissionDialog( this, titleText, widgetCode, buttonText, object : ResultCallback3<Int> {
            override fun call(result: Int) {
                if (result == 0) saveConfig()
            }
        }
        )
        DialogBuilder.Builder(this).setView(dialogLayout).show()
    }

    private fun updateSelection(index: Int) {
        styleAdapter.setSelectedPosition(index)
        val item = styleAdapter.getSelectedItem() ?: return
        val widget = item.widgetInfoBean
        super.updateVipIcon(widget, abSetting)

        airpodsPreview.setStyle(item.widgetInfoBean.widgetCode ?: "")
        airpodsPreview.setBattery(100, true)

        airpodsPopView.setStyle(item.widgetInfoBean.widgetCode ?: "")
        airpodsPopView.setBattery(100, true)
        applyName(etName.text.toString())
        updateTexts()
    }

    private fun applyName(text: String) {
        val name = text.ifEmpty { StringDecoder.decode("") }
        airpodsPopView.setName(name)
        airpodsPreview.setName(name)
    }

    private fun reportEvent(eventType: String, buttonName: String = StringDecoder.decode(""), removeUniqueButtonId: String = "", prevPage: String = "", location: String = StringDecoder.decode("")) {
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(StringDecoder.decode(""), location, eventType, buttonName, removeUniqueButtonId, buttonText, powerStatusLabel = titleText,
                prevPage = prevPage,
                addStatus = widgetCode
            ))
    }

    private fun updateCloseVisibility() {
        val hasConfig = AirpodsManager.getInstance().hasConfig()
        tvClose.visibility = if (hasConfig) View.VISIBLE else View.GONE
    }

    private fun refreshState() {
        updateCloseVisibility()
        val config = AirpodsManager.getInstance().getConfig()
        etName.setText(config.customName)
        styleAdapter.setUsedWidgetCode(config.widgetCode)
    }

    private fun updateTexts() {
        val item = styleAdapter.getSelectedItem() ?: return
        val finalWidgetCode = item.widgetInfoBean.widgetCode ?: ""
        titleText = when (pageTitle) {
            StringDecoder.decode("") -> if (finalWidgetCode != name) StringDecoder.decode("") + name else StringDecoder.decode("") + subtitle
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
        widgetCode = finalWidgetCode
        val vipStatus = item.widgetInfoBean.vipStatus ?: 2
        buttonText = when {
            AppStateManager.hasAnyPrivilege() || vipStatus == 2 -> StringDecoder.decode("")
            vipStatus == 0 -> if (!NewAppWidgetManager.isSupported()) StringDecoder.decode("") else StringDecoder.decode("")
            vipStatus == 1 -> StringDecoder.decode("")
            else -> ""
        }
    }

    private fun saveConfig() {
        val item = styleAdapter.getSelectedItem() ?: return
        val finalWidgetCode = item.widgetInfoBean.widgetCode ?: ""
        val config = AirpodsConfig(finalWidgetCode, etName.text?.toString().orEmpty())
        AirpodsManager.getInstance().saveConfig(config)
        ToastUtils.showShort(StringDecoder.decode(""))
        refreshState()
        reportEvent("", buttonName = StringDecoder.decode(""), removeUniqueButtonId = StringDecoder.decode(""), prevPage = StringDecoder.decode(if (config.customName.isNotEmpty()) "" else ""))
    }
}

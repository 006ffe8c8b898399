/*
 * A custom RelativeLayout that hosts the text-lock setup screen. It inflates its layout and wires
 * up the text grid, the setting buttons, the app-icon row and the switches. It walks the user from
 * entering text, through drawing a line twice, to applying the lock through TextLockManager.
 * Callers chain setActivity, setWallPaperBean and setFromPage to supply the host, the wallpaper
 * whose id goes into the tracking events, and the page used for titles. The Set button drives the
 * flow, and isSettingPassword, isDrawLineMode and textLockSetDone carry progress between clicks
 * and grid callbacks until resetToInputText clears them.
 */
package com.dalritro.pipi.wallpaper.lock

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.adapter.AppIconAdapter
import com.dalritro.pipi.wallpaper.lock.dialog.PwdProtectDialog
import com.dalritro.pipi.wallpaper.lock.dialog.TextLockSelectAppDialog
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import kotlinx.android.synthetic.main.layout_text_lock_view.view.*
import org.greenrobot.eventbus.EventBus
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AppStateManager
import unnamed.DialogHelper
import unnamed.EventMessage
import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.StringDecoder
import java.util.ArrayList

class LockView@JvmOverloads constructor(context:Context,attributeSet: AttributeSet?= null)
    :RelativeLayout(context,attributeSet){
    /** 激励广告是否已发放奖励 */
    private var isSettingPassword = false
    /** 两次划线是否已完成 */
    private var isDrawLineMode = false
    /**
     * Used only as the argument to TextLockManager.getPageTitle, which supplies the content title
     * of some tracking events.
     */
    private var fromPage:String? = null
    /**
     * The host for the support-author dialog, the reward ad and setTextLock. While it is null,
     * openDetailPage and showRewardAd do nothing, so the ad path never reaches
     * handleTextLockClick.
     */
    private var hostActivity:Activity?=null
    /**
     * Its id is sent with the tracking events; a null bean is sent as the text "null" because
     * Kotlin's toString on null returns that.
     */
    private var wallPaperBean: WallPaperBean? = null
    /** 密码保护弹窗是否已完成 */
    private var textLockSetDone = false

    /**
     * Created on first access, which happens in initAppList.
     */
    private val appIconAdapter by lazy { AppIconAdapter() }
    init {
        // Makes the root consume touches from construction on, so taps do not fall through to
        // views behind it even before initView attaches the click listener.
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.layout_text_lock_view, this)

        // initView is queued rather than run here, so it runs after the constructor returns. The
        // child views already exist at that point, because inflation above is synchronous.
        post {
            initView()
        }
    }


    private fun initView() {
        // resetToInputText runs before initEvent, so its first checkbox sync happens with no
        // change listener attached and does not reach onVoiceSwitchChanged.
        resetToInputText()
        initData()
        initAppList()
        initEvent()
    }

    private fun initData() {
    }

    private fun initEvent(){
        this.setOnClickListener { view: View ->
            onRootClick(view)
        }
        lav.setOnClickListener {
            lav.visibility = View.GONE
        }
        imgTextLockGuide.setOnClickListener { view: View ->
            onGuideClick(view)
        }
        imgTextLockSet.setOnClickListener { view:View-> onSetImageClick(view) }
        tvSet.setOnClickListener { view:View->onSetButtonClick(view) }
        // Grid state callbacks move the two-step line drawing forward. Only the second finished
        // line changes the flags and the grid mode.
        textLockView.setLockViewStateChangeListener {
            when(it){
                LockViewState.FINISH_DRAW_LINE_FOR_FIRST -> {
                    EventTracker.track(
                        StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                            StringDecoder.decode("yo+t1bqA3Z+X3bm10KuM0JSw"),
                            StringDecoder.decode("y4+k1bie")
                        ,contentId = wallPaperBean?.id.toString())
                    )
                    tvHintInfo.text = StringDecoder.decode("xZuC1bS705SV05as0LiE066G0pWl")
                }
                LockViewState.FINISH_DRAW_LINE_FOR_SECOND -> {
                    EventTracker.track(
                        StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                            StringDecoder.decode("yo+t1bqA07Ck0aer"),
                            StringDecoder.decode("xbOf1bie3Z+S0aKl")
                            ,contentId = wallPaperBean?.id.toString())
                    )
                    // Second line matched: the grid switches to CLOSE, Set is re-enabled after
                    // showDrawLineHint disabled it, and onAfterDrawLine continues toward setting
                    // the lock without another click.
                    tvHintInfo.text = StringDecoder.decode("yo+t1bqA0Ja40qWk")
                    isDrawLineMode = true
                    textLockView.setLockMode(LockViewMode.CLOSE)
                    enableSetButton()
                    onAfterDrawLine()
                }
                LockViewState.ERROR_DRAW_LINE_FOR_SECOND -> {
                    EventTracker.track(
                        StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                            StringDecoder.decode("yLK41p6X0oOs0aWC0JSD3oGd"),
                            StringDecoder.decode("xbOf1bie3Z+S0aKl")
                            ,contentId = wallPaperBean?.id.toString())
                    )
                    tvHintInfo.text = StringDecoder.decode("yYy71Iq805SV05as0LiE066G0pWl0I2916a514i4xZuC2bW7066E05as0LiE")
                }
                LockViewState.CLICK_TEXT_CELL -> {
                    EventTracker.track(
                        StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                            StringDecoder.decode("yraM1bWN066z0oy8"),
                            StringDecoder.decode("yraM1bWN")
                            ,contentId = wallPaperBean?.id.toString()
                            ,contentTitle = TextLockManager.getPageTitle(this.fromPage))
                    )
                }
                LockViewState.CELL_TEXT_CHANGE -> {
                    // Notifies EventBus subscribers that cell text changed; the message carries no
                    // payload.
                    EventBus.getDefault().post(EventMessage())
                }
                else -> {}
            }
        }

        tvAddApp.setOnClickListener(View.OnClickListener { view: View ->
            onAddAppClick(view)
        })

        cbTextLockVoice.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean ->
            onVoiceSwitchChanged(view, isChecked)
        }


        cbTextLockHome.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onTextLockHomeChecked(buttonView, isChecked)
        }
    }

    fun setActivity(activity: Activity?):LockView {
        hostActivity = activity
        return this
    }

    fun setWallPaperBean(bean: WallPaperBean?):LockView {
        wallPaperBean = bean
        return this
    }

    fun setFromPage(fromPage: String?):LockView {
        this.fromPage = fromPage
        return this
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each ACTION_DOWN in DRAW_LINE or CLOSE mode, the parent is told not to intercept, so
        // a drag over the grid is not taken by a scrolling parent. The parent clears this request
        // at the start of its next gesture.
        if(ev?.action== MotionEvent.ACTION_DOWN && (textLockView.curMode == LockViewMode.DRAW_LINE || textLockView.curMode == LockViewMode.CLOSE)){
            //划线或关闭模式下禁止父布局拦截触摸事件
            parent.requestDisallowInterceptTouchEvent(true)
        }
       return super.dispatchTouchEvent(ev)
    }

    fun refreshUi() {
        refreshAppIcons()
        // The voice switch mirrors TextLockManager.isLockShown. Once listeners are attached, a
        // change made here also goes through onVoiceSwitchChanged.
        cbTextLockVoice.isChecked = TextLockManager.isLockShown()
        textLockView.refreshCellTexts()
    }

    /**
     * 重置到输入文字模式
     */
    fun resetToInputText(){
        // Clears all progress flags. After a lock is set, a new setup round needs the reward ad
        // again and shows the password-protect dialog again.
        isSettingPassword = false
        isDrawLineMode = false
        textLockSetDone = false
        tvHintInfo.text = StringDecoder.decode("yraM1bWN066z0oy80L+d3rKS0Zq30Iy526K03YW7y6Ky1pO+")
        textLockView.setLockMode(LockViewMode.INPUT_TEXT)
        // Re-enables Set in case showDrawLineHint had disabled it.
        enableSetButton()
        refreshUi()
    }

    private fun initAppList() {
        rcvListApp.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rcvListApp.adapter = appIconAdapter
    }

    private fun refreshAppIcons() {
        val appList = TextLockManager.getAppList()
        appList?.let {
            // At most three icons are shown, and tv1 marks that more exist. For example, 5 apps
            // show the first 3 with tv1 visible, while 3 apps show all with tv1 invisible but
            // still taking its space. A null list leaves the adapter unchanged.
            if (it.size > 3) {
                val appListSlice = it.slice(0 until 3)
                appIconAdapter.setList(ArrayList<AppInfoBean>(appListSlice))
                tv1.visibility = View.VISIBLE
            } else {
                appIconAdapter.setList(it)
                tv1.visibility = View.INVISIBLE
            }
        }
    }

    private fun enableSetButton(){
        // The counterpart of showDrawLineHint, which sets the grey background and makes the button
        // unclickable.
        this.tvSet.setBackgroundResource(R.drawable.bg_common_button_c24)
        this.tvSet.isClickable = true
    }

    private fun showSelectAppDialog(){
        // The chosen apps are stored in TextLockManager and announced on EventBus; this method
        // does not refresh the icon row itself.
        DialogBuilder(context).setDialog(TextLockSelectAppDialog(context, PageTag.DYNAMIC_DETAIL) {
            TextLockManager.setAppList(it)
            EventBus.getDefault().post(EventMessage())
        }).show()
    }

    private fun onSetButtonClick(view: View){
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                StringDecoder.decode("yp++1b+F3ZaK05Ca"),
                StringDecoder.decode("yraM1bWN")
                ,contentId = wallPaperBean?.id.toString()
                ,contentTitle = TextLockManager.getPageTitle(this.fromPage))
        )
        // Without any chosen app, the flow stops here with a toast, before any dialog or ad.
        if (TextLockManager.getAppList() == null || TextLockManager.getAppList()?.size == 0){
            ToastUtils.showShort(StringDecoder.decode("xZuC2bK/07Od0Zeg0qSa"))
            return
        }
        var isUnlocked = false
        if (hostActivity is DetailActivity) {
            // The page counts as unlocked only inside a DetailActivity whose page ids contain 1; a
            // null id list gives false.
            isUnlocked = (hostActivity as DetailActivity).getPageIds()?.contains(1) ?: false
        }
        if (!AppStateManager.hasAnyPrivilege() && AdManager.shouldShowAd() && !isUnlocked){
            // The reward was already granted in this setup round, so no ad is shown again;
            // resetToInputText clears this.
            if(isSettingPassword){
                handleTextLockClick()
            }else {
                // Order is fixed: the support-author dialog must complete before the reward ad is
                // requested, and only the ad's close after its reward lets handleTextLockClick run.
                openDetailPage {
                    showRewardAd {
                        handleTextLockClick()
                    }
                }
            }
        }else{
            // With any privilege, ads turned off, or an unlocked page, both the dialog and the ad
            // are skipped.
            handleTextLockClick()
        }
    }


    private fun onAddAppClick(view: View){
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                StringDecoder.decode("y4OO1biW0IKg07mc"),
                StringDecoder.decode("yraM1bWN")
                ,contentId = wallPaperBean?.id.toString()
                ,contentTitle = TextLockManager.getPageTitle(this.fromPage))
        )
        showSelectAppDialog()
    }

    private fun handleTextLockClick(){
        // While isLockShownOnce is false, each click steps through setup: once both lines are
        // drawn it goes to onAfterDrawLine, and in INPUT_TEXT it switches to line drawing.
        // Otherwise the lock is set directly.
        if (!TextLockManager.isLockShownOnce()){
            if (isDrawLineMode) {
                onAfterDrawLine()
            } else {
                if (textLockView.curMode == LockViewMode.INPUT_TEXT) {
                    showGuideAnimation()
                    showDrawLineHint()
                }else{
                    println(StringDecoder.decode("y6OV2a620Jyw072y"))
                }
            }
        }else{
            setTextLock()
        }
    }

    /**
     * Switches the grid to DRAW_LINE and disables Set, so the next step comes from the grid's
     * state callbacks instead of a click.
     */
    fun showDrawLineHint(){
        tvHintInfo.text = StringDecoder.decode("yo+t1bqA3Z+X3bm10KuM0JSw")
        textLockView.setLockMode(LockViewMode.DRAW_LINE)
        tvSet.setBackgroundResource(R.drawable.bg_c4c4c4_c24)
        tvSet.isClickable = false
    }

    private fun setTextLock(){
        // Passes resetToInputText as the completion callback, which restores input mode and clears
        // the setup flags.
        TextLockManager.setTextLock(hostActivity,wallPaperBean) {
            resetToInputText()
        }
    }

    private fun showGuideAnimation(){
        // The guide animation shows only until TextLockManager records setup as done; tapping lav
        // hides it.
        if(!TextLockManager.isSetupFinished()){
            lav.visibility = View.VISIBLE
            TextLockManager.markSetupDone()
        }
    }

    private fun showSetPwdProtectDialog(onDone: () -> Unit) {
        // onDone runs whichever option is chosen, and the index is not passed on.
        DialogBuilder(context).setDialog(PwdProtectDialog(context) { selectIndex: Int ->
            onDone.invoke()
        }).show()
    }


    private fun openDetailPage(ol: () -> Unit) {
        // With no host activity, nothing is shown and ol never runs. The dialog receives the
        // wallpaper, a fixed action type and a fixed source, and ol runs from its completion
        // callback.
        hostActivity?.let {
            WallPaperModuleHelper.showSupportAuthorDialog(it, EventHelper().apply {
                bean = wallPaperBean
                actionType = 11
                fromPage = StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN")
            }) {
                ol.invoke()
            }
        }
    }

    private fun showRewardAd(onDone: () -> Unit) {
        hostActivity?.let {
            // Recorded before the ad request; each close or failure then calls recordCount once.
            AppStateManager.recordEvent(StringDecoder.decode("yL6V2I+L0YCZ"),1)
            AdLoader2.AdRequestBuilder(AdTag.AD_44024).prepare().setAdListener(object : AdListener() {
                // A per-request flag, so closing this ad without a reward does not run onDone even
                // if an earlier ad rewarded.
                private var rewarded = false

                override fun onAdShown(adLoader2: AdLoader2) {
                    super.onAdShown(adLoader2)
                    EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                            StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("y4u11biH3Z+y3Y+l"),
                            actionType = StringDecoder.decode("y6+o1be/"), fromSource = StringDecoder.decode("y6Ky1Z+h3Ky1"), contentId = StringDecoder.decode("yL6d1rK3")))
                }

                override fun onAdRewarded(adLoader2: AdLoader2) {
                    EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                            StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("y4u11biH3Z+y3Y+l"),
                            StringDecoder.decode("yLGG2aWb"), StringDecoder.decode("yraM1bWN"), StringDecoder.decode("y6Ky1Z+h3Ky1"), StringDecoder.decode("yL6d1rK3")))
                    // Lets the next Set click in this round skip the ad, even when this ad's close
                    // does not lead to onDone.
                    isSettingPassword = true
                    rewarded = true
                }

                override fun onAdClosed(adLoader2: AdLoader2) {
                    AppStateManager.recordCount()
                    // onDone runs on close, not on reward, so setup continues only after the ad is
                    // dismissed; closing an ad without a reward ends the flow.
                    if (rewarded) onDone.invoke()
                }

                // A failed ad records the count but never calls onDone, so the click ends without
                // any setup step.
                override fun onAdFailed(adLoader2: AdLoader2) {
                    AppStateManager.recordCount()
                }
            }).build().show(it)
        }
    }

    private fun onAfterDrawLine(){
        // The password-protect dialog appears once per setup round. After it completes, and on
        // later calls in the same round, setTextLock runs.
        if (!textLockSetDone) {
            showSetPwdProtectDialog {
                textLockSetDone = true
                setTextLock()
            }
        } else {
            setTextLock()
        }
    }
    private fun onGuideClick(view: View) {
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                StringDecoder.decode("y6Gs15q9"),
                StringDecoder.decode("yraM1bWN")
                ,contentId = wallPaperBean?.id.toString())
        )
        DialogHelper.textLockCourse(context)
    }

    private fun onSetImageClick(view: View) {
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                StringDecoder.decode("y6Ky1Z+h3Ky13IOK0o2c"),
                StringDecoder.decode("yraM1bWN")
                ,contentId = wallPaperBean?.id.toString()
                ,contentTitle = TextLockManager.getPageTitle(this.fromPage))
        )
        TextLockParameterActivity.start(context)
    }

    private fun onVoiceSwitchChanged(view: CompoundButton, isChecked: Boolean) {
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                StringDecoder.decode("yIi11aKZ066z0YCj3KSz05aI3aue"),
                StringDecoder.decode("yraM1bWN")
                ,contentId = wallPaperBean?.id.toString()
                ,contentTitle = TextLockManager.getPageTitle(this.fromPage))
        )
        // The switch writes straight through to TextLockManager, and refreshUi reads the same
        // state back to set the checkbox.
        if (isChecked){
            TextLockManager.markLockShown()
        }else{
            TextLockManager.clearLockShown()
        }
    }


    private fun onTextLockHomeChecked(buttonView: CompoundButton, isChecked: Boolean){

    }


    private fun onRootClick(view: View?) {
        Tag.logTagged(StringDecoder.decode("y72S2JO60YKy06+N0LeJ0o+z0I+b"))
    }

}

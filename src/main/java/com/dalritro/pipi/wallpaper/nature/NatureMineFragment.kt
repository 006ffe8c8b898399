package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.CaseNumberTextView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.mine.SettingsActivity
import com.dalritro.pipi.wallpaper.mine.WallPaperListActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEnvironment
import unnamed.AppStateManager
import unnamed.CaseNumberConfig
import unnamed.CustomerServiceOpener
import unnamed.DeviceUserInfoEvent
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.IFragmentView
import unnamed.ImageLoader2
import unnamed.LoginStateEvent
import unnamed.PageNavigator
import unnamed.StringDecoder
import unnamed.UserInfo2

class NatureMineFragment : BaseFragment(), IFragmentView {
    val cachedViews: MutableMap<Int, View> = mutableMapOf()
    private var viewPagerAdapter: ViewPagerFragmentAdapter? = null

    private fun openSettings(fragment: NatureMineFragment, view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), SettingsActivity::class.java))
    }

    private fun openVipPage(fragment: NatureMineFragment, view: View) {
            EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))

            PageNavigator.navigateVip(fragment.requireContext(), EventHelper().apply { fromPage = StringDecoder.decode("") })
        }

    private fun openAppSwitch(fragment: NatureMineFragment, view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), AppSwitchActivity::class.java))
    }

    private fun onLoginClick(fragment: NatureMineFragment, view: View) {
            if (!AppStateManager.hasUserAccount()) {
                EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
                DialogBuilder.Builder(fragment.requireContext()).setContent(LoginDialog(fragment.requireContext())).show()
            }
        }

    private fun openQqService(fragment: NatureMineFragment, view: View) {
        CustomerServiceOpener.tryOpenLink(fragment.requireActivity(), LinkType.QQ_CUSTOMER_SERVICES)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        loadSavedUser()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun getViewPagerAdapter(): ViewPagerFragmentAdapter? {
        return this.viewPagerAdapter
    }

    override fun onInitData() {
        super.onInitData()
        AppStateManager.loadUserAccount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceUserInfoEvent) {
        if (getView() == null) return
        val deviceUserInfo = event.deviceUserInfo ?: return
        if (deviceUserInfo.vip == 0) {
            (findCachedView(R.id.tvVipInfo) as TextView).text = StringDecoder.decode("")
            (findCachedView(R.id.tvVipGuide) as TextView).text = StringDecoder.decode("")
        } else {
            (findCachedView(R.id.tvVipInfo) as TextView).text = deviceUserInfo.vipDoc
            (findCachedView(R.id.tvVipGuide) as TextView).text = StringDecoder.decode("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun setViewPagerAdapter(viewPagerFragmentAdapter: ViewPagerFragmentAdapter?) {
        this.viewPagerAdapter = viewPagerFragmentAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_mine_nature
    }

    override fun onInitView() {
        super.onInitView()
        (findCachedView(R.id.clMineVip) as ConstraintLayout).visibility = if (AppStateManager.isPremiumEligible()) View.GONE else View.VISIBLE
        (findCachedView(R.id.tvCaseView) as CaseNumberTextView).text = if (AppEnvironment.getCode() == StringDecoder.decode("")) CaseNumberConfig.getCaseNumberA() else CaseNumberConfig.getCaseNumberB()
    }

    override fun clearViewCache() {
        this.cachedViews.clear()
    }

    override fun findCachedView(i: Int): View? {
        var view: View? = this.cachedViews[i]
        if (view == null) {
            val root: View? = getView()
            if (root != null) {
                view = root.findViewById(i)
                if (view != null) {
                    this.cachedViews[i] = view
                    return view
                }
            }
            view = null
        }
        return view
    }

    private fun loadSavedUser() {
        val userJson = SPUtils.getInstance().getString(StringDecoder.decode(""))
        if (!TextUtils.isEmpty(userJson)) {
            val userInfo = GsonUtils.fromJson(userJson, UserInfo2::class.java)
            Tag.logTagged(StringDecoder.decode("") + userInfo)
            AppStateManager.setUserAccount(userInfo)
            updateUserView(userInfo)
        }
    }

    private fun updateUserView(userInfo: UserInfo2?) {
        if (getView() == null) return
        val avatarUrl = userInfo?.profile?.avatarUrl
        val nickname = userInfo?.profile?.nickname ?: ""

        (findCachedView(R.id.tvMineName) as TextView).text = nickname
        if (avatarUrl != null) {
            ImageLoader2.with(requireContext()).load(avatarUrl).into(findCachedView(R.id.imgMineHead) as CircleImageView)
        }
    }

    private fun buildWallPaperListIntent(i: Int): Intent {
        val intent = Intent(context, WallPaperListActivity::class.java)
        val code = when (i) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        intent.putExtra(StringDecoder.decode(""), code)
        return intent
    }

    private fun refreshUserHead() {
        if (getView() == null) return
        ImageLoader2.with(requireContext()).placeholder(R.mipmap.ic_mine_default_head_pic).into(findCachedView(R.id.imgMineHead) as CircleImageView)
        (findCachedView(R.id.tvMineName) as TextView).text = StringDecoder.decode("")
    }

    override fun onTabSelected(position: Int){
    }

    override fun onLoadData() {
        super.onLoadData()
        (findCachedView(R.id.gpMineLogin) as Group).setGroupClickListener { view ->
            onLoginClick(this, view)
        }

        (findCachedView(R.id.clSet) as ConstraintLayout).setOnClickListener { view ->
            openSettings(this, view)
        }

        (findCachedView(R.id.clMineVip) as ConstraintLayout).setOnClickListener { view ->
            openVipPage(this, view)
        }

        (findCachedView(R.id.clSwitch) as ConstraintLayout).setOnClickListener { view ->
            openAppSwitch(this, view)
        }

        (findCachedView(R.id.clMineQQ) as ConstraintLayout).setOnClickListener { view ->
            openQqService(this, view)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateEvent) {
        if (event.isLogin) {
            val userInfo = event.userInfo
            updateUserView(userInfo)
            val userJson = GsonUtils.toJson(userInfo)
            Tag.logTagged(StringDecoder.decode("") + userJson)
            SPUtils.getInstance().put(StringDecoder.decode(""), userJson)
        } else {
            AppStateManager.setUserAccount(null)
            SPUtils.getInstance().remove(StringDecoder.decode(""))
            refreshUserHead()
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }
}

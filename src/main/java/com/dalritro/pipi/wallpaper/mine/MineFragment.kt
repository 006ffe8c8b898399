package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.DeskAct
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryListActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateManager
import unnamed.CustomerServiceOpener
import unnamed.DeviceUserInfoEvent
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.IFragmentView
import unnamed.ImageLoader2
import unnamed.LoginStateEvent
import unnamed.PageNavigator
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

class MineFragment : BaseFragment(), IFragmentView {

    companion object {
        private fun onHistoryClick(fragment: MineFragment, view: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                type = StringDecoder.decode(""),
                pageId = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                scene = StringDecoder.decode("")
            ))
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    HasSetHistoryActivity::class.java
                )
            )
        }

        private fun onSettingsClick(fragment: MineFragment, view: View) {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    SettingsActivity::class.java
                )
            )
        }

        private fun onMakeHistoryClick(fragment: MineFragment, view: View) {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    MakeHistoryListActivity::class.java
                )
            )
        }

        private fun onLoginClick(fragment: MineFragment, view: View) {
            if (!AppStateManager.hasUserAccount()) {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                    type = StringDecoder.decode(""),
                    pageId = StringDecoder.decode(""),
                    positionId = StringDecoder.decode(""),
                    scene = StringDecoder.decode("")
                ))
                DialogBuilder.Builder(fragment.requireContext())
                    .withDialog(LoginDialog(fragment.requireContext()))
                    .show()
            }
        }

        private fun onDownloadClick(fragment: MineFragment, view: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                type = StringDecoder.decode(""),
                pageId = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                scene = StringDecoder.decode("")
            ))
            fragment.startActivity(
                fragment.buildWallpaperIntent(3)
            )
        }

        private fun onAttentionClick(fragment: MineFragment, view: View) {
            fragment.context?.let { context ->
                fragment.startActivity(
                    Intent(context, MyAttentionSubjectAct::class.java)
                )
            }
        }

        private fun onCollectClick(fragment: MineFragment, view: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                type = StringDecoder.decode(""),
                pageId = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                scene = StringDecoder.decode("")
            ))
            fragment.startActivity(
                fragment.buildWallpaperIntent(1)
            )
        }

        private fun onQQClick(fragment: MineFragment, view: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                type = StringDecoder.decode(""),
                pageId = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                scene = StringDecoder.decode("")
            ))
            CustomerServiceOpener.tryOpenLink(fragment.requireActivity(), LinkType.QQ_GROUP)
        }

        private fun onVipClick(fragment: MineFragment, view: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                type = StringDecoder.decode(""),
                pageId = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                scene = StringDecoder.decode("")
            ))
            PageNavigator.navigateVip(
                fragment.requireContext(),
                EventHelper().apply { fromPage = StringDecoder.decode("") }
            )
        }

        private fun onDouYinClick(fragment: MineFragment, view: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                type = StringDecoder.decode(""),
                pageId = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                scene = StringDecoder.decode("")
            ))
            CustomerServiceOpener.tryOpenLink(fragment.requireActivity(), LinkType.DOU_YIN)
        }

        private fun onSwitchClick(fragment: MineFragment, view: View) {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    AppSwitchActivity::class.java
                )
            )
        }

        private fun onKuaiShouClick(fragment: MineFragment, view: View) {
            CustomerServiceOpener.tryOpenLink(fragment.requireActivity(), LinkType.KUAI_SHOU)
        }

        private fun onDeskClick(fragment: MineFragment, view: View) {
            DeskAct.start(fragment.requireContext())
        }
    }

    override fun onPageSelected(position: Int) {

    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_mine

    override fun onInitView() {
        super.onInitView()

        requireView().findViewById<ImageView>(R.id.imgMineDesk).visibility =
            if (AdManager.adConfig?.let {
                it.customerSwitch == 1
            } == true) View.VISIBLE else View.GONE
    }

    private fun updateUserInfo(account: UserInfo2?) {
        if (view == null) return
        val avatarUrl = account?.profile?.avatarUrl
        val userNickName = account?.profile?.nickname
        requireView().findViewById<TextView>(R.id.tvMineName)
            .setText(userNickName ?: "")
        avatarUrl?.let {
            ImageLoader2.withContext(requireContext())
                .load(it)
                .into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))
        }
    }

    private fun loadUserInfo() {
        AppStateManager.loadUserAccount()
            ?.let { account ->
                updateUserInfo(account)
            }
    }

    private fun showDefaultHead() {
        if (view == null) return
        ImageLoader2.withFragment(this)
            .loadResource(R.mipmap.ic_mine_default_head_pic)
            .into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))
        requireView().findViewById<TextView>(R.id.tvMineName).setText(StringDecoder.decode(""))
    }

    private fun buildWallpaperIntent(type: Int): Intent {
        val intent = Intent(context, WallPaperListActivity::class.java)

        val typeStr = when (type) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }

        intent.putExtra(StringDecoder.decode(""), typeStr)
        return intent
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateEvent) {
        if (event.isLogin) {
            // 登录成功，更新界面
            val account = event.userInfo
            updateUserInfo(account)

            val json = GsonUtils.toJson(account)
            Tag.log(StringDecoder.decode("")
                    + json)
            SPUtils.getInstance().put(StringDecoder.decode(""), json)
        } else {
            AppStateManager.setUserAccount(null)
            SPUtils.getInstance().remove(StringDecoder.decode(""))
            showDefaultHead()
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        loadUserInfo()
        EventBus.getDefault().register(this)
    }

    override fun onVisible() {
        super.onVisible()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                type = StringDecoder.decode(""),
                pageId = StringDecoder.decode(""),
                scene = StringDecoder.decode("")
        ))
    }

    override fun onInitData() {
        super.onInitData()

        AppStateManager.refreshUserInfo()
    }

    override fun onLoadData() {
        super.onLoadData()

        requireView().findViewById<Group>(R.id.gpMineLogin)
            .setGroupClickListener { view ->
                onLoginClick(this, view)
            }

        requireView().findViewById<TextView>(R.id.tvMineCollect)
            .setOnClickListener { view ->
                onCollectClick(this, view)
            }

        requireView().findViewById<TextView>(R.id.tvMineDownload)
            .setOnClickListener { view ->
                onDownloadClick(this, view)
            }

        requireView().findViewById<TextView>(R.id.tvMineAttention)
            .setOnClickListener { view ->
                onAttentionClick(this, view)
            }

        requireView().findViewById<ImageView>(R.id.imgMineSet)
            .setOnClickListener { view ->
                onSettingsClick(this, view)
            }

        requireView().findViewById<ImageView>(R.id.imgVip)
            .setOnClickListener { view ->
                onVipClick(this, view)
            }

        requireView().findViewById<ConstraintLayout>(R.id.clMineHistory)
            .setOnClickListener { view ->
                onHistoryClick(this, view)
            }

        requireView().findViewById<ConstraintLayout>(R.id.clSwitch)
            .setOnClickListener { view ->
                onSwitchClick(this, view)
            }

        requireView().findViewById<ConstraintLayout>(R.id.clMineMake)
            .setOnClickListener { view ->
                onMakeHistoryClick(this, view)
            }

        requireView().findViewById<ConstraintLayout>(R.id.clMineQQ)
            .setOnClickListener { view ->
                onQQClick(this, view)
            }

        requireView().findViewById<ConstraintLayout>(R.id.clMineDouYin)
            .setOnClickListener { view ->
                onDouYinClick(this, view)
            }

        requireView().findViewById<ConstraintLayout>(R.id.clMineKuaiShou)
            .setOnClickListener { view ->
                onKuaiShouClick(this, view)
            }

        requireView().findViewById<ImageView>(R.id.imgMineDesk)
            .setOnClickListener { view ->
                onDeskClick(this, view)
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceUserInfoEvent) {
        if (view == null) return
        event.deviceUserInfo?.let { info ->
            if (info.vip == 0) {
                requireView().findViewById<TextView>(R.id.tvVipInfo)
                    .setText(StringDecoder.decode(""))

                requireView().findViewById<TextView>(R.id.tvVipGuide)
                    .setText(StringDecoder.decode(""))
            } else {
                requireView().findViewById<TextView>(R.id.tvVipInfo)
                    .setText(info.vipDoc)

                requireView().findViewById<TextView>(R.id.tvVipGuide)
                    .setText(StringDecoder.decode(""))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {

    }
}

/*
 * Builds the "mine" tab. It registers on the EventBus, fills the user card from the account that
 * AppStateManager holds, and wires the header and menu rows to dialogs, screens and helpers. After
 * that, two EventBus handlers keep the view current. A LoginStateEvent either shows the profile
 * and stores it as JSON in SPUtils, or clears the account, the stored entry and the card. A
 * DeviceUserInfoEvent switches the VIP badge and the nickname color. The register call in initView
 * is paired with the unregister call in onDestroyView, because the handlers write to binding.
 */
package com.lorvidor.xgzmbz.nature

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.databinding.MelonFragmentMineBinding
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.blankj.utilcode.util.SizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateManager
import unnamed.CaseNumberConfig
import unnamed.CustomerServiceOpener
import unnamed.DeviceUserInfoEvent
import unnamed.DiagnosticMailer
import unnamed.DialogBuilder
import unnamed.LoginStateEvent
import unnamed.PageNavigator
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.ImageLoader

class MelonMineFragment : BaseVBFragment<MelonFragmentMineBinding, ViewModel>() {

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): MelonFragmentMineBinding {
        // Passing false keeps the inflated root detached from container.
        return MelonFragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initView() {

        // Registering here lets both onMessageEvent handlers update the views; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this)

        // The profile card is shown only when a stored account exists and its profile is non-null;
        // the next block handles the other cases.
        AppStateManager.loadUserAccount()?.let { userAccount ->
            userAccount.profile?.let { showUserCard(it) }
        }
        // A missing account and an account without a profile both lead to the not-logged-in state,
        // so exactly one of the two views is applied at start.
        AppStateManager.loadUserAccount()?.let {
            if (it.profile == null) {
                showNotLoggedIn()
            }

        } ?: kotlin.run {
            showNotLoggedIn()
        }

        binding.vipBadge.setOnClickListener {
            // The EventHelper carries a decoded fromPage marker to the VIP page.
            PageNavigator.navigateVip(requireContext(), EventHelper().let {
                it.fromPage = StringDecoder.decode("xbOf17aA3L+70qWl0qq2")
                return@let it
            })
        }

        // Avatar, nickname and login button all open the same login dialog, and it does nothing
        // while an account exists.
        binding.avatar.setOnClickListener {
            showLoginDialog()
        }

        binding.nickname.setOnClickListener {
            showLoginDialog()
        }

        binding.loginButton.setOnClickListener {
            showLoginDialog()
        }

        binding.settingsView.setOnClickListener {
            DiagnosticMailer.sendPlainInfo(requireContext())
        }

        binding.appSwitchView.setOnClickListener {
            startActivity(Intent(requireContext(), AppSwitchActivity::class.java))
        }

        binding.customerServiceView.setOnClickListener {
            CustomerServiceOpener.open(requireActivity(), LinkType.QQ_CUSTOMER_SERVICES)
        }

        // Users who are premium-eligible see case number A; everyone else sees case number B.
        binding.loginText.text = if (AppStateManager.isPremiumEligible()) CaseNumberConfig.getCaseNumberA() else CaseNumberConfig.getCaseNumberB()
    }

    private fun showLoginDialog() {
        // This guard keeps the login dialog from opening a second time when an account is already
        // present.
        if (AppStateManager.hasUserAccount()) return

        DialogBuilder.Builder(requireContext()).setCustomView(
            LoginDialog(requireContext())
        ).show()
    }

    /**
     * A null profile leaves the views untouched, so callers with no profile must call
     * showNotLoggedIn themselves.
     */
    private fun showUserCard(profile: UserInfo2.Profile?) {
        if (profile != null) {
            binding.nickname.visibility = View.VISIBLE
            // The avatar is requested at 100dp, converted to pixels for the screen density.
            ImageLoader.loadImage(binding.avatar, profile.avatarUrl, SizeUtils.dp2px(100f))
            binding.nickname.text = profile.nickname
            binding.loginButton.visibility = View.GONE
        }
    }

    private fun showNotLoggedIn() {
        // 显示"未登录"状态
        binding.nickname.visibility = View.GONE
        // This puts back the bundled placeholder in place of any remote image that ImageLoader set
        // earlier.
        binding.avatar.setImageResource(R.mipmap.aa7nh1)
        binding.loginButton.visibility = View.VISIBLE
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateEvent) {
        // On login the account is serialized to JSON, logged and saved under a decoded key. On
        // logout the same key is removed, so both branches must decode the same string.
        if (event.isLogin) {
            val userAccount = event.userInfo
            showUserCard(userAccount?.profile)
            val s = GsonUtils.toJson(userAccount)
            Tag.infoTag(StringDecoder.decode("yYuo1Z+u0qKw07SP0I2n0oqZ0rWC24mqEg==") + s)
            SPUtils.getInstance().put(StringDecoder.decode("eGdwYm1/e357"), s)
        } else {
            // The in-memory account is cleared before the saved copy is removed and the card is
            // reset.
            AppStateManager.setUserAccount(null)
            SPUtils.getInstance().remove(StringDecoder.decode("eGdwYm1/e357"))
            showNotLoggedIn()
            ToastUtils.showShort(StringDecoder.decode("yIOH2bK20L+O07SP0I2n"))
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceUserInfoEvent) {
        var devicesUserInfo = event.deviceUserInfo
        devicesUserInfo?.let {
            // A vip value of 0 shows the badge and a black nickname. Any other value hides the
            // badge and colors the name from a decoded string, and Color.parseColor throws
            // IllegalArgumentException if that string is not a valid color.
            if (it.vip == 0) {
                binding.vipBadge.visibility = View.VISIBLE
                binding.nickname.setTextColor(Color.BLACK)
            } else {
                binding.vipBadge.visibility = View.GONE
                binding.nickname.setTextColor(Color.parseColor(StringDecoder.decode("DnJxcgsEcA==")))

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops later events from reaching handlers that would use binding
        // after the view is gone.
        EventBus.getDefault().unregister(this)
    }
}

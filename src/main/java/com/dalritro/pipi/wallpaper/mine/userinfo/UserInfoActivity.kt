/*
 * Shows the current user's profile screen, with avatar, nickname, gender and age rows. On creation
 * it registers with EventBus and binds itself to a HomePresenter. The result of loadUserInfo comes
 * back through showUserInfo or showError, which fill the gender and age rows and cache the age
 * options. Clicking a row opens a gender, age or login dialog through DialogBuilder, and the
 * gender and age callbacks write the chosen label back into their row. A LoginStateEvent on the
 * bus refreshes the nickname and avatar from AppStateManager, and onDestroy undoes the bus
 * registration.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import kotlinx.android.synthetic.main.layout_user_info_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogBuilder
import unnamed.AppStateManager
import unnamed.AgeCallback
import unnamed.EventTracker
import unnamed.GenderCallback
import unnamed.ImageLoader2
import unnamed.LoginStateEvent
import unnamed.StringDecoder
import unnamed.UserInfoView

class UserInfoActivity : BaseActivity(), UserInfoView {

    /**
     * One presenter serves the whole activity lifetime, and it can report back only after
     * bindUserInfoView runs in onCreateViews.
     */
    private val presenter = HomePresenter()
    /**
     * This is the current selection handed to GenderDialog. It stays 0 until showUserInfo or a
     * dialog choice sets it to 1 or 2.
     */
    private var genderCode: Int = 0
    /**
     * Holds the age options from the last successful load. While it is null, the age dialog cannot
     * open.
     */
    private var ageDescList: ArrayList<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_user_info_activity
    }

    /**
     * If AppStateManager reports an account, this shows the profile nickname and avatar and
     * disables the name row. Otherwise it shows placeholder text and image and leaves the name row
     * clickable so the user can log in.
     */
    fun initViews() {
        tvTitle.text = StringDecoder.decode("yqCd1rqB0YeV0qyb")
        userInfoAvatarInclude.findViewById<ImageView>(R.id.rulerId).visibility = View.GONE
        userInfoAvatarInclude.findViewById<TextView>(R.id.title).text = StringDecoder.decode("yJCB1bG5")
        userInfoGenderInclude.findViewById<TextView>(R.id.title).text = StringDecoder.decode("yJe014iO0rG80rGY")
        userInfoAgeInclude.findViewById<TextView>(R.id.title).text = StringDecoder.decode("yI2B2Yyy")
        userInfoNameInclude.findViewById<TextView>(R.id.title).text = StringDecoder.decode("y6yA15WG")
        if (AppStateManager.hasUserAccount()) {
            userInfoNameInclude.isClickable = false
            userInfoNameInclude.findViewById<TextView>(R.id.info).text = AppStateManager.userInfo?.profile?.nickname

            ImageLoader2.with(this).load(AppStateManager.userInfo?.profile?.avatarUrl)
                .into(userInfoAvatarInclude.findViewById<ImageView>(R.id.userInfoAvatar))
        } else {
            userInfoNameInclude.findViewById<TextView>(R.id.info).text = StringDecoder.decode("y6if16uN0IWh")
            userInfoNameInclude.isClickable = true

            ImageLoader2.with(this).placeholder(R.mipmap.ic_head_w44)
                .into(userInfoAvatarInclude.findViewById<ImageView>(R.id.userInfoAvatar))
        }
    }

    /**
     * The age row click also calls this when options are missing, so each such click starts
     * another load.
     */
    override fun onLayoutReady() {
        presenter.loadUserInfo()
    }

    override fun showUserInfo(obj: UserInfoBean) {
        userInfoGenderInclude.findViewById<TextView>(R.id.info).text = obj.sexDesc
        userInfoAgeInclude.findViewById<TextView>(R.id.info).text = obj.ageDesc

        this.ageDescList = obj.ageDescList
        // Any sexDesc other than the one compared string maps to 1, including a null or empty
        // description.
        genderCode = if (obj.sexDesc == StringDecoder.decode("yJGG16ap0rG80rGY")) 2 else 1
    }

    /**
     * The error code is not used. Both rows get the same text, and ageDescList keeps its old
     * value, so if it was null the age dialog stays blocked.
     */
    override fun showError(code: Int) {
        userInfoGenderInclude.findViewById<TextView>(R.id.info).text = StringDecoder.decode("y6if2JyI0oWa")
        userInfoAgeInclude.findViewById<TextView>(R.id.info).text = StringDecoder.decode("y6if2JyI0oWa")
    }

    override fun onCreateViews() {
        super.onCreateViews()
        // Registration must happen before any LoginStateEvent is posted for the activity to
        // receive it. onDestroy removes it so the bus no longer refers to a destroyed activity.
        EventBus.getDefault().register(this)
        presenter.bindUserInfoView(this)
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.createEvent(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("yqCd1rqB0YCZ0ZK3"),
                null,
                StringDecoder.decode("y6+o1be/")
            )
        )
    }

    override fun onInitView() {
        super.onInitView()
        userInfoGenderInclude.setOnClickListener { view ->
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.createEvent(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("yqCd1rqB0YCZ0ZK3"),
                    StringDecoder.decode("yJe014iO0rG80rGY"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            DialogBuilder(this).setDialog(
                GenderDialog(this, genderCode, object : GenderCallback {
                    override fun onResult(label: String?) {
                        when (label) {
                            // A null label means no choice was made, and the return leaves both
                            // the row and genderCode unchanged.
                            null -> return
                            StringDecoder.decode("yJGG16ap0rG80rGY") -> {
                                genderCode = 2
                            }
                            // A label that matches neither string leaves genderCode as it was but
                            // still becomes the row text.
                            StringDecoder.decode("yqCC16ap0rG80rGY") -> {
                                genderCode = 1
                            }
                        }
                        (userInfoGenderInclude.findViewById<TextView>(R.id.info)).text = label
                    }
                })
            ).show()
        }

        userInfoAgeInclude.setOnClickListener {
            if (ageDescList == null) {
                Toast.makeText(
                    applicationContext, StringDecoder.decode("yomk14mq3Kyt3IKb"), Toast.LENGTH_SHORT
                ).show()
                // Age options are not loaded yet, request the user info again
                return@setOnClickListener onLayoutReady()
            }
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.createEvent(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("yqCd1rqB0YCZ0ZK3"),
                    StringDecoder.decode("yI2B2Yyy"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            DialogBuilder(this).setDialog(
                AgeDialog(this, ageDescList!!, object : AgeCallback {
                    override fun onResult(label: String?) {
                        when (label) {
                            // A null result leaves the row alone. A chosen age is only displayed
                            // and is not stored in any field.
                            null -> {}
                            else -> {
                                (userInfoAgeInclude.findViewById<TextView>(R.id.info)).text = label
                            }
                        }
                    }
                })
            ).show()
        }

        userInfoNameInclude.setOnClickListener { view ->
            DialogBuilder(this).setDialog(
                LoginDialog(this)
            ).show()
        }
        // Setting a click listener makes a view clickable, so initViews must run after the
        // listeners for its isClickable = false on account holders to stick.
        initViews()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivery on the main thread lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateEvent) {
        // Events with isLogin false are ignored, so the row keeps showing the last profile after a
        // logout.
        if (event.isLogin) {
            userInfoNameInclude.findViewById<TextView>(R.id.info).text = AppStateManager.userInfo?.profile?.nickname

            ImageLoader2.with(this).load(AppStateManager.userInfo?.profile?.avatarUrl)
                .into(userInfoAvatarInclude.findViewById<ImageView>(R.id.userInfoAvatar))

            // This disables the login dialog once logged in, matching what initViews does for an
            // existing account.
            userInfoNameInclude.isClickable = false
        }
    }
}

/*
 * Shows a security-question panel inside a RelativeLayout that works in one of two modes, chosen
 * by a boolean styled attribute read during construction. Both constructors read that attribute,
 * inflate the layout into this view and then wire the views, so settingMode is set before
 * initViews picks which click handlers to bind. The chosen question is kept as an IssuesEnum in
 * the question TextView's tag, and the typed answer is either checked against or saved through
 * TextLockManager. Results go to a SecretProtectionListener, and showing the panel or pressing its
 * buttons sends tracking events through EventTracker.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.StringDecoder

class TextLockSecretProtectionView : RelativeLayout {
    private var listener: SecretProtectionListener? = null
    /**
     * When true, confirm verifies an answer and close only notifies the listener; when false,
     * confirm saves and close first asks through a dialog.
     */
    private var settingMode = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        // Attributes are read before inflating and wiring so that initViews sees the final
        // settingMode.
        readAttributes(attrs)
        inflateLayout()
        initViews()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        readAttributes(attrs)
        inflateLayout()
        initViews()
    }

    private fun initViews() {
        // The pop-up list hides itself on close and on select; selecting an entry shows its key
        // and stores the enum in the tag that verifyAnswer and saveAnswer later cast back.
        findViewById<IssuesPopLayout>(R.id.issuesPopLayout).setListener(object :
            IssuesPopLayout.IssuesPopListener {
            override fun onClose() {
                findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = GONE
            }

            override fun onSelect(issuesEnum: IssuesEnum) {
                findViewById<TextView>(R.id.issues).text = issuesEnum.key
                findViewById<TextView>(R.id.issues).tag = issuesEnum
                findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = GONE
            }
        })
        // Seeding the tag with the first question means the IssuesEnum cast in the confirm
        // handlers finds a value even when the user never opens the list.
        findViewById<TextView>(R.id.issues).text =
            IssuesEnum.issues_1.key
        findViewById<TextView>(R.id.issues).tag =
            IssuesEnum.issues_1
        findViewById<TextView>(R.id.issues).setOnClickListener {
            findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = VISIBLE
        }
        if (settingMode) {
            bindForgetClicks()
        } else {
            bindSettingClicks()
        }
        // The overridden setVisibility is not called during construction, so this check records
        // the shown event for a panel that starts visible.
        if (visibility == VISIBLE) {
            showMessage("", StringDecoder.decode("y6+o1be/"))
        }
    }

    private var mContext: Context? = null
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecretProtectionView)
        // Reads index 0 of the styleable and defaults to false when the attribute is absent.
        settingMode = typedArray.getBoolean(0, false)
    }

    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_text_lock_secret_protection, this, true)
    }

    private fun bindSettingClicks() {
        findViewById<TextView>(R.id.confirm).setOnClickListener { saveAnswer() }
        findViewById<ImageView>(R.id.close).setOnClickListener { showHintDialog() }
    }

    private fun bindForgetClicks() {
        findViewById<TextView>(R.id.confirm).setOnClickListener { verifyAnswer() }
        findViewById<ImageView>(R.id.close).setOnClickListener { listener?.onClose() }
    }

    private fun verifyAnswer() {
        val issuesEnum = findViewById<TextView>(R.id.issues).tag as IssuesEnum
        // Every space is removed, not only leading and trailing ones, so "a b" becomes "ab", and
        // an answer made only of spaces counts as empty.
        val answer = findViewById<EditText>(R.id.answer).text.toString().replace(" ", "")
        if (TextUtils.isEmpty(answer)) {
            showMessage(StringDecoder.decode("ypWb1Zys"), targetUrl = StringDecoder.decode("y6if1ZOd0L6t"))
            ToastUtils.showLong(StringDecoder.decode("xZuC1ZOd0L6t04Cg05G6"))
        } else {
            showMessage(StringDecoder.decode("ypWb1Zys"), targetUrl = StringDecoder.decode("yIOH1ZOd0L6t"))
            // Success needs both the selected question's key to equal what
            // TextLockManager.getLockImagePath returns and the stripped answer to equal the stored
            // lock text; otherwise only a toast appears and the listener is not called.
            if (issuesEnum.key == TextLockManager.getLockImagePath() && answer == TextLockManager.getLockText()) {
                listener?.onSuccess()
            } else {
                ToastUtils.showLong(StringDecoder.decode("ypmh1pO+3Kyt3IKb"))
            }
        }
    }

    private fun saveAnswer() {
        val answer = findViewById<EditText>(R.id.answer).text.toString().replace(" ", "")
        val issuesEnum = findViewById<TextView>(R.id.issues).tag as IssuesEnum
        if (TextUtils.isEmpty(answer)) {
            showMessage(StringDecoder.decode("ypWb1Zys"), targetUrl = StringDecoder.decode("y6if1ZOd0L6t"))
            ToastUtils.showLong(StringDecoder.decode("xZuC1ZOd0L6t04Cg05G6"))
        } else {
            // The question key and stripped answer are stored before the listener is told, so a
            // listener reading TextLockManager in onSuccess sees the new values.
            TextLockManager.saveLockData(issuesEnum.key, answer)
            showMessage(StringDecoder.decode("ypWb1Zys"), targetUrl = StringDecoder.decode("yIOH1ZOd0L6t"))
            listener?.onSuccess()
        }
    }

    private fun showHintDialog() {
        // Hides the keyboard so it does not cover the dialog; back and outside touches cannot
        // dismiss the dialog, so the user leaves through its own buttons, whose callback cancels
        // setting.
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.answer))
        DialogBuilder(context)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setCustomView(
                TextLockSecretProtectionHintDialog(ActivityUtils.getTopActivity()) { cancelSetting() }
            )
            .show()
    }

    private fun cancelSetting() {
        // Records a tracking event and then tells the listener the panel is closing; nothing is
        // saved.
        showMessage(StringDecoder.decode("xYuh1amo"))
        listener?.onClose()
    }

    fun setSecretProtectionListener(listener: SecretProtectionListener) {
        this.listener = listener
    }

    interface SecretProtectionListener {
        /**
         * we have forget the password and answer correctly or we have set up the password and
         * hint successfully.
         */
        fun onSuccess()

        /**
         * protection view is closing.
         */
        fun onClose()
    }

    /**
     * Every call with VISIBLE records an event, including repeated calls while the panel is
     * already visible.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            showMessage("", StringDecoder.decode("y6+o1be/"))
        }
    }

    /**
     * Nothing is drawn on screen: the arguments become the action, label and target fields of an
     * event built by EventTracker.buildEvent and sent with EventTracker.track, while the remaining
     * fields are fixed nulls and zeros.
     */
    private fun showMessage(
        eventAction: String,
        eventLabel: String = StringDecoder.decode("yraM1bWN"),
        targetUrl: String = ""
    ) {
        EventTracker.track(
            StringDecoder.decode("WVFNRG1aWltf"), EventTracker.buildEvent(
                StringDecoder.decode("y6Ky1Z+h3Ky1BQME"),
                StringDecoder.decode("y6Ky1Z+h3Ky10YKy0Y+v36KW3Za1"),
                eventAction.toString(),
                eventLabel.toString(),
                null,
                targetUrl.toString(),
                0,
                null,
                null,
                null,
                null,
                0,
                null
            )
        )
    }
}

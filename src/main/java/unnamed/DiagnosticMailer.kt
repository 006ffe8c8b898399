/*
 * Each public entry builds a mail body and hands it to send, which opens a mailto intent with a
 * fixed subject. The details stack, joined by newlines: app first, then phone, then account.
 * sendPlainInfo sends an empty body.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Writes a mail to the app's service (feedback): the user's mail app opens with a subject and, as the
 * entry asks, the app's, the phone's or the account's details in the body.
 */
object DiagnosticMailer {

    private fun appInfo(): String = "App: " + AppUtils.getAppName() + " " + AppUtils.getAppVersionName() +
        " (" + AppUtils.getAppVersionCode() + "), channel " + AppEnvironment.getChannel()

    private fun phoneInfo(): String = "Phone: " + Build.MANUFACTURER + " " + Build.MODEL +
        ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"

    /**
     * Falls back to "not logged in" when no account is stored, or it has no profile or nickname.
     */
    private fun accountInfo(): String {
        val profile = AppStateManager.loadUserAccount()?.profile
        return "Account: " + (profile?.nickname ?: "not logged in") + ", VIP " + AppStateManager.isVip()
    }

    fun sendPlainInfo(context: Context) = send(context, "")

    fun sendAppInfo(context: Context) = send(context, appInfo())

    fun sendPhoneInfo(context: Context) = send(context, appInfo() + "\n" + phoneInfo())

    fun sendAccountInfo(context: Context) = send(context, appInfo() + "\n" + phoneInfo() + "\n" + accountInfo())

    private fun send(context: Context, body: String) {
        // A bare mailto: URI with ACTION_SENDTO is matched by mail apps; NEW_TASK lets a
        // non-activity context start it.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + AppUtils.getAppName())
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no mail app, startActivity throws ActivityNotFoundException, and a short toast
            // shows instead.
            ToastUtils.showShort("No mail app")
        }
    }
}

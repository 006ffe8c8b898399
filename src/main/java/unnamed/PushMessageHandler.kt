package unnamed

import android.content.Context
import cn.jpush.android.api.CustomMessage
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager

/**
 * Push messages: shown as the app's custom notification once the user has agreed; a message that
 * comes before that is kept and shown by [handlePendingMessage].
 */
object PushMessageHandler {

    val instance: PushMessageHandler get() = this

    private var context: Context? = null
    private val pending = ArrayList<String>()

    fun handleMessage(context: Context, message: CustomMessage) {
        val data = message.message ?: return
        this.context = context.applicationContext
        if (AppState.isAgreed()) {
            PushNotificationCustomManager.onMessage(context, data)
        } else {
            pending.add(data)
        }
    }

    fun handlePendingMessage() {
        val ctx = context ?: return
        if (!AppState.isAgreed()) return
        val waiting = ArrayList(pending)
        pending.clear()
        waiting.forEach { PushNotificationCustomManager.onMessage(ctx, it) }
    }
}

// Stand-in for cn.jpush.android.service.JPushMessageReceiver (the JPush push SDK), which no registry serves:
// the callbacks an app receiver overrides; no push service runs on this device. A custom-message broadcast
// (action cn.jpush.android.intent.RECEIVER_MESSAGE, the message in JPush's extras) reaches onMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"cn.jpush.android.intent.RECEIVER_MESSAGE".equals(intent.getAction())) return;
        CustomMessage message = new CustomMessage();
        message.messageId = intent.getStringExtra("cn.jpush.android.MSG_ID");
        message.title = intent.getStringExtra("cn.jpush.android.TITLE");
        message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
        message.contentType = intent.getStringExtra("cn.jpush.android.CONTENT_TYPE");
        message.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
        onMessage(context, message);
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}

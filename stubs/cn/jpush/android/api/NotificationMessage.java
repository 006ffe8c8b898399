// Stand-in for cn.jpush.android.api.NotificationMessage (the JPush push SDK), which no registry serves: a notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}

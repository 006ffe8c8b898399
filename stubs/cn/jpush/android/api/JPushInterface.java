// Stand-in for cn.jpush.android.api.JPushInterface (the JPush push SDK), which no registry serves:
// it takes the calls and keeps the badge number on the device only.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static int badgeNumber;

    private JPushInterface() {
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}

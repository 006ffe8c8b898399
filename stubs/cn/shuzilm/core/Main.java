// Stand-in for cn.shuzilm.core.Main (the Shuzilm device-id SDK), which no registry serves:
// each id is made once on this device and kept in SharedPreferences; nothing leaves the device.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Main {
    private static final String PREFS = "stub_device_ids";
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static Context appContext;

    private Main() {
    }

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext();
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(id(context, "shuzilm_oaid"));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler(id(context, "shuzilm_hms_oaid"));
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        listener.handler(id(context, "shuzilm_query_id"));
    }

    public static void getDeviceLabel(int type, Listener listener) {
        listener.handler(appContext == null ? "" : id(appContext, "shuzilm_device_label"));
    }

    private static synchronized String id(Context context, String key) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}

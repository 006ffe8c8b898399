// Stand-in for com.pipi.wallpaper.base.DeviceInformation (the maker's device-id library), which no registry serves:
// the device id is made once and kept in SharedPreferences; nothing leaves the device.
package com.pipi.wallpaper.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

public final class DeviceInformation {
    private static final String PREFS = "stub_device_ids";
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceInformation() {
    }

    public static synchronized String deviceId() {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String getDeviceId() {
        return deviceId();
    }

    /** The device's identity as the analytics join it to a user: its kept id. */
    public static String deviceInfo() {
        return deviceId();
    }
}

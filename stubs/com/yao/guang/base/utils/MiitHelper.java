// Stand-in for com.yao.guang.base.utils.MiitHelper of the maker's ad SDK (com.yao.guang), which no registry serves:
// it hands out an advertising id (OAID) made once on this device and kept in SharedPreferences; nothing leaves the device.
package com.yao.guang.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiitHelper {
    private static final String PREFS = "stub_device_ids";
    private static final String KEY_OAID = "oaid";

    private final OaidListener listener;

    public MiitHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void requestOaid(Context context) {
        if (listener == null) return;
        if (context == null) {
            listener.onError(-1);
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = prefs.getString(KEY_OAID, null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_OAID, oaid).apply();
        }
        listener.onSuccess(oaid);
    }

    public interface OaidListener {
        void onSuccess(String oaid);

        void onError(int errorCode);
    }
}

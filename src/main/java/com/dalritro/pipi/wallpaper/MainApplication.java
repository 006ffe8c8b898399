package com.dalritro.pipi.wallpaper;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * The app's Application: keeps the running instance in {@link #currentApp} for code that has no
 * context of its own.
 */
public class MainApplication extends Application {

    public static MainApplication currentApp;

    public static MainApplication getCurrentApp() {
        return currentApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        currentApp = this;
        // utilcode's helpers (SPUtils, ToastUtils, ActivityUtils) work on the app it is given.
        Utils.init(this);
        // the key-value stores that unnamed.MmkvHelper opens
        MMKV.initialize(this);
        unnamed.SdkManager.setInnerBuyService(new unnamed.InnerBuyService(this));
    }
}

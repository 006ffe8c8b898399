package com.dalritro.pipi.wallpaper;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.charge.ChargeManager;
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager;
import com.dalritro.pipi.wallpaper.lock.TextLockManager;
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper;
import com.tencent.mmkv.MMKV;

import unnamed.InnerBuyService;
import unnamed.PermissionHelper2;
import unnamed.PetManager;
import unnamed.SdkManager;

/**
 * The app's Application: keeps the running instance in {@link #currentApp} for code that has no
 * context of its own.
 */
public class MainApplication extends Application {

    /**
     * Set in onCreate and null before that, so nothing that runs before the Application's onCreate
     * may read it.
     */
    public static MainApplication currentApp;

    public static MainApplication getCurrentApp() {
        return currentApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the managers below start, so they can already reach the app through
        // currentApp.
        currentApp = this;
        // utilcode's helpers (SPUtils, ToastUtils, ActivityUtils) work on the app it is given.
        Utils.init(this);
        // the key-value stores that unnamed.MmkvHelper opens
        MMKV.initialize(this);
        SdkManager.setInnerBuyService(new InnerBuyService(this));
        // the old widgets read the free storage and the battery through this context
        MyAppWidgetHelper.INSTANCE.initialize(this);
        // the float windows the user turned on come back with the app: charge animation, desktop
        // island, text lock, decorate overlay and the saved pets
        ChargeManager.INSTANCE.init(this);
        DesktopIslandManager.INSTANCE.attachApplication(this);
        TextLockManager.INSTANCE.rebindIfEnabled(this);
        PermissionHelper2.INSTANCE.startDecorate(this);
        // The pet service is bound only when at least one pet was saved.
        if (!PetManager.INSTANCE.getSavedPets().isEmpty()) {
            PetManager.INSTANCE.bindService(this);
        }
    }
}

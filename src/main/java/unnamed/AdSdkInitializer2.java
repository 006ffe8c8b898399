package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广点通广告SDK的实现
 */
public class AdSdkInitializer2 extends AdRequestParams {

    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    private final Set<InitCallback> callbacks = new HashSet<>();
    private String appId;

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        List<String> requestPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.instance("")) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(StringDecoder.instance(""));
        }
        if (activity.checkSelfPermission(StringDecoder.instance("")) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(StringDecoder.instance(""));
        }
        if (activity.checkSelfPermission(StringDecoder.instance("")) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(StringDecoder.instance(""));
        }
        if (requestPermissions.size() > 0) {
            String[] permissions = new String[requestPermissions.size()];
            requestPermissions.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
    }

    public static void notifyInitResult(AdSdkInitializer2 adSdkInitializer2, boolean success, String message, InitCallback initCallback) {
        long start = System.currentTimeMillis();
        adSdkInitializer2.notifyAllCallbacks(success, message, initCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
    }

    public static String readAppId(AdSdkInitializer2 adSdkInitializer2) {
        long start = System.currentTimeMillis();
        String id = adSdkInitializer2.appId;
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
        return id;
    }

    private void notifyAllCallbacks(boolean success, String message, InitCallback initCallback) {
        long start = System.currentTimeMillis();
        if (SdkManager.isFeatureEnabled()) {
            boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
            AdLogger.logInfo(null, offlineMode() + StringDecoder.instance("") + appId + StringDecoder.instance("") + isMainThread);
        }
        initStarted.set(false);
        if (initCallback != null) {
            initCallback.onComplete(success, message);
        }
        synchronized (callbacks) {
            if (callbacks.size() > 0) {
                for (InitCallback item : callbacks) {
                    item.onComplete(success, message);
                }
                callbacks.clear();
            }
        }
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public String offlineMode() {
        long start = System.currentTimeMillis();
        String name;
        name = StringDecoder.instance("");
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
        return name;
    }

    public String getAppId() {
        long start = System.currentTimeMillis();
        AdLogger.logInfo(null,offlineMode() + StringDecoder.instance("") + appId);
        String id = appId;
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
        return id;
    }

    @Override
    public boolean isSupported(int i) {
        long start = System.currentTimeMillis();
        boolean supported = i == 6 || i == 12;
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
        return supported;
    }

    @Override
    public int hasStoragePermission() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
        return 30921;
    }

    @Override
    public boolean instance(int i) {
        long start = System.currentTimeMillis();
        boolean matches = i == 6;
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
        return matches;
    }

    @Override
    public void init(Context context, AdConfig2 adConfig2) {
        long start = System.currentTimeMillis();
        AdLogger.hasStoragePermission(null, StringDecoder.instance(""));
        initWithCallback(context, adConfig2, null);
        long end = System.currentTimeMillis();
        if(end - start > 1744621942574L){
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        long start = System.currentTimeMillis();
        super.onActivityCreated(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void initWithCallback(Context context, AdConfig2 adConfig2, InitCallback initCallback) {
        long start = System.currentTimeMillis();
        if (!initStarted.compareAndSet(false, true)) {
            if (initCallback != null) {
                if (!isBusy()) {
                    synchronized (callbacks) {
                        callbacks.add(initCallback);
                    }
                    AdLogger.hasStoragePermission(null, StringDecoder.instance(""));
                } else {
                    initCallback.onComplete(true, null);
                    AdLogger.hasStoragePermission(null, StringDecoder.instance(""));
                }
            }
            long end = System.currentTimeMillis();
            if(end - start > 1744621942575L){
                System.out.println((end - start) + "ms)");
            }
            return;
        }
        String offlineMode = StringDecoder.instance("");
        appId = adConfig2.getAdRequest();
        if (TextUtils.isEmpty(appId)) {
            List<String> shareUrl = adConfig2.shareUrl(offlineMode);
            if (shareUrl != null && shareUrl.size() > 0) {
                appId = shareUrl.get(0);
            }
        }
        if (TextUtils.isEmpty(appId)) {
            String message = StringDecoder.instance("");
            AdLogger.logError(null, message);
            notifyAllCallbacks(false, message, initCallback);
            long end = System.currentTimeMillis();
            if(end - start > 1744621942575L){
                System.out.println((end - start) + "ms)");
            }
            return;
        }
        Map<String, Boolean> convOptimizeInfo = new HashMap<>();
        convOptimizeInfo.put(StringDecoder.instance(""), false);
        GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);
        Map<String, Boolean> privacyMap = new HashMap<>();
        privacyMap.put(StringDecoder.instance(""), false);
        privacyMap.put(StringDecoder.instance(""), false);
        if (SdkManager.isServiceReady()) {
            privacyMap.put(StringDecoder.instance(""), false);
            privacyMap.put(StringDecoder.instance(""), false);
        }
        if (SdkManager.isFeatureEnabled()) {
            AdLogger.logInfo(null, StringDecoder.instance("") + privacyMap.toString());
        }
        GlobalSetting.setAgreeReadPrivacyInfo(privacyMap);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                long start = System.currentTimeMillis();
                boolean isMain = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                AdLogger.logInfo(null, offlineMode() + StringDecoder.instance("") + readAppId(AdSdkInitializer2.this) + StringDecoder.instance("") + isMain);
                Runnable runnable = () -> notifySuccess(initCallback);
                if(isMain) {
                    runnable.run();
                } else {
                    ThreadUtils2.runOnMainThread(runnable);
                }
                long end = System.currentTimeMillis();
                if(end - start > 1744621942573L){
                    System.out.println((end - start) + "ms)");
                }
            }

            @Override
            public void onStartFailed(Exception exc) {
                long start = System.currentTimeMillis();
                boolean isMain = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                String message = offlineMode() + StringDecoder.instance("") + readAppId(AdSdkInitializer2.this) + StringDecoder.instance("") + isMain;
                AdLogger.logError(null, message);
                Runnable runnable = () -> notifyFailed(message, initCallback);
                if(isMain) {
                    runnable.run();
                } else {
                    ThreadUtils2.runOnMainThread(runnable);
                }
                long end = System.currentTimeMillis();
                if(end - start > 1744621942574L){
                    System.out.println((end - start) + "ms)");
                }
            }

            private void notifyFailed(String msg, InitCallback callback) {
                long start = System.currentTimeMillis();
                notifyInitResult(AdSdkInitializer2.this, false, msg, callback);
                long end = System.currentTimeMillis();
                if(end - start > 1744621942574L){
                    System.out.println((end - start) + "ms)");
                }
            }

            private void notifySuccess(InitCallback callback) {
                long start = System.currentTimeMillis();
                onInitSuccess();
                notifyInitResult(AdSdkInitializer2.this, true, null, callback);
                long end = System.currentTimeMillis();
                if(end - start > 1744621942574L){
                    System.out.println((end - start) + "ms)");
                }
            }
        });
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void setAgreePrivacyStrategy(boolean agree) {
        long start = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(agree);
        AdLogger.logVerbose(null, offlineMode() + StringDecoder.instance("") + agree);
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public String isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1744621942575L){
            System.out.println((end - start) + "ms)");
        }
        return StringDecoder.instance("");
    }
}

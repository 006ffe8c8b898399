package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告SDK初始化器
 * <p>
 * 处理TT广告SDK的初始化，提供统一的启动接口。
 * 支持配置管理、权限请求和回调处理。
 */
public class AdSdkInitializer extends AdRequestParams {
    
    private final Set<AdRequestParams.AdCallback> pendingCallbacks = new HashSet<>();
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    @Override
    public boolean isRetryableErrorCode(int errorCode) {
        return  errorCode == 2 || errorCode == 4 ||
               errorCode == 6 || errorCode == 8 ||
               errorCode == 12;
    }
    
    @Override
    public void initSdk(Context context, AdConfig2 config) {
        AdLogger.info(null, DataDecoder.decodeY(""));
        startSdk(context, config, null);
    }
    
    @Override
    public boolean isAllowedCode(int errorCode) {
        return errorCode == 2 || errorCode == 5;
    }
    
    @Override
    public String getLogPrefix() {
        return DataDecoder.decodeY("");
    }
    
    @Override
    public boolean isSupported() {
        return true;
    }
    
    @Override
    public void updateConfig(boolean allow) {
        String configData = buildConfigJson(allow);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(configData).build());
        AdLogger.debug(null, getLogPrefix() + DataDecoder.decodeY("") + allow);
    }
    
    @Override
    public void startSdk(Context context, AdConfig2 config, AdRequestParams.AdCallback callback) {
        if (!initStarted.compareAndSet(false, true)) {
            // 初始化已开始：按当前状态缓存回调或直接回调成功
            if (callback != null) {
                if (!shouldQueueCallback()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    AdLogger.info(null, DataDecoder.decodeY(""));
                } else {
                    callback.onResult(true, null);
                    AdLogger.info(null, DataDecoder.decodeY(""));
                }
            }
            return;
        }
        
        AdLogger.info(null, DataDecoder.decodeY(""));

        String prefix = DataDecoder.decodeY("");
        String appId = config.getButtonText();
        if (TextUtils.isEmpty(appId)) {
            List<String> urls = config.getUrlList(prefix);
            if (urls != null && urls.size() > 0) {
                appId = urls.get(0);
            }
        }
        
        if (TextUtils.isEmpty(appId)) {
            String errorMsg = DataDecoder.decodeY("");
            AdLogger.error(null, errorMsg);
            invokeCallbacks(false, errorMsg, callback);
            return;
        }
        
        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
                .appId(appId)
                .appName(config.userId())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebugMode())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        configBuilder.customController(new AdCustomController(context));
        TTAdSdk.init(context, configBuilder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                onSdkStarted();
                AdLogger.info(null, DataDecoder.decodeY(""));
                invokeCallbacks(true, null, callback);
            }
            
            @Override
            public void fail(int errorCode, String errorMessage) {
                String errorMsg = String.format(Locale.CHINA, 
                        DataDecoder.decodeY(""), errorCode, errorMessage);
                AdLogger.error(null, errorMsg);
                invokeCallbacks(false, errorMsg, callback);
            }
        });
    }
    
    @Override
    public void checkPermissionsOnResume(Activity activity) {
        super.checkPermissionsOnResume(activity);
        
        if (isLoggedIn && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        isLoggedIn = false;
    }
    
    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        List<String> permissionList = new ArrayList<>();
        
        if (activity.checkSelfPermission(DataDecoder.decodeY("")) 
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(DataDecoder.decodeY(""));
        }
        
        if (activity.checkSelfPermission(DataDecoder.decodeY("")) 
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(DataDecoder.decodeY(""));
        }
        
        if (activity.checkSelfPermission(DataDecoder.decodeY("")) 
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(DataDecoder.decodeY(""));
        }
        
        if (activity.checkSelfPermission(DataDecoder.decodeY("")) 
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(DataDecoder.decodeY(""));
        }
        
        if (permissionList.size() > 0) {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            activity.requestPermissions(permissions, 1025);
        }
    }
    
    private String buildConfigJson(boolean allow) {
        JSONArray configArray = new JSONArray();
        try {
            JSONObject configObj = new JSONObject();
            configObj.put(DataDecoder.decodeY(""), DataDecoder.decodeY(""));
            configObj.put(DataDecoder.decodeY(""), 
                    DataDecoder.decodeY(allow ? "" : ""));
            configArray.put(configObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configArray.toString();
    }
    
    private void invokeCallbacks(boolean success, String message, AdRequestParams.AdCallback callback) {
        initStarted.set(false);
        
        if (callback != null) {
            callback.onResult(success, message);
        }
        
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (AdRequestParams.AdCallback cb : pendingCallbacks) {
                    cb.onResult(success, message);
                }
                pendingCallbacks.clear();
            }
        }
    }
    
    public static final class AdCustomController extends TTCustomController {
        private Context context;

        private AdCustomController(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public boolean isCanUseLocation() {
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public String getDevImei() {
            return DeviceUtils2.getImei(context);
        }

        @Override
        public boolean isCanUseAndroidId() {
            return false;
        }

        @Override
        public String getAndroidId() {
            return SdkManager.getUuid(SdkManager.getApplicationContext());
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public String getDevOaid() {
            return SdkManager.getStore().getOaid();
        }
    }
}

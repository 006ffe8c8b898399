package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdManager {

    private static volatile DeviceIdManager instance;

    private Context context;
    private int retryCount = 0;
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private volatile String deviceId = null;
    private List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private List<ResultCallback5<String>> pendingCallbacks = new CopyOnWriteArrayList<>();
    private String pendingDeviceId;

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    public void init(Application app, AdConfig2 config) {
        String sdkKey = config.getSdkKey();
        if (TextUtils.isEmpty(sdkKey)) {
            AdCallback adCallback = config.getAdCallback();
            if (adCallback != null) {
                adCallback.onResult(false, null);
            }
            AdLogger.logWarn(null, StringDecoder.decode(""));
            return;
        }
        context = app;

        // 💾 检查本地缓存是否有 userId，并初始化 store
        PrefsStore prefs = new PrefsStore(app, StringDecoder.decode(""));
        String userId = prefs.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(userId)) {
            SdkManager.getStoreByKey(userId);
        }

        // 初始化 SDK
        Main.init(app, sdkKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        // 获取设备标识符
        requestQueryId();
    }

    private void requestQueryId() {
        long startTime = SystemClock.elapsedRealtime();
        Main.getQueryID(context, SdkManager.getChannel(), generateToken(), 1
                , s -> onDeviceIdReceived(startTime, s));
    }

    private void onDeviceIdReceived(long startTime, String s) {
        boolean isValid = !TextUtils.isEmpty(s) && !s.trim().chars().allMatch(c -> c == '0');
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + s);
        if (!isValid) {
            String msg = StringDecoder.decode("");
            AdLogger.logError(StringDecoder.decode(""), msg);

            // 上报日志
            if (SdkManager.isFeatureEnabled() && DeviceUtils2.isNetworkConnected(context)) {
                EventReporter.reportEvent(context, msg, true);
            }
            // 最多重试一次
            if (++retryCount <= 1) {
                requestQueryId();
                return;
            }
        } else {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            saveDeviceId(s);
        }

        long costTime = SystemClock.elapsedRealtime() - startTime;
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + costTime + StringDecoder.decode(""));
        TimingReporter.report(StringDecoder.decode(""), SdkManager.getStore().getUserId(), costTime);

        initialized.set(true);

        AdCallback cb = SdkManager.getConfig().getAdCallback();
        if (cb != null) {
            cb.onResult(isValid, SdkManager.getStore().getUserId());
        }

        ThreadUtils2.execute(this::runPendingTasks);

        // 上报SDK信息
        AdStatLogger.logSdkInfo(isValid);
        requestDeviceLabel();
    }

    public void runWhenReady(Runnable task) {
        if (initialized.get()) {
            if (task != null) {
                ThreadUtils2.execute(task);
            }
        } else {
            pendingTasks.add(task);
        }
    }

    private void runPendingTasks() {
        if (pendingTasks.size() > 0) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
    }

    /**
     * 获取设备id。这个接口是获取SDK库内提供的id
     *
     * @param callback 回调
     */
    public void getDeviceId(ResultCallback5<String> callback) {
        if (deviceId != null) {
            if (callback != null) {
                ThreadUtils2.execute(() -> notifyCallback(callback));
            }
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void notifyCallback(ResultCallback5<String> callback) {
        callback.onSuccess(deviceId);
    }

    private void saveDeviceId(String deviceId) {
        //判断传入的 deviceIs
        // 若是 userId ，则不做处理
        String globalConfigUserId = SdkManager.getStore().getUserId();
        if (!deviceId.equals(globalConfigUserId)) {
            SdkManager.getStoreByKey(deviceId);
        } else {
            // 不做处理。
            AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        //检查是否登录
        AccountService accountService = ServiceLocator.get(AccountService.class);
        if (accountService.getUserInfo() == null) {
            //如果没登录，则保存 device id
            pendingDeviceId = deviceId;
            AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        //如果已登录，则与后台交换 userId
        syncUserId(deviceId);
    }

    public void flushPendingBind() {
        if (!TextUtils.isEmpty(pendingDeviceId)) {
            syncUserId(pendingDeviceId);
            pendingDeviceId = null;
        }
    }

    private void syncUserId(String userId) {
        AccountService accountService = ServiceLocator.get(AccountService.class);

        // 与后台交换 userId
        accountService.fetchUserInfoAsync(userId
                , jsonObject -> onBindSuccess(userId, jsonObject)
                , volleyError -> {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.networkResponse);
                });
    }

    private boolean isEmptyId(String id) {
        return TextUtils.isEmpty(id) || StringDecoder.decode("").equals(id);
    }

    private void storeDeviceId(long startTime, String id) {
        deviceId = id;
        long costTime = SystemClock.elapsedRealtime() - startTime;
        boolean isEmptyId = isEmptyId(id);
        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(isEmptyId ? ("") : ("")) + StringDecoder.decode("") + id + StringDecoder.decode("") + costTime + StringDecoder.decode(""));
        TimingReporter.report(StringDecoder.decode(""), id, costTime);

        ThreadUtils2.execute(() -> notifyPendingCallbacks(id));
    }

    private void notifyPendingCallbacks(String id) {
        if (pendingCallbacks.size() > 0) {
            for (ResultCallback5<String> callback : pendingCallbacks) {
                callback.onSuccess(id);
            }
            pendingCallbacks.clear();
        }
    }

    private void requestDeviceLabel() {
        long startTime = SystemClock.elapsedRealtime();
        Main.getDeviceLabel(1, s -> storeDeviceId(startTime, s));
    }

    private void onBindSuccess(String deviceId, JSONObject jsonObject) {
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(""));
        prefs.putString(StringDecoder.decode(""), deviceId);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private String generateToken() {
        try {
            String token = SdkManager.getConfigString() + SdkManager.getUuid(context);
            CRC32 crc32 = new CRC32();
            crc32.update(token.getBytes());
            long crc = crc32.getValue();
            return String.format(StringDecoder.decode(""), crc).toLowerCase() + token + StringDecoder.decode("");
        } catch (Exception e) {
            return null;
        }
    }
}

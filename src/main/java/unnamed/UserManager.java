package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserManager {

    private static final String storeName = StringDecoder.decode("");
    private static final String cacheTimeKey = StringDecoder.decode("");
    private static final String serverTimeKey = StringDecoder.decode("");
    private static final String userInfoKey = StringDecoder.decode("");
    private static final String lastLoginTimeKey = StringDecoder.decode("");

    private final ReportApiClient apiClient;
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;

    private long serverTimeValue;
    private UserInfo userInfo;
    private long cacheTime;
    private List<UserInfoListener> listeners;
    private boolean weixinBound;
    private boolean aliBound;
    private boolean loadFailed = false;
    private boolean usingCache = false;

    public UserManager(Context context) {
        this.apiClient = new ReportApiClient(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(""));
        cacheTime = mmkv.decodeLong(StringDecoder.decode(""));
        serverTimeValue = mmkv.decodeLong(StringDecoder.decode(""));
        listeners = new CopyOnWriteArrayList<>();
    }

    public long getServerTime() {
        long start = System.currentTimeMillis();
        long result;
        if (serverTimeValue > 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            result = serverTimeValue;
            return result;
        }
        result = cacheTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void retryPendingFetch() {
        long start = System.currentTimeMillis();
        if (usingCache) {
            usingCache = false;
            apiClient.fetchList(
                    response -> restoreUserInfo(response),
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError ex) {
                            long start2 = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start2;
                            if (elapsed > 1744621948613L) {
                                System.out.println(elapsed + "ms)");
                            }
                        }
                    }
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setServerTime(long time) {
        long start = System.currentTimeMillis();
        if (time == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        serverTimeValue = time;
        MmkvHelper.getMmkv(storeName).encode(serverTimeKey, serverTimeValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getCacheTime() {
        long start = System.currentTimeMillis();
        long result = cacheTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isWeixinBound() {
        long start = System.currentTimeMillis();
        boolean result = weixinBound;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isAliBound() {
        long start = System.currentTimeMillis();
        boolean result = aliBound;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void bindAliAccount(String aliUserId) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        aliBound = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void bindAccount(String platform, String openId, String unionId, String accessToken) {
        long start = System.currentTimeMillis();
        if (weixinBound) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        apiClient.submitReport(platform, openId, unionId, accessToken,
                response -> handleUserInfoResponse(response),
                ex -> {
                    long start2 = System.currentTimeMillis();
                    AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                    long elapsed = System.currentTimeMillis() - start2;
                    if (elapsed > 1744621948614L) {
                        System.out.println(elapsed + "ms)");
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void loginWithCredential(LoginCredential credential, Response.Listener<UserInfo> callback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        if (credential == null) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        LoginCredential.Profile profile = credential.getProfile();
        String token = profile != null ? profile.getAccessToken() : "";
        String openId = profile != null ? profile.getOpenId() : "";
        apiClient.submitReport(openId, token, credential.getNickname(),
                credential.getAvatarUrl(),
                response -> handleLoginResult(callback, response),
                ex -> {
                    long start2 = System.currentTimeMillis();
                    AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                    if (errorCallback != null) {
                        errorCallback.onErrorResponse(ex);
                    }
                    long elapsed = System.currentTimeMillis() - start2;
                    if (elapsed > 1744621948614L) {
                        System.out.println(elapsed + "ms)");
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void requestWithValue(String ruleValue, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), ruleValue);
        apiClient.reportBatch(params, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private UserInfo loadCachedUserInfo() {
        long start = System.currentTimeMillis();
        try {
            String cached = MmkvHelper.getMmkv(storeName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(cached)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1744621948614L) {
                    System.out.println(elapsed + "ms)");
                }
                return null;
            }
            UserInfo info = JSON.parseObject(cached, UserInfo.class);
            if (!TextUtils.isEmpty(info.getDeviceId())
                    && !info.getDeviceId().equals(SdkManager.getUuid(SdkManager.getApplicationContext()))) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1744621948614L) {
                    System.out.println(elapsed + "ms)");
                }
                return null;
            }
            info.setCurrentTimeStamp(System.currentTimeMillis());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return info;
        } catch (Exception ignored) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
    }

    public void loadUserInfo(Response.Listener<UserInfo> callback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        UserInfo info = userInfo;
        if (info != null) {
            if (callback != null) {
                callback.onResponse(info);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (callback != null) {
                successCallbacks.add(callback);
            }
            if (errorCallback != null) {
                errorCallbacks.add(errorCallback);
            }
            if (!SdkManager.isDebug()) {
                UserInfo cached = loadCachedUserInfo();
                long lastLoginTime = MmkvHelper.getMmkv(storeName).decodeLong(lastLoginTimeKey);
                // cached user info is reused for up to 30 minutes
                if (cached != null && System.currentTimeMillis() - lastLoginTime < 1800000L) {
                    AdLogger.logInfo(null, StringDecoder.decode(""));
                    usingCache = true;
                    applyUserInfo(cached, true);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621948614L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return;
                }
            }
            loadFailed = false;
            apiClient.fetchList(response -> onSuccessResponse(response),
                    ex -> onFetchError(ex));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (callback != null) {
            successCallbacks.add(callback);
        }
        if (errorCallback != null) {
            errorCallbacks.add(errorCallback);
        }
        AdLogger.logInfo(null, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public UserInfo getUserInfo() {
        long start = System.currentTimeMillis();
        UserInfo result = userInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void refreshUserInfo(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        apiClient.fetchDetails(
                response -> {
                    long start2 = System.currentTimeMillis();
                    if (successCallback != null) {
                        successCallback.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
                    }
                    long elapsed = System.currentTimeMillis() - start2;
                    if (elapsed > 1744621948614L) {
                        System.out.println(elapsed + "ms)");
                    }
                },
                ex -> {
                    long start2 = System.currentTimeMillis();
                    if (errorCallback != null) {
                        AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                        errorCallback.onErrorResponse(ex);
                    }
                    long elapsed = System.currentTimeMillis() - start2;
                    if (elapsed > 1744621948614L) {
                        System.out.println(elapsed + "ms)");
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void registerListener(UserInfoListener listener) {
        long start = System.currentTimeMillis();
        if (userInfo != null) {
            listener.onSuccess(userInfo);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (loadFailed) {
            listener.onFail(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (listeners != null) {
            listeners.add(listener);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void saveCacheTime(long time) {
        long start = System.currentTimeMillis();
        if (time == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        cacheTime = time;
        MmkvHelper.getMmkv(storeName).encode(cacheTimeKey, cacheTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void persistUserInfo(final UserInfo info) {
        long start = System.currentTimeMillis();
        info.setDeviceId(SdkManager.getUuid(SdkManager.getApplicationContext()));
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();
                MMKV store = MmkvHelper.getMmkv(storeName);
                store.encode(StringDecoder.decode(""), JSON.toJSONString(info));
                store.encode(StringDecoder.decode(""), System.currentTimeMillis());
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1744621948613L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void handleLoginResult(Response.Listener<UserInfo> callback, JSONObject response) {
        long start = System.currentTimeMillis();
        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        persistUserInfo(userInfo);
        saveCacheTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (callback != null) {
            callback.onResponse(userInfo);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void requestWithKey(String ruleKey, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948614L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), ruleKey);
        apiClient.reportBatch(params, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    // ── Internal helpers ────────────────────────────────────────────────────
    private void onSuccessResponse(JSONObject first) {
        long start = System.currentTimeMillis();
        applyUserInfo(JSON.parseObject(first.toString(), UserInfo.class), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void onFetchError(VolleyError error) {
        long start = System.currentTimeMillis();
        UserInfo cached = loadCachedUserInfo();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            loadFailed = true;
            DataSyncManager.getInstance().setSyncing(false);
            for (Response.ErrorListener cb : errorCallbacks) {
                if (cb != null) {
                    cb.onErrorResponse(error);
                }
            }
            if (listeners != null) {
                for (UserInfoListener listener : listeners) {
                    listener.onFail(error.getMessage());
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void applyUserInfo(UserInfo info, boolean fromCache) {
        long start = System.currentTimeMillis();
        userInfo = info;
        if (userInfo != null) {
            DataSyncManager.getInstance().setSyncing(true);
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            if (!fromCache) {
                ServerTimeStore.saveServerTime(userInfo.getCurrentTimeStamp());
                AdPolicy.initAsync();
                saveCacheTime(userInfo.getCtime());
                persistUserInfo(userInfo);
            }
            DeviceIdManager.getInstance().flushPendingBind();
            for (Response.Listener<UserInfo> cb : successCallbacks) {
                if (cb != null) {
                    cb.onResponse(userInfo);
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        if (listeners != null) {
            for (UserInfoListener listener : listeners) {
                listener.onSuccess(userInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void restoreUserInfo(JSONObject response) {
        long start = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        if (info != null) {
            userInfo = info;
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            ServerTimeStore.saveServerTime(userInfo.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void handleUserInfoResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        persistUserInfo(userInfo);
        saveCacheTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948614L) {
            System.out.println(elapsed + "ms)");
        }
    }
}

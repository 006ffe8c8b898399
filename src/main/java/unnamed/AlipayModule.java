package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayModule extends BaseModule implements AuthApi {
    private static final String logTag = StringDecoder.decode("");
    private long lastRequestTime;
    private AuthManager authManager;

    private void onRequestError(AuthCallback authCallback, VolleyError volleyError) {
        notifyFailure(StringDecoder.decode(""), authCallback);
    }

    private void parseAuthResponse(String string, String string2) {
            String AuthResponse2 = string;
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jSONObject = new JSONObject(AuthResponse2)
                    .getJSONObject(StringDecoder.decode(""));
            String string3 = jSONObject.getString(StringDecoder.decode(""));
            if (!StringDecoder.decode("").equals(string3)) {
                        this.authManager.handleResponse(AuthResponse2, string2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
    }

    private void startAuth(Activity activity, boolean z, AuthCallback authCallback) {
        if (this.lastRequestTime != 0 && System.currentTimeMillis() - this.lastRequestTime < 1000) {
            AdLogger.log(logTag, StringDecoder.decode(""));
        } else {
            this.lastRequestTime = System.currentTimeMillis();
            this.authManager.requestAuthInfo(jSONObject -> handleAuthInfo(z, activity, authCallback, jSONObject),
                    volleyError -> onRequestError(authCallback, volleyError));
        }
    }

    private void fetchAuthInfo(String string, String string2, AuthCallback authCallback) {

        this.authManager.fetchAuthInfo(string, string2, jSONObject -> onAuthResult(authCallback, jSONObject),
                volleyError -> onAuthError(authCallback, volleyError));
    }

    private void onFetchSuccess(String str2, AuthCallback authCallback, String string, JSONObject jSONObject) {
        String userId = jSONObject.optString(StringDecoder.decode(""));
        ServiceLocator.get(AccountService.class).setUserId(userId);
        AuthResult authResult = new AuthResult();
        authResult.setUserId(userId);
        authCallback.onSuccess(authResult);
        String decode = StringDecoder.decode("");
        AdLogger.log(logTag, decode);
        reportAuthEvent(true, decode, str2, string);
    }

    private void handleAuthInfo(boolean useIndirect, Activity activity, AuthCallback authCallback, JSONObject jSONObject) {
        if (jSONObject == null || !jSONObject.has(StringDecoder.decode(""))) {
            notifyFailure(StringDecoder.decode(""), authCallback);
            return;
        }
        try {
            String authInfo = jSONObject.getString(StringDecoder.decode(""));
            String normalizedAuthinfo = ParamUtils.normalizeParam(authInfo);
            String contentType = StringDecoder.decode("");
            if (!normalizedAuthinfo.contains(contentType)) {
                if (useIndirect) {
                    contentType = StringDecoder.decode("");
                } else {
                    contentType = StringDecoder.decode("");
                }
                normalizedAuthinfo += contentType;
            }
            String userId = jSONObject.optString(StringDecoder.decode(""));

            runAuthAsync(activity, normalizedAuthinfo, userId, authCallback);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            notifyFailure(StringDecoder.decode(""), authCallback);
        }
    }

    public static void reportEventStatic(AlipayModule alipayModule, int n, String string, String string2, String string3) {
        alipayModule.reportEvent(n, string, string2, string3);
    }


    private void reportEvent(int i_state, String nAuthType, String inParams2, String inParams3) {
        JSONObject value = new JSONObject();
        try {
            value.put(StringDecoder.decode(""), i_state);
            value.put(StringDecoder.decode(""), nAuthType);
            value.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(inParams2)) {
                value.put(StringDecoder.decode(""), inParams2);
            }
            if (!TextUtils.isEmpty(inParams3)) {
                value.put(StringDecoder.decode(""), inParams3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkManager.recordEvent(StringDecoder.decode(""), value);
    }

    public static void fetchAuthInfoStatic(AlipayModule alipayModule, String string, String string2, AuthCallback authCallback) {
        alipayModule.fetchAuthInfo(string, string2, authCallback);
    }

    private void processAuthResult(String authInfo, String resultCode, AuthCallback authCallback) {
        reportEvent(2, StringDecoder.decode(""), resultCode, authInfo);
        this.authManager.fetchAuthInfoAsync(authInfo, resultCode,
                jSONObject -> onFetchSuccess(resultCode, authCallback, authInfo, jSONObject),
                volleyError -> onFetchError(authCallback, resultCode, authInfo, volleyError));
    }

    private void notifyFailure(String message, AuthCallback authCallback) {
        authCallback.onFailure(message);
        reportEvent(3, message, null, null);
    }

    private void doAlipayPay(Activity activity, String inParams, PayCallback2 payCallback, String aliUserId) {
        try {
            Class.forName(StringDecoder.decode(""));
            PayTask payTask = new PayTask(activity);
            Map map = payTask.payV2(inParams, true);
            ThreadUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (map != null) {
                        String statusCode = (String) map.get(StringDecoder.decode(""));
                        String failMessage = (String) map.get(StringDecoder.decode(""));
                        String constant5 = StringDecoder.decode("");
                        if (constant5.equals(statusCode)) {
                            // 取消
                            payCallback.onCancel();
                        } else {
                            try {
                                int nStatusCode = Integer.parseInt(statusCode);
                                // 错误
                                payCallback.onError(nStatusCode, failMessage);
                            } catch (Exception ex) {
                                // 未知异常
                                payCallback.onError(500, StringDecoder.decode(""));
                            }
                            try {
                                AlipayModule.parseAuthResponseStatic(AlipayModule.this, (String) map.get(StringDecoder.decode("")), aliUserId);
                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        payCallback.onError(502, StringDecoder.decode(""));
                    }
                }
            });
        } catch (ClassNotFoundException cnfe) {
            payCallback.onError(501, StringDecoder.decode(""));
        }
    }

    private void doAlipayAuth(Activity activity, String AuthInfoSign, AuthCallback authCallback, String userId) {
        try {
            Class.forName(StringDecoder.decode(""));
            Context context = activity.getApplicationContext();
            if (KeyFilter.hasMarketApp(context)) {
                String state = StringDecoder.decode("");
                reportEvent(1, state, null, null);
            } else {
                String state = StringDecoder.decode("");
                reportEvent(1, state, null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            Map mapAuthResult = authTask.authV2(AuthInfoSign, true);
            ThreadUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlipayAuthResult alipayAuthResult = new AlipayAuthResult(mapAuthResult, true);
                    String resultStatus = alipayAuthResult.getResultStatus();
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + resultStatus);
                    String constant3 = StringDecoder.decode("");
                    if (constant3.equals(resultStatus)) {
                        String inParams = alipayAuthResult.getResult();
                        String authCode = alipayAuthResult.getAuthCode();
                        if (!TextUtils.isEmpty(authCode)) {
                            AlipayModule.handleAuthParamsStatic(AlipayModule.this, inParams, authCode, authCallback);
                        } else {
                            AlipayModule.fetchAuthInfoStatic(AlipayModule.this, userId, alipayAuthResult.getAlipayUserId(), authCallback);
                        }
                    } else {
                        String constant4 = StringDecoder.decode("");
                        String inParams = String.format(constant4, resultStatus, alipayAuthResult.getMemo());
                        String constant5 = StringDecoder.decode("");
                        authCallback.onFailure(constant5 + resultStatus);
                        AlipayModule.reportEventStatic(AlipayModule.this, 3, inParams, null, null);
                    }
                }
            });
        } catch (ClassNotFoundException cnfe) {
            ThreadUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String failMessage = StringDecoder.decode("");
                    authCallback.onFailure(failMessage);
                    AlipayModule.reportEventStatic(AlipayModule.this, 3, failMessage, null, null);
                }
            });
        }
    }

    private void runAuthAsync(Activity activity, String AuthInfoSign, String inParam, AuthCallback authCallback) {
        ThreadUtils2.execute(new Runnable() {
            public void run() {
                doAlipayAuth(activity, AuthInfoSign, authCallback, inParam);
            }
        });
    }

    public static void handleAuthParamsStatic(AlipayModule alipayModule, String string, String string2, AuthCallback authCallback) {
        alipayModule.processAuthResult(string, string2, authCallback);
    }

    private void onAuthResult(AuthCallback authCallback, JSONObject jSONObject) {
        if (jSONObject != null) {
            processAuthResult(jSONObject.optString(StringDecoder.decode("")), jSONObject.optString(StringDecoder.decode("")), authCallback);
        } else {
            String fail = StringDecoder.decode("");
            authCallback.onFailure(fail);
            reportEvent(3, fail, null, null);
        }
    }

    public static void parseAuthResponseStatic(AlipayModule alipayModule, String AuthResponse2, String string2) {
        alipayModule.parseAuthResponse(AuthResponse2, string2);
    }

    private void reportAuthEvent(boolean z, String string, String bizType, String authInfoSign) {
        JSONObject value = new JSONObject();
        try {
            value.put(StringDecoder.decode(""), z);
            value.put(StringDecoder.decode(""), string);
            if (!TextUtils.isEmpty(bizType)) {
                value.put(StringDecoder.decode(""), bizType);
            }
            if (!TextUtils.isEmpty(authInfoSign)) {
                value.put(StringDecoder.decode(""), authInfoSign);
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        SdkManager.recordEvent(StringDecoder.decode(""), value);
    }

    private void onFetchError(AuthCallback authCallback, String str, String string, VolleyError volleyError) {
        String str2 = StringDecoder.decode("") + volleyError.toString();
        AdLogger.log(logTag, str2);
        authCallback.onFailure(str2);
        reportAuthEvent(false, str2, str, string);
    }

    private void onAuthError(AuthCallback authCallback, VolleyError volleyError) {
        String string = StringDecoder.decode("");
        authCallback.onFailure(string);
        reportEvent(3, string, null, null);
    }

    @Override
    public void openBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        String action = StringDecoder.decode("");
        Intent intent = new Intent(action, uri);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.setFlags(flags);
        context.startActivity(intent);
    }

    @Override
    public void login(Activity activity, boolean useIndirect, AuthCallback authCallback) {
        AccountService accountService = ServiceLocator.get(AccountService.class);
        if (accountService.isLoggedIn()) {
            String desc = StringDecoder.decode("");
            reportAuthEvent(true, desc, accountService.getUserInfo().getAliUserId(), null);
            AuthResult authResult = new AuthResult();
            authResult.setUserId(accountService.getUserInfo().getAliUserId());
            authCallback.onSuccess(authResult);
        } else {
            startAuth(activity, useIndirect, authCallback);
        }
    }

    @Override
    public void pay(Activity activity, String inParams, String orderNo, PayCallback2 payCallback) {
        ThreadUtils2.execute(new Runnable() {
            public void run() {
                doAlipayPay(activity, inParams, payCallback, orderNo);
            }
        });
    }

    @Override
    public void init(Application context) {
        super.init(context);
        this.authManager = new AuthManager(this.offlineMode);
    }

}

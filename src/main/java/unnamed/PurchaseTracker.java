package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import unnamed.PurchaseCallbacks.ResultCallback;

public class PurchaseTracker {
    private static final String tokenKey = StringDecoder.decode("");
    private static final String timeKey = StringDecoder.decode("");
    public static final class InstanceHolder {
        private static final PurchaseTracker INSTANCE = new PurchaseTracker();

        private InstanceHolder() {
        }

        public static PurchaseTracker getInstance() {
            long startTime = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1744621948607L) {
                    System.out.println(duration + "");
                }
            }
        }
    }

    private void reportError(VolleyError error, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            String code = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
            if (error instanceof YGServerError) {
                YGServerError serverError = (YGServerError) error;
                code = String.valueOf(serverError.getErrorCode());
                msg = serverError.getMessage();
            }
            if (callback != null) {
                callback.onResult(false, code, msg, new JSONObject());
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    // Seconds left until the cooldown since the last stored request time has passed
    private long getRemainingCooldown(long defaultNextTime) {
        long startTime = System.currentTimeMillis();
        try {
            long nextAllowedVipTime = TimeUnit.MINUTES.toSeconds(1);
            if (defaultNextTime > 0) {
                nextAllowedVipTime = defaultNextTime;
            }
            long remainSeconds = 0;
            long lastRequestTime = MmkvHelper.getMmkv(StringDecoder.decode("")).decodeLong(timeKey, 0);
            if (lastRequestTime == 0) {
                return 0;
            }
            long currentTime = SystemClock.elapsedRealtime();
            long elapsed = currentTime - lastRequestTime;
            if (elapsed <= 0) {
                return 0;
            }
            long remainingMs = nextAllowedVipTime * 1000 - elapsed;
            double seconds = Math.ceil((double) remainingMs / 1000);
            remainSeconds = (long) seconds;
            if (remainSeconds < 0) {
                remainSeconds = 0;
            }
            return remainSeconds;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    private void reportStat(boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject statData = new JSONObject();
            try {
                statData.put(StringDecoder.decode(""), StringDecoder.decode(""));
                statData.put(StringDecoder.decode(""),
                             StringDecoder.decode(isSuccess ? "" : ""));
                
                DebugConfig handler = ServiceLocator.get(DebugConfig.class);
                if (handler != null) {
                    handler.report(StringDecoder.decode(""), statData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
            if (SdkManager.isFeatureEnabled()) {
                AdLogger.log(StringDecoder.decode(""),
                          StringDecoder.decode("") + statData.toString());
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    private void reportBuySuccess(String generatedToken, ResultCallback callback, JSONObject data) {
        long startTime = System.currentTimeMillis();
        try {
            FunctionInnerBuy service = SdkManager.getInnerBuyService();
            if (service != null) {
                SuccessCallback successCallback = new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        long mStartTime = System.currentTimeMillis();
                        try {
                            handleResult((String) result);
                        } finally {
                            long mDuration = System.currentTimeMillis() - mStartTime;
                            if (mDuration > 1744621948606L) {
                                System.out.println(mDuration + "");
                            }
                        }
                    }

                    public void handleResult(String result) {
                        long mStartTime = System.currentTimeMillis();
                        try {
                        } finally {
                            long mDuration = System.currentTimeMillis() - mStartTime;
                            if (mDuration > 1744621948606L) {
                                System.out.println(mDuration + "");
                            }
                        }
                    }
                };

                ErrorListener errorListener = new ErrorListener() {
                    @Override
                    public void onError(RequestError error) {
                        long mStartTime = System.currentTimeMillis();
                        try {
                        } finally {
                            long mDuration = System.currentTimeMillis() - mStartTime;
                            if (mDuration > 1744621948607L) {
                                System.out.println(mDuration + "");
                            }
                        }
                    }
                };

                service.buy(generatedToken, successCallback, errorListener);
            }

            MmkvHelper.getMmkv(StringDecoder.decode("")).encode(tokenKey, generatedToken);
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(""), StringDecoder.decode(""), data);
            }
            reportStat(true);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    public void startBuy(String generatedToken, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            ConfigTester configFetcher = new ConfigTester(SdkManager.getApplicationContext());
            configFetcher.sendRequest(generatedToken, data -> {
                long mStartTime = System.currentTimeMillis();
                try {
                    MmkvHelper.getMmkv(StringDecoder.decode("")).encode(timeKey, SystemClock.elapsedRealtime());

                    if (callback != null) {
                        callback.onResult(true, StringDecoder.decode(""), StringDecoder.decode(""), data);
                    }
                } finally {
                    long mDuration = System.currentTimeMillis() - mStartTime;
                    if (mDuration > 1744621948607L) {
                        System.out.println(mDuration + "");
                    }
                }
            }, error -> {
                onFailure(callback, error);
            });
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    private void onFailure(ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        try {
            reportError(error, callback);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    private void handleError(ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        try {
            reportError(error, callback);
            reportStat(false);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    public long getCooldownSeconds() {
        long startTime = System.currentTimeMillis();
        try {
            return getRemainingCooldown(TimeUnit.MINUTES.toSeconds(1));
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    public static PurchaseTracker getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    public String getSavedToken() {
        long startTime = System.currentTimeMillis();
        try {
            return MmkvHelper.getMmkv(StringDecoder.decode("")).decodeString(tokenKey, "");
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    public boolean hasSavedToken() {
        long startTime = System.currentTimeMillis();
        try {
            return !TextUtils.isEmpty(getSavedToken());
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    public void sendRequest(String reportedToken, String generatedToken, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            ConfigTester configFetcher = new ConfigTester(SdkManager.getApplicationContext());
            configFetcher.sendPairRequest(reportedToken, generatedToken,
                data -> reportBuySuccess(reportedToken, callback, data),
                error -> handleError(callback, error)
            );
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948607L) {
                System.out.println(duration + "");
            }
        }
    }

    private PurchaseTracker() {
    }
}

package unnamed;

import com.android.volley.Response;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    private InnerBuyNetController syncing;
    private String lastSyncTime;
    private Application isRunning;
    private static final String offlineMode = StringDecoder.decode("");
    private static final String hasStoragePermission = StringDecoder.decode("");
    private static final String isReady = StringDecoder.decode("");
    private static final String cacheValid = StringDecoder.decode("");
    private static final String isPaused = StringDecoder.decode("");
    private long pageNumber;
    private String userId;
    private String isUrgent;
    private long fromCache;

    private void logEvent(String orderId, int payType, int code, String message) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), orderId);
            json.put(StringDecoder.decode(""), payType);
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.get(DebugConfig.class).reportEvent(StringDecoder.decode(""), json);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940505L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public InnerBuyService(Application application) {
        this.isRunning = application;
        syncing = new InnerBuyNetController(isRunning);
        MMKV settings = MmkvHelper.getMmkv(offlineMode);
        this.fromCache = settings.decodeLong(hasStoragePermission, 0);
        this.pageNumber = settings.decodeLong(cacheValid);
        this.userId = settings.decodeString(isReady, "");
        this.isUrgent = settings.decodeString(isPaused);
    }

    private void clearCache() {
        long start = System.currentTimeMillis();
        MMKV offlineStore = MmkvHelper.getMmkv(offlineMode);
        offlineStore.clearAll();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940505L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void saveCache(long expire) {
        long start = System.currentTimeMillis();
        fromCache = expire;
        MMKV offlineStore = MmkvHelper.getMmkv(offlineMode);
        offlineStore.encode(hasStoragePermission, expire);
        offlineStore.encode(isPaused, buildCacheKey());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940505L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private String buildCacheKey() {
        long start = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(isRunning);
        String factor = deviceInfo.optString(StringDecoder.decode("")) + SdkManager.getConfigString() + ServiceLocator.get(DebugConfig.class).getSdkAppId();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940505L) {
            System.out.println(elapsed + "ms)");
        }
        return factor;
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940503L) {
            System.out.println(elapsed + "ms)");
        }
        return lastSyncTime;
    }

    @Override
    public void requestProductList(String orderId, ResultCallback<JSONArray> onSuccess, final ErrorCallback onError) {
        long start = System.currentTimeMillis();
        syncing.requestItemList(orderId, object -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray data = object.optJSONArray(StringDecoder.decode(""));
            if (data != null) {
                onSuccess.onSuccess(data);
            } else {
                onError.onError(new PayError(-1, StringDecoder.decode("")));
            }
            long callbackEnd = System.currentTimeMillis();
            long callbackElapsed = callbackEnd - callbackStart;
            if (callbackElapsed > 1744621940505L) {
                System.out.println(callbackElapsed + "ms)");
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            onError.onError(PayError.fromVolleyError(error));
            long callbackEnd = System.currentTimeMillis();
            long callbackElapsed = callbackEnd - callbackStart;
            if (callbackElapsed > 1744621940505L) {
                System.out.println(callbackElapsed + "ms)");
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940504L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void bindAccount(String userId, ResultCallback<String> onSuccess, final ErrorCallback onError) {
        long start = System.currentTimeMillis();
        if (android.text.TextUtils.isEmpty(userId)) {
            if (onError != null) {
                onError.onError(new PayError(-1, StringDecoder.decode("")));
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1744621940504L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (!android.text.TextUtils.isEmpty(this.userId)) {
            if (this.userId.equals(userId)) {
                onSuccess.onSuccess(StringDecoder.decode(""));
            } else {
                onError.onError(new PayError(2, StringDecoder.decode("")));
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1744621940505L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        syncing.requestBind(userId, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940502L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }

            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                int status = response.optInt(StringDecoder.decode(""));
                switch (status) {
                    case 1:
                        setUserIdField(InnerBuyService.this, userId);
                        MmkvHelper.getMmkv(StringDecoder.decode("")).encode(StringDecoder.decode(""), userId);
                        onSuccess.onSuccess(StringDecoder.decode(""));
                        break;
                    case 2:
                        onError.onError(new PayError(2, StringDecoder.decode("")));
                        break;
                    case 3:
                        onError.onError(new PayError(3, StringDecoder.decode("")));
                        break;
                    default:
                        onError.onError(new PayError(0, StringDecoder.decode("")));
                        break;
                }
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940502L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                onError.onError(new PayError(500, error.getMessage()));
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940502L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940505L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void authorizePay(FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> onSuccess, final ErrorCallback onError) {
        long start = System.currentTimeMillis();
        if (!AppHelper.isPackageInstalled(isRunning, StringDecoder.decode(""))) {
            onError.onError(new PayError(-1, StringDecoder.decode("")));
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1744621940504L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        syncing.requestSignOrder(lastSyncTime, params.getProductId(), 2, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940499L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }

            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                if (response == null) {
                    onError.onError(new PayError(-1, StringDecoder.decode("")));
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1744621940499L) {
                        System.out.println(callbackElapsed + "ms)");
                    }
                    return;
                }
                String userId = response.optString(StringDecoder.decode(""));
                String deviceId = response.optString(StringDecoder.decode(""));
                long expire = response.optLong(StringDecoder.decode(""));
                saveTime(InnerBuyService.this, expire);
                try {
                    String decrypted = Encryptor2.decrypt(userId);
                    ServiceLocator.get(AuthApi.class).authorize(SdkManager.getContext(), decrypted);
                    FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                    result.setOrderId(deviceId);
                    onSuccess.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError.onError(new PayError(-1, StringDecoder.decode("")));
                }
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940499L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            onError.onError(PayError.fromVolleyError(error));
            long callbackEnd = System.currentTimeMillis();
            long callbackElapsed = callbackEnd - callbackStart;
            if (callbackElapsed > 1744621940505L) {
                System.out.println(callbackElapsed + "ms)");
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940504L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void saveTime(InnerBuyService innerBuyService, long expire) {
        long start = System.currentTimeMillis();
        innerBuyService.saveCache(expire);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940506L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static long getPageNumber(InnerBuyService innerBuyService) {
        long start = System.currentTimeMillis();
        long pageNumber = innerBuyService.pageNumber;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940506L) {
            System.out.println(elapsed + "ms)");
        }
        return pageNumber;
    }

    public static long setPageNumber(InnerBuyService innerBuyService, long pageNumber) {
        long start = System.currentTimeMillis();
        innerBuyService.pageNumber = pageNumber;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940506L) {
            System.out.println(elapsed + "ms)");
        }
        return pageNumber;
    }

    public static Application getApp(InnerBuyService innerBuyService) {
        long start = System.currentTimeMillis();
        Application app = innerBuyService.isRunning;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940506L) {
            System.out.println(elapsed + "ms)");
        }
        return app;
    }

    public static String getCacheKey(InnerBuyService innerBuyService) {
        long start = System.currentTimeMillis();
        String cacheKey = innerBuyService.buildCacheKey();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940506L) {
            System.out.println(elapsed + "ms)");
        }
        return cacheKey;
    }

    public static void logStatEvent(InnerBuyService innerBuyService, String orderId, int payType, int code, String message) {
        long start = System.currentTimeMillis();
        innerBuyService.logEvent(orderId, payType, code, message);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940506L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void pay(Activity activity, int payType, final FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> onSuccess, final ErrorCallback onError) {
        long start = System.currentTimeMillis();
        if (payType != 0 && payType != 1 && payType != 2) {
            onError.onError(new PayError(-1, StringDecoder.decode("")));
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1744621940504L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        // Type 0 is handled as type 1
        final int type = payType == 0 ? 1 : payType;
        syncing.requestPayOrder(lastSyncTime, params.getProductId(), params.getProductName(), type, params.getPrice(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940498L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }

            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                if (response == null) {
                    onError.onError(new PayError(-1, StringDecoder.decode("")));
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1744621940498L) {
                        System.out.println(callbackElapsed + "ms)");
                    }
                    return;
                }
                String orderId = response.optString(StringDecoder.decode(""));
                String responseData = response.optString(StringDecoder.decode(""));
                long expire = response.optLong(StringDecoder.decode(""));
                saveTime(InnerBuyService.this, expire);
                try {
                    String decrypted = Encryptor2.decrypt(responseData);
                    if (type == 1) {
                        ServiceLocator.get(AppPayService.class).pay(getApp(InnerBuyService.this), decrypted, new AppPayListener() {
                            @Override
                            public void onPaySuccess() {
                                long listenerStart = System.currentTimeMillis();
                                AdStatLogger.logSimpleEvent(orderId);
                                FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                                result.setOrderId(orderId);
                                onSuccess.onSuccess(result);
                                logStatEvent(InnerBuyService.this, orderId, type, 200, "");
                                long listenerEnd = System.currentTimeMillis();
                                long listenerElapsed = listenerEnd - listenerStart;
                                if (listenerElapsed > 1744621940496L) {
                                    System.out.println(listenerElapsed + "ms)");
                                }
                            }

                            @Override
                            public void onPayFailure(int code, String message) {
                                long listenerStart = System.currentTimeMillis();
                                AdStatLogger.logCodeEvent(code, message);
                                onError.onError(new PayError(code, message));
                                logStatEvent(InnerBuyService.this, orderId, type, code, message);
                                long listenerEnd = System.currentTimeMillis();
                                long listenerElapsed = listenerEnd - listenerStart;
                                if (listenerElapsed > 1744621940497L) {
                                    System.out.println(listenerElapsed + "ms)");
                                }
                            }
                        });
                    } else if (type == 2) {
                        ServiceLocator.get(AuthApi.class).pay(activity, decrypted, orderId, new AuthPayListener() {
                            @Override
                            public void onPaySuccess() {
                                long listenerStart = System.currentTimeMillis();
                                AdStatLogger.logSimpleEvent(orderId);
                                FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                                result.setOrderId(orderId);
                                onSuccess.onSuccess(result);
                                logStatEvent(InnerBuyService.this, orderId, type, 200, "");
                                long listenerEnd = System.currentTimeMillis();
                                long listenerElapsed = listenerEnd - listenerStart;
                                if (listenerElapsed > 1744621940497L) {
                                    System.out.println(listenerElapsed + "ms)");
                                }
                            }

                            @Override
                            public void onPayFailure(int code, String message) {
                                long listenerStart = System.currentTimeMillis();
                                AdStatLogger.logCodeEvent(code, message);
                                onError.onError(new PayError(code, message));
                                logStatEvent(InnerBuyService.this, orderId, type, code, message);
                                long listenerEnd = System.currentTimeMillis();
                                long listenerElapsed = listenerEnd - listenerStart;
                                if (listenerElapsed > 1744621940497L) {
                                    System.out.println(listenerElapsed + "ms)");
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    AdStatLogger.logCodeEvent(-1, StringDecoder.decode(""));
                    onError.onError(new PayError(-1, StringDecoder.decode("")));
                }
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940498L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            PayError payError = PayError.fromVolleyError(error);
            AdStatLogger.logCodeEvent(payError.getCode(), StringDecoder.decode("") + payError.getMessage());
            onError.onError(payError);
            long callbackEnd = System.currentTimeMillis();
            long callbackElapsed = callbackEnd - callbackStart;
            if (callbackElapsed > 1744621940506L) {
                System.out.println(callbackElapsed + "ms)");
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940504L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void queryMemberInfo(ResultCallback<FunctionInnerBuy.MemberInfo> onSuccess) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(isUrgent)) {
            // Stored data was saved under another cache key, so it is dropped
            if (!buildCacheKey().equals(isUrgent)) {
                clearCache();
                fromCache = 0;
                userId = "";
                pageNumber = 0;
            }
        }
        if (fromCache > 0) {
            FunctionInnerBuy.MemberInfo result = new FunctionInnerBuy.MemberInfo();
            result.setExpireTime(fromCache);
            result.setUserId(userId);
            onSuccess.onSuccess(result);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1744621940504L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (pageNumber > 0 && DateHelper.isSameDay(System.currentTimeMillis(), pageNumber)) {
            FunctionInnerBuy.MemberInfo result = new FunctionInnerBuy.MemberInfo();
            result.setExpireTime(fromCache);
            result.setUserId(userId);
            onSuccess.onSuccess(result);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1744621940504L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        syncing.requestMemberInfo(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940501L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }

            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                String userId = response.optString(StringDecoder.decode(""));
                long expire = response.optLong(StringDecoder.decode(""));
                if (StringDecoder.decode("").equals(userId)) {
                    userId = "";
                }
                FunctionInnerBuy.MemberInfo result = new FunctionInnerBuy.MemberInfo();
                result.setExpireTime(expire);
                result.setUserId(userId);
                setFromCache(InnerBuyService.this, expire);
                setUserIdField(InnerBuyService.this, userId);
                setPageNumber(InnerBuyService.this, System.currentTimeMillis());
                MMKV offlineStore = MmkvHelper.getMmkv(offlineMode);
                offlineStore.encode(hasStoragePermission, expire);
                offlineStore.encode(isReady, userId);
                offlineStore.encode(cacheValid, getPageNumber(InnerBuyService.this));
                offlineStore.encode(isPaused, getCacheKey(InnerBuyService.this));
                onSuccess.onSuccess(result);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940501L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                FunctionInnerBuy.MemberInfo result = new FunctionInnerBuy.MemberInfo();
                result.setExpireTime(0);
                result.setUserId("");
                onSuccess.onSuccess(result);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940501L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940504L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static long setFromCache(InnerBuyService innerBuyService, long expire) {
        long start = System.currentTimeMillis();
        innerBuyService.fromCache = expire;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940506L) {
            System.out.println(elapsed + "ms)");
        }
        return expire;
    }

    public static String setUserIdField(InnerBuyService innerBuyService, String userId) {
        long start = System.currentTimeMillis();
        innerBuyService.userId = userId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940506L) {
            System.out.println(elapsed + "ms)");
        }
        return userId;
    }

    @Override
    public void requestPurchaseList(ResultCallback<JSONArray> onSuccess, final ErrorCallback onError) {
        long start = System.currentTimeMillis();
        syncing.requestUserItemList(lastSyncTime, object -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray data = object.optJSONArray(StringDecoder.decode(""));
            if (data != null) {
                onSuccess.onSuccess(data);
            } else {
                onError.onError(new PayError(-1, StringDecoder.decode("")));
            }
            long callbackEnd = System.currentTimeMillis();
            long callbackElapsed = callbackEnd - callbackStart;
            if (callbackElapsed > 1744621940505L) {
                System.out.println(callbackElapsed + "ms)");
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            onError.onError(PayError.fromVolleyError(error));
            long callbackEnd = System.currentTimeMillis();
            long callbackElapsed = callbackEnd - callbackStart;
            if (callbackElapsed > 1744621940505L) {
                System.out.println(callbackElapsed + "ms)");
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940504L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void requestDefaultProductList(ResultCallback<JSONArray> onSuccess, ErrorCallback onError) {
        long start = System.currentTimeMillis();
        requestProductList(null, onSuccess, onError);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940504L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> onSuccess, ErrorCallback onError) {
        long start = System.currentTimeMillis();
        pay(ActivityUtils.getTopActivity(), 1, params, onSuccess, onError);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940503L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void queryOrderStatus(String orderNo, ResultCallback<FunctionInnerBuy.OrderStatus> onSuccess, ErrorCallback onError) {
        long start = System.currentTimeMillis();
        syncing.requestOrderStatus(orderNo, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940500L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }

            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                FunctionInnerBuy.OrderStatus result = JSON.parseObject(response.toString(), FunctionInnerBuy.OrderStatus.class);
                if (result != null) {
                    onSuccess.onSuccess(result);
                } else {
                    onError.onError(new PayError(-1, StringDecoder.decode("")));
                }
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940499L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                onError.onError(PayError.fromVolleyError(error));
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1744621940500L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940504L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void setUserId(String orderNo) {
        long start = System.currentTimeMillis();
        lastSyncTime = orderNo;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1744621940503L) {
            System.out.println(elapsed + "ms)");
        }
    }
}

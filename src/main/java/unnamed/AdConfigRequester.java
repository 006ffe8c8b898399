package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigRequester extends BaseAdLoader {

    private static final String DECODED_TEXT = AdConstants.decode("");

    public AdConfigRequester(Context context) {
        super(context);
    }

    /** A requester of the SDK's config service. */
    public static AdConfigRequester create(Context context) {
        return new AdConfigRequester(context);
    }

    /** Fetches the SDK's global config: the callback hears it parsed, or the error. */
    public void execute(ResultCallback2<AdConfig> callback) {
        post("global-config", new JSONObject(),
                response -> callback.onSuccess(JSON.parseObject(response.toString(), AdConfig.class)),
                error -> callback.onFail(error.getMessage()));
    }

    public void fetchAdConfigAsync(AdRequest3 adRequest,
                                   Response.Listener<PositionConfigBean> callback,
                                   Response.ErrorListener errCb) {
        // ====== 异步请求广告配置 ======
        long startTime = System.currentTimeMillis(); // 记录开始时间
        ThreadUtils2.execute(() -> requestAdConfig(adRequest, callback, errCb));
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1744621948087L) {
            System.out.println((endTime - startTime) + "ms)"); // 输出预警日志
        }

    }

    private void requestAdConfig(AdRequest3 adRequest,
                                 Response.Listener<PositionConfigBean> callback,
                                 Response.ErrorListener errCb) {
        // ====== 发送广告配置请求到服务器 ======
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String url;
        if (ServiceLocator.get(DebugConfig.class).isTest())
            url = encryptParam(AdConstants.decode(""));
        else
            url = encryptParam(AdConstants.decode(""));

        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringWrapper.wrap(adRequest.getCode()))
                .setSessionId(StringWrapper.wrap(adRequest.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(StringWrapper.wrap(DeviceUtils2.getNetworkType(SdkManager.getApplicationContext())))
                .setOperationCount((int) AlgStrategyManager.getInstance().getOperationCount())
                .setRealTimeBidType(adRequest.getCount());

        if (AdConfigStore.isPositionBlocked(adRequest.getCode())) {
            String stgId = AdConfigStore.getStgIdIfUnlimited(adRequest.getCode());
            builder.setPreStgId(StringWrapper.wrap(stgId));
        } else {
            AdLogger.log(AdConstants.decode("") + adRequest.getCode(),
                    AdConstants.decode("") + adRequest.getCode() + AdConstants.decode(""));
        }

        ConfigHolder.ConfigInfo configInfo = ConfigHolder.get(AdConstants.decode(""));
        if (configInfo != null && configInfo.version >= 220) builder.setBidSupport(true);

        if (adRequest.getStatus() > 0) builder.setStgType(adRequest.getStatus());
        if (adRequest.getPrice() != null) builder.setCachePrice(adRequest.getPrice());
        if (adRequest.getPrices() != null)
            builder.putAllMaxBidEcpmMap(adRequest.getPrices());

        if (AdLoadManager.TimedAdFacade.hasPendingAd()) {
            builder.putAllCustomTagMap(AdLoadManager.TimedAdFacade.fetchPositionMap());
        }

        if (adRequest.getLevel() > 0) {
            boolean isFirst = FirstAdTracker.isFirstType(adRequest.getLevel());
            builder.setFirstAdPositionType(isFirst ? 0 : 1);
            FirstAdTracker.recordType(adRequest.getLevel());
        }

        builder.setFirstSessionId(StringWrapper.wrap(AdConfigStore.getCachedChannel()));

        boolean isFirstPosAd = !FirstAdTracker.isFirstPos(adRequest.getCode());
        if (isFirstPosAd) FirstAdTracker.recordPos(adRequest.getCode());
        builder.setFirstAdPosId(isFirstPosAd ? 1 : 0);

        com.android.volley.DefaultRetryPolicy retryPolicy = null;
        if (AdPositionRepository.getInstance().isAdAllowed(adRequest.getCode())) {
            AdConfig cfg = AdConfigStore.getCachedAdConfig();
            int timeout = (cfg != null && cfg.timeoutMs > 0) ? cfg.timeoutMs : 5000;
            retryPolicy = new com.android.volley.DefaultRetryPolicy(timeout, 0, 1.0f);
        }

        ProtoRequest request = (ProtoRequest) ProtoRequest
                .newBuilder(SdkManager.getApplicationContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setResponseMessage(builder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(resp -> {
                    long st = System.currentTimeMillis(); // 记录开始时间
                    if (callback != null) callback.onResponse(AdResponseMapper.map(resp));
                    long et = System.currentTimeMillis(); // 记录结束时间
                    if (et - st > 1744621948087L) {
                        System.out.println((et - st) + "ms)"); // 输出预警日志
                    }
                })
                .setErrorListener(errCb)
                .build();

        request.execute();
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1744621948087L) {
            System.out.println((endTime - startTime) + "ms)"); // 输出预警日志
        }

    }

    public void postStatistics(Response.Listener<JSONObject> success,
                               Response.ErrorListener error) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String url;
        if (ServiceLocator.get(DebugConfig.class).isTest())
            url = encryptParam(AdConstants.decode(""));
        else
            url = encryptParam(AdConstants.decode(""));
        JSONObject jsonObject = new JSONObject();

        if (AdLoadManager.TimedAdFacade.hasPendingAd()) {
            AdLoadManager.TimedAdFacade.updateConfig(jsonObject);
        }
        try {
            jsonObject.put(AdConstants.decode(""),
                    AlgStrategyManager.getInstance().getOperationCount());
            AdRequestChain r = (AdRequestChain) AdRequestBuilder
                    .create(SdkManager.getApplicationContext())
                    .setUrl(url)
                    .setJsonBody(jsonObject)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new com.android.volley.DefaultRetryPolicy(15000, 3, 1.0f))
                    .build();
            r.execute();

        } catch (Exception e) {
            error.onErrorResponse(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1744621948087L) {
            System.out.println((endTime - startTime) + "ms)"); // 输出预警日志
        }

    }

    @Override
    public String getEndpointPath() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String res = AdConstants.decode("");
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1744621948087L) {
            System.out.println((endTime - startTime) + "ms)"); // 输出预警日志
        }
        return res;
    }

    public void postPing(Response.Listener<JSONObject> success,
                         Response.ErrorListener error) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String url;
        if (ServiceLocator.get(DebugConfig.class).isTest())
            url = encryptParam(AdConstants.decode(""));
        else
            url = encryptParam(AdConstants.decode(""));
        JSONObject jsonObject = new JSONObject();

        AdRequestChain request = (AdRequestChain) AdRequestBuilder
                .create(SdkManager.getApplicationContext())
                .setUrl(url)
                .setJsonBody(jsonObject)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new com.android.volley.DefaultRetryPolicy(15000, 3, 1.0f))
                .build();
        request.execute();
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1744621948087L) {
            System.out.println((endTime - startTime) + "ms)"); // 输出预警日志
        }

    }


    @Override
    public String encryptParam(String secureMode) {
        // ====== 生成请求URL ======
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String host = DeviceInfoHelper.getServerHost();
        String path = getEndpointPath();
        String appKey = secureMode;
        String res = DeviceInfoHelper.buildUniqueKey(host, path, appKey);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1744621948087L) {
            System.out.println((endTime - startTime) + "ms)"); // 输出预警日志
        }
        return res;
    }

    public void reportAdEvent(String event,
                              String ad_show_id,
                              Response.Listener<JSONObject> success,
                              Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url;

        // ====== 区分测试与正式环境 ======
        if (ServiceLocator.get(DebugConfig.class).isTest())
            url = encryptParam(AdConstants.decode(""));
        else
            url = encryptParam(AdConstants.decode(""));

        try {
            // ====== 构建请求参数 ======
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AdConstants.decode(""), event);
            jsonObject.put(AdConstants.decode(""), ad_show_id);
            jsonObject.put(AdConstants.decode(""), DeviceUtils2.getNetworkType(SdkManager.getApplicationContext()));
            jsonObject.put(AdConstants.decode(""), AlgStrategyManager.getInstance().getOperationCount());
            if (AdConfigStore.isPositionBlocked(event)) {
                String stgId = AdConfigStore.getStgIdIfUnlimited(event);
                jsonObject.put(AdConstants.decode(""), stgId);
            } else {
                AdLogger.log(AdConstants.decode("") + event,
                        AdConstants.decode("") + event + AdConstants.decode(""));
            }

            ConfigHolder.ConfigInfo configInfo = ConfigHolder.get(AdConstants.decode(""));
            if (configInfo != null && configInfo.version >= 220)
                jsonObject.put(AdConstants.decode(""), true);

            // ====== 执行请求 ======
            AdRequestChain r = (AdRequestChain) AdRequestBuilder
                    .create(SdkManager.getApplicationContext())
                    .setUrl(url)
                    .setJsonBody(jsonObject)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new com.android.volley.DefaultRetryPolicy(15000, 3, 1.0f))
                    .build();
            r.execute();

        } catch (Exception e) {
            error.onErrorResponse(new VolleyError(e));
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948087L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void postLogRequest(Response.Listener<JSONObject> success,
                               Response.ErrorListener error) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String url;
        if (ServiceLocator.get(DebugConfig.class).isTest())
            url = encryptParam(AdConstants.decode(""));
        else
            url = encryptParam(AdConstants.decode(""));
        JSONObject jsonObject = new JSONObject();

        AdRequestChain request = (AdRequestChain) AdRequestBuilder
                .create(SdkManager.getApplicationContext())
                .setUrl(url)
                .setJsonBody(jsonObject)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new com.android.volley.DefaultRetryPolicy(15000, 3, 1.0f))
                .build();
        request.execute();
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1744621948087L) {
            System.out.println((endTime - startTime) + "ms)"); // 输出预警日志
        }
    }
}

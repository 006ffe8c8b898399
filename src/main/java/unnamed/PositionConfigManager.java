package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigManager {

    private static final String TAG = StringDecoder.decode("");
    private static volatile PositionConfigManager instance;

    private final Context context;
    private final AdConfigRequester configStore; // 配置请求客户端
    private final AdStatsTracker statsTracker; // 统计跟踪器

    private PositionConfigManager(Context context) {
        this.context = context.getApplicationContext();
        this.configStore = new AdConfigRequester(this.context);
        this.statsTracker = new AdStatsTracker(); // 初始化统计跟踪器
    }

    public static PositionConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PositionConfigManager.class) {
                if (instance == null) {
                    instance = new PositionConfigManager(context);
                }
            }
        }
        return instance;
    }

    public void requestPosition(AdRequest3 request) {
        Response.Listener<PositionConfigBean> onSuccess = bean -> loadLocalCache(request, bean);
        Response.ErrorListener onError = error -> handleLoadError(request, error);

        AdLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""));

        LocalConfigResult localConfig = AdPositionRepository.getInstance().getAdConfigWithCheck(request.getCode(), request.needsCheck());
        PositionConfigBean localBean;
        if (localConfig.found && (localBean = localConfig.getBean()) != null) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + request.getCode()
                    + StringDecoder.decode(""));
            localBean.setUseLocalStgReason(StringDecoder.decode(""));
            localBean.setUsePresetCache(true);
            onSuccess.onResponse(localBean);
        } else {
            configStore.fetchAdConfigAsync(request, onSuccess, onError);
        }
    }

    private void loadLocalCache(AdRequest3 request, PositionConfigBean bean) {
        AdConfigStore.clearPositionConfig(request.getCode());
        if (bean.getAdPositionType() > 0) {
            AdPositionTypes.record(bean.getAdPositionType());
        }
        PositionConfigBean preStgBean = null;
        bean.setLocalCacheConfig(false);
        if (bean.isUsePreStg()) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + request.getCode());
            preStgBean = AdConfigStore.getPositionConfig(request.getCode());
            if (preStgBean != null) {
                if (AdLogger.isEnabled()) {
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode("")
                            + JSON.toJSONString(preStgBean));
                }
                preStgBean.setUseLocalStgReason(StringDecoder.decode(""));
            }
        }
        dispatchBean(request, new AdLoadCallback() {
            @Override
            public void onAdError(int code, String message) {
                if (request.getDetail() != null) {
                    request.getDetail().onAdError(code, message);
                }
            }

            @Override
            public void requestAd(PositionConfigBean loadedBean) {
                if (loadedBean != null) {
                    if (PositionConfigManager.isPositionAllowed(PositionConfigManager.this, request, loadedBean)) {
                        AdLogger.log(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                + request.getCode()
                                + StringDecoder.decode(""));
                        AdConfigStore.savePositionConfig(request.getCode(), loadedBean);
                    } else {
                        AdConfigStore.cachePositionConfig(request.getCode(), loadedBean);
                    }
                }
                if (request.getDetail() != null) {
                    request.getDetail().requestAd(loadedBean);
                }
            }
        }, preStgBean != null ? preStgBean : bean);
    }

    private void handleLoadError(AdRequest3 request, VolleyError error) {
        PositionConfigBean fallbackBean = null;

        if (!(error instanceof NoConnectionError)) {
            if (!request.isCacheAllowed()) {
                fallbackBean = AdConfigStore.getPositionConfig(request.getCode());
                if (fallbackBean == null) {
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode("")
                            + error.getClass().getSimpleName());
                    fallbackBean = AdPositionRepository.getInstance().getAdConfig(request.getCode(), 0).getBean();
                    if (fallbackBean == null) {
                        AdLogger.log(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                + request.getCode()
                                + StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            } else {
                AdLogger.logError(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + error);
                fallbackBean = null;
            }
        }

        Pair<Integer, String> errorInfo = toErrorPair(error);
        if (fallbackBean != null) {
            fallbackBean.setLocalCacheConfig(true);
            fallbackBean.setUseLocalStgReason(errorInfo.first + StringDecoder.decode("") + errorInfo.second);
            dispatchBean(request, request.getDetail(), fallbackBean);
            AdConfigStore.cachePositionConfig(request.getCode(), fallbackBean);
        } else if (request.getDetail() != null) {
            request.getDetail().onAdError(errorInfo.first, errorInfo.second);
        }
    }

    public static boolean isPositionAllowed(
            PositionConfigManager manager,
            AdRequest3 request,
            PositionConfigBean bean) {
        return manager.isLoadAllowed(request, bean);
    }

    private Pair<Integer, String> toErrorPair(VolleyError error) {
        String errorMessage = error.getClass().getSimpleName() + StringDecoder.decode("") + error.getMessage();
        int errorCode = -500;
        if (error instanceof YGServerError) {
            errorMessage = StringDecoder.decode("") + errorMessage;
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder stackBuilder = new StringBuilder();
            stackBuilder.append(StringDecoder.decode(""));
            for (StackTraceElement element : error.getStackTrace()) {
                stackBuilder.append(StringDecoder.decode(""));
                stackBuilder.append(element.toString());
            }
            errorMessage += stackBuilder.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMessage = StringDecoder.decode("");
        } else if (error instanceof NoConnectionError) {
            errorMessage = StringDecoder.decode("");
        } else {
            errorCode = -1;
        }
        return new Pair<>(errorCode, errorMessage);
    }

    private void applyBeanDefaults(List<? extends PositionConfigBean> beans) {
        if (beans == null) {
            return;
        }
        for (PositionConfigBean bean : beans) {
            bean.setCpAdPosId(bean.getAdPoolId());
            bean.setVAdPosId(bean.getAdPoolId());
            bean.setAdPosName(bean.getAdPoolName());
            propagateItemConfig(null, bean.getAdPoolId(), bean, bean.getAdConfig());
            propagateItemConfig(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
        }
    }

    private void propagateItemConfig(
            String adProductId,
            String adPositionId,
            PositionConfigBean parent,
            ArrayList<PositionConfigBean.PositionConfigItem> items) {

        if (items == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(parent.getVAdPosId());
            item.setVadPosName(parent.getVadPosName());
            item.setAdProductID(adProductId);
            item.setAdPositionID(adPositionId);
            item.setStgId(parent.getStgId());
            item.setStgName(parent.getStgName());
            item.setCrowdId(parent.getCrowdId());

            item.setModuleId(parent.getModuleId());
            item.setModuleName(parent.getModuleName());
            item.setCpAdPosId(parent.getCpAdPosId());
            item.setAdPosName(parent.getAdPosName());
            item.setAdPositionType(parent.getAdPositionType());
            item.setAdPositionTypeName(parent.getAdPositionTypeName());
            item.setMaxShowCount(parent.getShowLimit());
            item.setEcpmLimit(parent.getEcpmLimit());
            item.setMuted(parent.getMuted());
            item.setIp(parent.getIp());
            item.setAutoStrategyId(parent.getAutoStrategyId());
            item.setAutoStrategyType(parent.getAutoStrategyType());
            item.setBidStrategyType(parent.getBidStrategyType());
            item.setUsePresetCache(parent.isUsePresetCache());
            item.setUseLocalStgReason(parent.getUseLocalStgReason());
        }
    }

    public void fetchAdProdIdMappings(ResultCallback2<List<AdProdID2PosAdIDBean>> listener) {
        configStore.postPing(
                response -> {
                    JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(""));
                    if (jsonArray == null) {
                        listener.onFail(null);
                    } else {
                        List<AdProdID2PosAdIDBean> result = JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class);
                        listener.onSuccess(result);
                    }
                },
                error -> listener.onFail(null));
    }

    private boolean isLoadAllowed(AdRequest3 request, PositionConfigBean bean) {

        boolean bidListEmpty = bean.isBidStrategy() && (request.getStrategyList() == null || request.getStrategyList().size() == 0); // 竞价广告列表为空
        boolean hasPreStrategy = bean.isUsePreStg();
        boolean usePresetCache = bean.isUsePresetCache();  // 是否使用预设缓存
        boolean result = !hasPreStrategy && !bidListEmpty && !usePresetCache;
        if (AdLogger.isDebugEnabled() && !result) {
            if (hasPreStrategy) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + request.getCode()
                        + StringDecoder.decode(""));
            } else if (bidListEmpty) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + request.getCode()
                        + StringDecoder.decode(""));
            }
        }
        return result;
    }

    private void dispatchBean(AdRequest3 request, AdLoadCallback callback, PositionConfigBean bean) {
        if (bean != null && bean.isAlgStrategy()) {
            AlgStrategyManager.getInstance().apply();
        }
        if (callback == null) {
            return;
        }
        if (bean == null || bean.isEmpty()) {
            callback.onAdError(-1, StringDecoder.decode(""));
            return;
        }
        if (TextUtils.isEmpty(bean.getIp())) {
            bean.setIp(AdConfigProvider2.getInstance().getIp());
        }
        propagateItemConfig(request.getAdProductId(), request.getCode(), bean, bean.getAdConfig());
        propagateItemConfig(request.getAdProductId(), request.getCode(), bean, bean.getBidConfigs());
        callback.requestAd(bean);
    }

    // 获取高价位配置
    public void fetchHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback) {

        configStore.postStatistics(
                response -> handleHighEcpmResponse(callback, response),
                error -> callback.onFail(error.getMessage()));
    }

    private void handleHighEcpmResponse(ResultCallback2<HighEcpmPositionConfigBean> callback, JSONObject response) {
        ThreadUtils2.execute(() -> parseAndDeliverHighEcpm(response, callback));
    }

    private void parseAndDeliverHighEcpm(JSONObject response, ResultCallback2<HighEcpmPositionConfigBean> callback) {
        HighEcpmPositionConfigBean parsedResult = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (parsedResult != null) {
            applyBeanDefaults(parsedResult.poolConfigs);
            applyBeanDefaults(parsedResult.errorPoolConfigs);
            applyBeanDefaults(parsedResult.bottomAdPoolConfigs);
            applyBeanDefaults(parsedResult.errorBottomAdPoolConfigs);
        }
        ThreadUtils2.post(() -> callback.onSuccess(parsedResult));
    }

    // 预加载配置
    public void fetchPreLoadConfig(ResultCallback2<PreLoadBean> callback) {
        configStore.postLogRequest(
                response -> ThreadUtils2.execute(() -> {
                    PreLoadBean bean = JSON.parseObject(response.toString(), PreLoadBean.class);
                    ThreadUtils2.post(() -> {
                        if (bean != null) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFail(StringDecoder.decode(""));
                        }
                    });
                }),
                error -> callback.onFail(error.getMessage()));
    }
}

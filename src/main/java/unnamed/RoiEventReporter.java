package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that builds statistics events and hands them to the sender,
 * or queues them while pending mode is on.
 */
public class RoiEventReporter {

    private static RoiEventReporter instance;
    private Context appContext;
    private StatEventSender eventSender;
    private static volatile String pendingTag;
    private List<PendingEvent> pendingEvents;

    private RoiEventReporter(Context context) {
        appContext = context.getApplicationContext();
        eventSender = new StatEventSender(appContext);
    }

    /**
     * 在 JSON 的嵌套对象中写入两个值，解析失败时返回原字符串
     */
    public static String putNestedValues(String json, String firstValue, String secondValue) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject nested = root.optJSONObject(StringDecoder.decode(""));
            if (nested == null) {
                nested = new JSONObject();
                root.put(StringDecoder.decode(""), nested);
            }
            nested.put(StringDecoder.decode(""), firstValue);
            nested.put(StringDecoder.decode(""), secondValue);
            return root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

    /**
     * 只比较一年中的第几天，不比较年份
     */
    private boolean isSameDayOfYear(long timeMillis) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timeMillis);
        Calendar now = Calendar.getInstance();
        return target.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static RoiEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (RoiEventReporter.class) {
                if (instance == null) {
                    instance = new RoiEventReporter(context);
                }
            }
        }
        return instance;
    }

    public static void setPendingTag(String tag) {
        pendingTag = tag;
    }

    public class PendingEvent {
        public String eventName;
        public JSONObject eventData;

        public PendingEvent(String eventName, JSONObject eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }
    }

    private UROIAdEnum.ADN toAdNetwork(String adnName) {
        if (StringDecoder.decode("").equals(adnName)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode("").equals(adnName)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode("").equals(adnName)) {
            return UROIAdEnum.ADN.baidu;
        } else {
            return UROIAdEnum.ADN.other;
        }
    }

    private void addPendingEvent(String eventName, JSONObject eventData) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, eventData));
    }

    public void reportUserIdentity(String userId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), userId);
            dispatchEvent(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void forwardAdEvent(int eventCode, String adSource, String adType, String code, String materialId) {
        EventReporter.getInstance(appContext).requestAndReport(eventCode, adSource, adType, code, materialId);
    }

    public void reportAccountInfo(String userId, String userName) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(""), userId);
            param.put(StringDecoder.decode(""), userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(""), param);
    }

    public void reportStatEvent(AdSlot2 carrier, String eventName, String action, int statistic, @Nullable Map<String, Object> params) {
        EventReporter.getInstance(appContext).reportAdEvent(carrier.getSlotId(), eventName, action, statistic, params);
    }

    public void reportAdDetail(int tabIndex, AdSlot2 carrier, String location, String advertiser, long locationCost, Map<String, Object> params) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), tabIndex);
            properties.put(StringDecoder.decode(""), carrier.getSlotId());

            properties.put(StringDecoder.decode(""), location);
            properties.put(StringDecoder.decode(""), advertiser);
            UserInfo userInfo = ServiceLocator.getService(AccountService.class).getUserInfo();
            String city = null;
            if (userInfo != null) {
                city = userInfo.getCurrentCity();
            }
            properties.put(StringDecoder.decode(""), city);

            if (locationCost > 0) {
                properties.put(StringDecoder.decode(""), locationCost);
            }

            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }

            dispatchEvent(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportTaggedEvent(String pageName, String eventName, String extra) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), eventName);

            if (!TextUtils.isEmpty(extra)) {
                props.put(StringDecoder.decode(""), extra);
            }

            if (!TextUtils.isEmpty(pageName)) {
                props.put(StringDecoder.decode(""), pageName);
            }

            dispatchEvent(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportTrackedUrl(String url, long timestamp) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), url);
            props.put(StringDecoder.decode(""), timestamp);
            dispatchEvent(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdStatWithExtras(AdSlot2 carrier, String prefix, String adManager, int status, @Nullable Map<String, Object> fields, Map<String, Object> extend) {
        EventReporter.getInstance(appContext).reportPageEvent(carrier, prefix, adManager, status, fields, extend);
    }

    public void reportAppForeground() {
        dispatchEvent(StringDecoder.decode(""), null);
    }

    /**
     * 上报统计数据（发送所有待处理事件）
     */
    public void flushEvents(boolean clearCache) {
        if (!clearCache) {
            if (pendingEvents != null) {
                for (PendingEvent pending : pendingEvents) {
                    dispatchEvent(pending.eventName, pending.eventData);
                }
                pendingEvents.clear();
            }

            StatCacheManager cacheManager = StatCacheManager.getInstance(appContext);
            cacheManager.flush();
        }
    }

    public void reportUserAction(String pageName, String actionTag) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), pageName);

            if (!TextUtils.isEmpty(actionTag)) {
                props.put(StringDecoder.decode(""), actionTag);
            }

            dispatchEvent(StringDecoder.decode(""), props);
            EventTracker.track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportMessage(String message) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), message);
            dispatchEvent(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdEvent(AdSlot2 carrier, String prefix, String adManager, int status, @Nullable Map<String, Object> fields) {
        EventReporter.getInstance(appContext).reportShowEvent(carrier, prefix, adManager, status, fields);
    }

    /**
     * 上报事件（支持任意Map参数）
     *
     * @param eventType 事件类型
     * @param params    参数映射
     */
    public void reportMapEvent(String eventType, Map<?, ?> params) {
        try {
            JSONObject jsonParams = params == null ? null : new JSONObject(params);
            dispatchEvent(eventType, jsonParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportAdError(int errorCode, String adType, String adId, String errorMessage) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), errorCode);
            properties.put(StringDecoder.decode(""), adType);
            properties.put(StringDecoder.decode(""), adId);

            if (!TextUtils.isEmpty(errorMessage)) {
                properties.put(StringDecoder.decode(""), errorMessage);
            }

            dispatchEvent(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存当前统计数据
     */
    public void cacheCurrentStats() {
        StatCacheManager manager = StatCacheManager.getInstance(appContext);
        manager.saveEntry(new CacheEntryBuilder().build());
    }

    public void reserved() {
    }

    /**
     * 分发事件（根据模式决定发送或缓存）
     */
    public void dispatchEvent(String eventName, JSONObject params) {
        if (ServiceLocator.getService(DebugConfig.class).isPendingMode()) {
            addPendingEvent(eventName, params);
        } else {
            eventSender.sendEvent(eventName, params);
        }
    }

    /**
     * 上报事件，并附带待处理标签（使用后清空）
     */
    public void reportWithPendingTag(String eventType) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), eventType);

            if (!TextUtils.isEmpty(pendingTag)) {
                props.put(StringDecoder.decode(""), pendingTag);
                pendingTag = null;
            }

            dispatchEvent(StringDecoder.decode(""), props);
            EventTracker.track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 仅当时间戳与今天是一年中的同一天时，给链接追加参数后发送
     */
    public void reportTimedUrl(String url, long timeMillis) {
        if (!TextUtils.isEmpty(url) && timeMillis > 0) {
            if (!isSameDayOfYear(timeMillis)) {
                AdLogger.warn(null,
                        StringDecoder.decode(""));
                return;
            }
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            builder.appendQueryParameter(StringDecoder.decode(""),
                    String.valueOf(System.currentTimeMillis()));
            String finalUrl = builder.build().toString();
            AdLogger.info(null,
                    StringDecoder.decode("") + finalUrl);
            eventSender.sendUrl(finalUrl);
            return;
        }
        AdLogger.warn(null,
                StringDecoder.decode(""));
    }

    /**
     * 上报命名事件
     *
     * @param eventName 事件名称
     * @param params    事件参数
     */
    public void reportNamedEvent(String eventName, JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }

        try {
            params.put(StringDecoder.decode(""), eventName);
            dispatchEvent(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportConfigEvent() {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.getService(DebugConfig.class).reportEvent(StringDecoder.decode(""), params);
    }

    public void reportAdTrack(AdSlot2 carrier, String prefix, String adManager, int status, @Nullable Map<String, Object> fields, Map<String, Object> extend) {
        EventReporter.getInstance(appContext).reportErrorEvent(carrier, prefix, adManager, status, fields, extend);
    }

    public void reportNamedEventDetail(String eventNamed, JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }

        try {
            params.put(StringDecoder.decode(""), eventNamed);
            dispatchEvent(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdImpression(String adManager, String admin, String eventName, int status, @Nullable Map<String, Object> fields) {
        EventReporter.getInstance(appContext).reportExposureEvent(adManager, admin, eventName, status, fields);
    }
}

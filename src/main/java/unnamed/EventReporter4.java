package unnamed;

import com.google.gson.Gson;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The ad SDK's statistics: each report turns what it is given (a stat bean, a position's config, an
 * error) into JSON and hands it to {@link EventReporter3}, under the name of the report. A session
 * id is made once per process and sent with the ad requests.
 */
public final class EventReporter4 {

    /** The log tag of the SDK's statistics. */
    public static final String sdkTag = EventReporter4.class.getSimpleName();

    private static final Gson GSON = new Gson();
    /**
     * Made once when the class loads. It is the same for every report in this process and new
     * after a restart.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private EventReporter4() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    /** Copies the position's ecpm limit and limit strategy onto the stat data. */
    public static void applyLimitConfig(BaseRecord data, PositionConfigBean bean) {
        // If either is missing, the stat data is left unchanged.
        if (data == null || bean == null) {
            return;
        }
        // Stored in the string form that String.valueOf gives.
        data.ecpmLimit = String.valueOf(bean.getEcpmLimit());
        data.fallbackLimit = bean.getLimitStg();
    }

    public static void reportObject(Object event) {
        // The report is named after the event's class. A null event is sent as "event" with only
        // the session id.
        send(event == null ? "event" : event.getClass().getSimpleName(), toJson(event));
    }

    public static void reportAdFill(Object data) {
        send("ad_fill", toJson(data));
    }

    public static void reportAdBidInfo(Object config) {
        send("ad_bid_info", toJson(config));
    }

    public static void reportAdResult(Object config, Object params, int code, String message) {
        // toJson may hand back the caller's own JSONObject, so the keys put here land in that
        // object too.
        JSONObject json = toJson(config);
        put(json, "params", toJson(params));
        put(json, "code", code);
        // A null message removes the key rather than storing null.
        put(json, "message", message);
        send("ad_result", json);
    }

    /** The real position that stands for a configured one. */
    public static void reportPair(String positionId, String pairedId) {
        JSONObject json = new JSONObject();
        put(json, "position_id", positionId);
        put(json, "paired_id", pairedId);
        send("ad_pair", json);
    }

    /** A load of a position: its record, when it started and ended, and how long it took. */
    public static void reportLoad(Object config, long startTime, long endTime, long duration) {
        JSONObject json = toJson(config);
        put(json, "start_time", startTime);
        put(json, "end_time", endTime);
        // Sent as passed in, not worked out from the two times.
        put(json, "duration", duration);
        send("ad_load_time", json);
    }

    public static void reportAdLoadEvent(Object statistics, int stage) {
        JSONObject json = toJson(statistics);
        put(json, "stage", stage);
        send("ad_load", json);
    }

    public static void reportAdShowCheck(Object statistics, int code, String message) {
        JSONObject json = toJson(statistics);
        put(json, "code", code);
        put(json, "message", message);
        send("ad_show_check", json);
    }

    public static void reportAdCode(Object adCode, int count) {
        JSONObject json = toJson(adCode);
        put(json, "count", count);
        send("ad_code", json);
    }

    public static void report(String sourceId, int count) {
        JSONObject json = new JSONObject();
        put(json, "source_id", sourceId);
        put(json, "count", count);
        send("ad_source", json);
    }

    public static void reportAdEventFull(Object positionConfig, String adUnitId, int index, String positionId,
                                         String state) {
        JSONObject json = toJson(positionConfig);
        put(json, "ad_unit_id", adUnitId);
        put(json, "index", index);
        put(json, "position_id", positionId);
        put(json, "state", state);
        send("ad_event", json);
    }

    public static void reportPlanBasic(Object params) {
        send("ad_plan_basic", toJson(params));
    }

    public static void reportPlanEvent(Object params) {
        send("ad_plan", toJson(params));
    }

    public static void reportPlanDetail(Object params) {
        send("ad_plan_detail", toJson(params));
    }

    private static void send(String name, JSONObject json) {
        // Put last, so it replaces any session_id the data itself carried.
        put(json, "session_id", SESSION_ID);
        EventReporter3.getInstance().reportImmediate(name, json);
    }

    private static JSONObject toJson(Object value) {
        if (value == null) {
            return new JSONObject();
        }
        // Used as is, not copied.
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            // Gson's text must be a JSON object. A String, number or list isn't one. For example,
            // "abc" becomes "\"abc\"", the JSONObject constructor throws, and the report gets
            // {"value":"abc"} instead.
            return new JSONObject(GSON.toJson(value));
        } catch (JSONException | RuntimeException e) {
            JSONObject json = new JSONObject();
            put(json, "value", String.valueOf(value));
            return json;
        }
    }

    /**
     * A failed put drops just that key, and the report still goes out.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // A key is never null here.
        }
    }
}

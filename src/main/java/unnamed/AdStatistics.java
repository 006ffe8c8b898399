/*
 * Gathers one load's outcome into a JSON object with fixed snake_case keys and sends it at once
 * through EventReporter3 as an ad_load_result event; the singleton holds no state.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the result of each position load (which loader won, where from, when) as one event. */
public final class AdStatistics {

    private static final AdStatistics INSTANCE = new AdStatistics();

    private AdStatistics() {
    }

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public void recordLoadResult(boolean success, int sceneId, int adType, String sourceName, String sourceId,
                                 Object adStyle, String sessionId, String positionId, boolean fromCache, long time) {
        JSONObject json = new JSONObject();
        try {
            json.put("success", success);
            json.put("scene_id", sceneId);
            json.put("ad_type", adType);
            json.put("source_name", sourceName);
            json.put("source_id", sourceId);
            // The style is sent as text; a null style, like any null value, drops its key from the
            // object.
            json.put("ad_style", adStyle == null ? null : String.valueOf(adStyle));
            // With no session id given, the current one from EventReporter4 is used.
            json.put("session_id", sessionId != null ? sessionId : EventReporter4.getSessionId());
            json.put("position_id", positionId);
            json.put("from_cache", fromCache);
            json.put("time", time);
        } catch (JSONException ignored) {
            // No key is null here.
        }
        EventReporter3.getInstance().reportImmediate("ad_load_result", json);
    }
}

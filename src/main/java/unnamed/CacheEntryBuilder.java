package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds one entry of the SDK's statistics cache (StatCacheManager): the moment the statistics were cached. */
public class CacheEntryBuilder {

    public JSONObject build() {
        JSONObject entry = new JSONObject();
        try {
            // Wall-clock milliseconds, so an entry's age is the current time minus time.
            entry.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // a long always fits
        }
        return entry;
    }
}

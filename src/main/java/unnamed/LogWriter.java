package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LogWriter {
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    private void logChange(String key, Object value) {
        long time = System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            String obj2 = StringDecoder.decode("");
            AdLogger.logInfo(StringDecoder.decode(""), obj2);
        }
        if (AdPreloader.getInstance().isFilling()) {
            String str2 = StringDecoder.decode("");
            AdLogger.logInfo(StringDecoder.decode(""), str2);
        }
        long timeCostMs = System.currentTimeMillis() - time;
        if (timeCostMs > 1744621948407L) {
            System.out.println(timeCostMs + "");
        }
    }

    public void putInt(String key, int val) {
        long time = System.currentTimeMillis();
        this.cache.put(key, String.valueOf(val));
        String obj = StringDecoder.decode("");
        String obj2 = StringDecoder.decode("") + key + StringDecoder.decode("") + val;
        AdLogger.logDebug(obj, obj2);
        logChange(key, val);
        long timeCostMs = System.currentTimeMillis() - time;
        if (timeCostMs > 1744621948407L) {
            System.out.println(timeCostMs + "");
        }
    }

    public boolean hasEntries() {
        long time = System.currentTimeMillis();
        boolean nonEmpty = this.cache.size() > 0;
        long timeCostMs = System.currentTimeMillis() - time;
        if (timeCostMs > 1744621948407L) {
            System.out.println(timeCostMs + "");
        }
        return nonEmpty;
    }

    public void removeKey(String key) {
        long time = System.currentTimeMillis();
        this.cache.remove(key);
        long timeCostMs = System.currentTimeMillis() - time;
        if (timeCostMs > 1744621948407L) {
            System.out.println(timeCostMs + "");
        }
    }

    public void putBoolean(String key, boolean val) {
        long time = System.currentTimeMillis();
        this.cache.put(key, String.valueOf(val));
        String obj = StringDecoder.decode("");
        String obj2 = StringDecoder.decode("") + key + StringDecoder.decode("") + val;
        AdLogger.logDebug(obj, obj2);
        logChange(key, val);
        long timeCostMs = System.currentTimeMillis() - time;
        if (timeCostMs > 1744621948407L) {
            System.out.println(timeCostMs + "");
        }
    }

    public void writeJson(JSONObject jSONObject) {
        long time = System.currentTimeMillis();
        if (this.cache.size() > 0) {
            try {
                JSONObject jSONObject2 = new JSONObject(this.cache);
                jSONObject.put(StringDecoder.decode(""), jSONObject2);
            } catch (JSONException unused) {
            }
        }
        long timeCostMs = System.currentTimeMillis() - time;
        if (timeCostMs > 1744621948407L) {
            System.out.println(timeCostMs + "");
        }
    }

    public void putString(String key, String val) {
        long time = System.currentTimeMillis();
        this.cache.put(key, val);
        String obj = StringDecoder.decode("");
        String obj2 = StringDecoder.decode("") + key + StringDecoder.decode("") + val;
        AdLogger.logDebug(obj, obj2);
        logChange(key, val);
        long timeCostMs = System.currentTimeMillis() - time;
        if (timeCostMs > 1744621948407L) {
            System.out.println(timeCostMs + "");
        }
    }

    public Map<String, String> getCache() {
        long time = System.currentTimeMillis();
        Map<String, String> map = this.cache;
        long timeCostMs = System.currentTimeMillis() - time;
        if (timeCostMs > 1744621948407L) {
            System.out.println(timeCostMs + "");
        }
        return map;
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** The properties that go with every reported event, kept on the device as one JSON object. */
public class JsonStore {
    private static final String PREFS = "event_properties";
    private static final String KEY = "data";

    private SharedPreferences prefs() {
        return SdkManager.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public JSONObject getData() {
        try {
            // A store never written reads as {}. Stored text that isn't a JSON object gives an
            // empty object.
            return new JSONObject(prefs().getString(KEY, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void saveData(JSONObject data) {
        // null saves {}. apply writes to disk later, but getData sees the new value at once.
        prefs().edit().putString(KEY, data != null ? data.toString() : "{}").apply();
    }
}

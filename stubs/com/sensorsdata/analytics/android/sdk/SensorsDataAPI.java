// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataAPI (the Sensors analytics SDK), which no registry serves:
// events are built with the super properties, passed through the app's callback and listeners, and kept in memory on
// the device; a flush drops them, since nothing is sent anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options;
    private boolean logEnabled;
    private boolean trackFragmentAppViewScreen;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<SAEventListener> listeners = new ArrayList<>();
    private final List<JSONObject> pendingEvents = new ArrayList<>();
    private SensorsDataTrackEventCallBack trackEventCallBack;

    public static void startWithConfigOptions(Context context, SAConfigOptions configOptions) {
        INSTANCE.options = configOptions;
        INSTANCE.logEnabled = configOptions != null && configOptions.logEnabled;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public void trackFragmentAppViewScreen() {
        trackFragmentAppViewScreen = true;
    }

    public synchronized void identify(String id) {
        distinctId = id;
        for (SAEventListener l : listeners) l.identify();
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        // Keeps the values only in this in-memory object and passes nothing to the listeners or
        // the pending events, while the SDK turns a profile_set_once call into a profile record of
        // its own.
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public synchronized void addEventListener(SAEventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        this.trackEventCallBack = callBack;
    }

    public void trackInstallation(String eventName) {
        // Records the event on every call, unlike the SDK, which records its install event only on
        // the first call after the app is installed.
        track(eventName, new JSONObject());
    }

    public synchronized void flush() {
        pendingEvents.clear();
    }

    /** Records one event with its properties (none when null) over the super properties. */
    public synchronized void track(String eventName, JSONObject properties) {
        try {
            // Events start from the super properties alone here; the SDK's events also carry
            // preset properties that it fills in itself, such as the library and operating system
            // fields.
            JSONObject merged = new JSONObject(superProperties.toString());
            if (properties != null) for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                merged.put(key, properties.opt(key));
            }
            if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, merged)) return;
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            event.put("time", System.currentTimeMillis());
            event.put("properties", merged);
            pendingEvents.add(event);
            for (SAEventListener l : listeners) l.trackEvent(event);
        } catch (JSONException ignored) {
        }
    }
}

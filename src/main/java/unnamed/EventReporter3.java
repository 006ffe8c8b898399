package unnamed;

import com.android.volley.Response;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    private static final String TAG = StringDecoder.decode("");

    private String channel = null;
    private Map<String, Object> commonParams;
    private final JsonStore eventStore;
    private final DateStore dateStore;

    private List<PendingEvent> pendingEvents;

    private SimpleDateFormat dateFormat;


    public class PendingEvent {
        public String type;
        public String name;
        public JSONObject data;

        public PendingEvent(String type, String name, JSONObject data) {
            this.type = type;
            this.name = name;
            this.data = data;
        }
    }

    public interface EventTypes {
        String typeAction = StringDecoder.decode("");
        String typeEvent = StringDecoder.decode("");
        String typeError = StringDecoder.decode("");
    }

    // Holds events until initialize(false) flushes them.
    private void queueEvent(String type, String name, JSONObject data) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, name, data));
        }
    }

    private boolean isToday(long timestamp) {
        String storedDate = dateStore.getStoredDate();
        if (TextUtils.isEmpty(storedDate))
            return true;
        if (dateFormat == null)
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        return storedDate.equals(dateFormat.format(timestamp));
    }

    public static class InstanceHolder {
        private static final EventReporter3 INSTANCE = new EventReporter3();

        private InstanceHolder() {
        }

        public static EventReporter3 getInstance() {
            return INSTANCE;
        }
    }

    public static EventReporter3 getInstance() {
        return InstanceHolder.getInstance();
    }

    private void dispatchEvent(String type, String name, JSONObject data) {
        sendEventWithCallbacks(type, name, data, null, null);
    }

    private Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap();
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            DebugConfig config = ServiceLocator.get(DebugConfig.class);
            params.put(StringDecoder.decode(""), config.getSdkName());
            params.put(StringDecoder.decode(""), config.getSDKVersionCode());
            params.put(StringDecoder.decode(""), config.getSDKVersionCode());
        } catch (Exception e) {
        }
        String osRelease = Build.VERSION.RELEASE;
        params.put(StringDecoder.decode(""),
                osRelease != null ? osRelease : StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), JsonHelper.getVendorName());
        String deviceModel = Build.MODEL;
        if (TextUtils.isEmpty(deviceModel)) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            params.put(StringDecoder.decode(""), deviceModel.trim());
        }
        try {
            PackageInfo packageInfo = SdkManager.getApplicationContext().getPackageManager().getPackageInfo(
                    SdkManager.getApplicationContext().getPackageName(), 0);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
            AdLogger.log(TAG,
                    StringDecoder.decode(""));
            AdLogger.logException(TAG, e);
        }

        DisplayMetrics metrics = SdkManager.getApplicationContext().getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) SdkManager.getApplicationContext()
                    .getSystemService(StringDecoder.decode(""));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                widthPixels = size.x;
                heightPixels = size.y;
            }
            params.put(StringDecoder.decode(""),
                    JsonHelper.pickValue(rotation, widthPixels, heightPixels));
            params.put(StringDecoder.decode(""),
                    JsonHelper.pickValueIfZeroOrTwo(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            params.put(StringDecoder.decode(""), widthPixels);
            params.put(StringDecoder.decode(""), heightPixels);
        }

        if (!TextUtils.isEmpty(channel)) {
            params.put(StringDecoder.decode(""), channel);
        }
        return Collections.unmodifiableMap(params);
    }

    private void sendEventWithCallbacks(final String type, final String eventName,
                                        final JSONObject data,
                                        @Nullable Response.Listener<JSONObject> callback,
                                        @Nullable Response.ErrorListener errorCallback) {
        if (ServiceLocator.get(DebugConfig.class).isPendingMode()) {
            queueEvent(type, eventName, data);
            return;
        }
        try {
            if (StringDecoder.decode("").equals(type)) {
                JSONObject payload = new JSONObject(commonParams);
                synchronized (eventStore) {
                    JsonHelper.copyJson(eventStore.getData(), payload);
                }
                JsonHelper.copyJson(data, payload);
                String netType = DeviceUtils2.getNetworkType(SdkManager.getApplicationContext());
                payload.put(StringDecoder.decode(""), netType.equals(StringDecoder.decode("")));
                payload.put(StringDecoder.decode(""), netType);
                long now = System.currentTimeMillis();
                payload.put(StringDecoder.decode(""), this.isToday(now));
                if (payload.has(StringDecoder.decode(""))
                        && commonParams.containsKey(StringDecoder.decode(""))) {
                    payload.put(StringDecoder.decode(""),
                            commonParams.get(StringDecoder.decode("")));
                }
                if (AdLogger.isDebug()) {
                    JSONObject debugEvent = new JSONObject();
                    debugEvent.put(eventName, (Object) payload);
                    AdLogger.logDebug(StringDecoder.decode(""),
                            JsonUtils.formatJson(debugEvent.toString()));
                }
                RoiEventReporter.getInstance(SdkManager.getApplicationContext()).dispatchEvent(eventName, payload);
            } else {
                JSONObject payload = new JSONObject();
                JsonHelper.copyJson(data, payload);
                if (StringDecoder.decode("").equals(type)) {
                    ReportSenderHolder.getInstance().sendEvent(payload, callback, errorCallback);
                } else if (StringDecoder.decode("").equals(type)) {
                    ReportSenderHolder.getInstance().sendError(payload, callback, errorCallback);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportErrorWithCallbacks(final JSONObject data, @Nullable Response.Listener<JSONObject> callback,
                                         @Nullable Response.ErrorListener errorCallback) {
        sendEventWithCallbacks(StringDecoder.decode(""), null, data, callback, errorCallback);
    }

    private EventReporter3() {
        if (!ServiceLocator.get(DebugConfig.class).isPendingMode()) {
            channel = DeviceUtils2.getAndroidId(SdkManager.getApplicationContext());
            commonParams = buildCommonParams();
        }
        eventStore = new JsonStore();
        dateStore = new DateStore();
    }

    public void reportImmediate(final String eventName, final JSONObject data) {
        dispatchEvent(StringDecoder.decode(""), eventName, data);
    }



    public void initialize(boolean waitForActivity) {
        if (!waitForActivity) {
            channel = DeviceUtils2.getAndroidId(SdkManager.getApplicationContext());
            commonParams = buildCommonParams();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent event : pendingEvents) {
                        dispatchEvent(event.type, event.name, event.data);
                    }
                    pendingEvents.clear();
                }
            }
        }
    }

    public void mergeData(@Nullable JSONObject data) {
        if (data == null) return;
        synchronized (eventStore) {
            JSONObject stored = eventStore.getData();
            JsonHelper.mergeJsonIgnoreCase(data, stored);
            eventStore.saveData(stored);
        }
    }

    public void reportEvent(final JSONObject data) {
        dispatchEvent(StringDecoder.decode(""), null, data);
    }

    public void clearData() {
        synchronized (eventStore) {
            eventStore.saveData(new JSONObject());
        }
    }

    public void removeKey(String key) {
        synchronized (eventStore) {
            JSONObject data = eventStore.getData();
            data.remove(key);
            eventStore.saveData(data);
        }
    }

    public JSONObject getStoredData() {
        synchronized (eventStore) {
            return eventStore.getData();
        }
    }

    public void trackAction(String actionName) {
        dispatchEvent(StringDecoder.decode(""), actionName, new JSONObject());
    }
}

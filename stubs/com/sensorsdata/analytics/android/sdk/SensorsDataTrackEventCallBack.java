// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack (the Sensors analytics SDK),
// which no registry serves: decides whether an event is kept.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}

// Stand-in for com.sensorsdata.analytics.android.sdk.listener.SAEventListener (the Sensors analytics SDK), which no registry serves.
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void trackEvent(JSONObject jsonObject);

    void login();

    void logout();

    void identify();

    void resetAnonymousId();
}

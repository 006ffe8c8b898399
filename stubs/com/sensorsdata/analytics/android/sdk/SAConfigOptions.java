// Stand-in for com.sensorsdata.analytics.android.sdk.SAConfigOptions (the Sensors analytics SDK), which no registry serves:
// the settings given at start.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    boolean heatMap;
    int autoTrackEventType;
    boolean logEnabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        this.heatMap = enable;
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        this.autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }
}

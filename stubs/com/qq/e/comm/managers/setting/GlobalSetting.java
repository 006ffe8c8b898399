// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: no network;
// keeps the settings the app gives.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Object> SETTINGS = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setConvOptimizeInfo(Map<String, String> info) {
        SETTINGS.put("convOptimizeInfo", info);
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        SETTINGS.put("agreeReadPrivacyInfo", info);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        SETTINGS.put("collectAppInstallStatus", enable);
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        SETTINGS.put("agreePrivacyStrategy", agree);
    }
}

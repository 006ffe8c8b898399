// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: no network;
// the plugin version.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    /**
     * This is a fixed "0"; the SDK reports its plugin's real version.
     */
    public static String getPluginVersion() {
        return "0";
    }
}

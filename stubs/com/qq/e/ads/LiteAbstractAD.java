// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: no network;
// the bidding reports every ad takes; they reach no server.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    private int ecpm;
    private String ecpmLevel = "";
    private int lastWinPrice = -1;
    private int lastLossReason = -1;

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        lastWinPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lastLossReason = reason;
    }
}

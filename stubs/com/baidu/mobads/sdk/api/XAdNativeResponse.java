// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// an empty feed ad; bidding reports are answered at once.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class XAdNativeResponse implements NativeResponse {
    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public String getPECPM() {
        return "";
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public void biddingSuccess(LinkedHashMap<String, Object> result, BiddingListener listener) {
        if (listener != null) listener.onBiddingResult(true, "", new HashMap<>());
    }

    @Override
    public void biddingFail(LinkedHashMap<String, Object> result, BiddingListener listener) {
        if (listener != null) listener.onBiddingResult(true, "", new HashMap<>());
    }

    /**
     * Empty here; the real SDK downloads the video.
     */
    public void preloadVideoMaterial() {
    }
}

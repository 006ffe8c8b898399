// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// one loaded feed ad.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public interface NativeResponse {
    String getECPMLevel();

    String getPECPM();

    int getStyleType();

    void biddingSuccess(LinkedHashMap<String, Object> result, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> result, BiddingListener listener);
}

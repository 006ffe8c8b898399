// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// the answer to a bidding result report.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String message, HashMap<String, Object> extras);
}

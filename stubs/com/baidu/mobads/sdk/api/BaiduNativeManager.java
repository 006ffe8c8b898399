// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// each load answers at once through the caller's listener with one empty ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        // Called before loadFeedAd returns; the real SDK fetches over the network and calls back
        // later.
        listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
    }

    public interface FeedAdListener {
        default void onNativeLoad(List<NativeResponse> ads) {
        }

        default void onNativeFail(int code, String msg, NativeResponse response) {
        }

        default void onNoAd(int code, String msg, NativeResponse response) {
        }

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void onLpClosed() {
        }
    }

    public interface ExpressAdListener {
        default void onNativeLoad(List<ExpressResponse> ads) {
        }

        default void onNativeFail(int code, String msg, ExpressResponse response) {
        }

        default void onNoAd(int code, String msg, ExpressResponse response) {
        }

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void onLpClosed() {
        }
    }
}

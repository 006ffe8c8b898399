package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 腾讯广点通全屏广告
 * 使用 UnifiedInterstitialAD 实现，支持视频全屏广告
 */
public class GdtInterstitialAdapter extends RewardVideoAdapter {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionItem, AdCallback3 callback, AdTracker adTracker, String groupCode) {
        super(context, requestParams, positionItem, callback, adTracker, groupCode);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            AdLogger.log(logTag, msg);
            prepareLoad();
            reportError(msg);
            if (SdkManager.getConfig().isShowToast()) {
                Toast.makeText(context, StringDecoder.decode("") + adCode + " " + msg, Toast.LENGTH_SHORT).show();
            }
            if (System.currentTimeMillis() - startTime > 1744621942591L) {
                System.out.println(System.currentTimeMillis() - startTime + "ms)");
            }
            return;
        }
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (fetchCallback(GdtInterstitialAdapter.this) != null) {
                    pickCallback(GdtInterstitialAdapter.this).onAdClicked();
                }
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (peekCallback(GdtInterstitialAdapter.this) != null) {
                    resolveCallback(GdtInterstitialAdapter.this).onAdClosed();
                }
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (obtainCallback(GdtInterstitialAdapter.this) != null) {
                    loadCallback(GdtInterstitialAdapter.this).onAdShowed();
                }
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                setBidResult(getInterstitialAd(GdtInterstitialAdapter.this).getECPM(), getInterstitialAd(GdtInterstitialAdapter.this).getECPMLevel());
                setExtras(getInterstitialAd(GdtInterstitialAdapter.this).getExtraInfo());
                setLoaded(GdtInterstitialAdapter.this, true);
                if (readCallback(GdtInterstitialAdapter.this) != null) {
                    getCallback(GdtInterstitialAdapter.this).onAdLoaded();
                }
                getInterstitialAd(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (currentCallback(GdtInterstitialAdapter.this) != null) {
                            requireCallback(GdtInterstitialAdapter.this).onVideoFinish();
                        }
                        if (System.currentTimeMillis() - startTime > 1744621942590L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode("") + (error != null ? StringDecoder.decode("") + error.getErrorMsg() + StringDecoder.decode("") + error.getErrorCode() : ""));
                        if (System.currentTimeMillis() - startTime > 1744621942590L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (System.currentTimeMillis() - startTime > 1744621942589L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (System.currentTimeMillis() - startTime > 1744621942589L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (System.currentTimeMillis() - startTime > 1744621942590L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (System.currentTimeMillis() - startTime > 1744621942590L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (System.currentTimeMillis() - startTime > 1744621942590L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode("") + duration);
                        if (System.currentTimeMillis() - startTime > 1744621942590L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (System.currentTimeMillis() - startTime > 1744621942590L) {
                            System.out.println(System.currentTimeMillis() - startTime + "ms)");
                        }
                    }
                });
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                sendLossNotify("", 0, 3);
                AdLogger.log(null, StringDecoder.decode("") + error.getErrorMsg());
                checkAndLoad(GdtInterstitialAdapter.this);
                handleError(GdtInterstitialAdapter.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (System.currentTimeMillis() - startTime > 1744621942590L) {
                    System.out.println(System.currentTimeMillis() - startTime + "ms)");
                }
            }
        };
        Activity activity = getActivity();
        String extraInfo = this.extraInfo;
        if (TextUtils.isEmpty(extraInfo)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, adListener, null, extraInfo);
        }
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
    }

    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        // 0 保持 SDK 默认设置；1 静音播放，其他值有声播放
        if (interstitialAd != null && videoMuteMode != 0) {
            boolean z = videoMuteMode == 1;
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
            interstitialAd.setVideoOption(videoOption);
        }
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType rewardVideo = AdSourceType.REWARD_VIDEO;
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return rewardVideo;
    }

    @Override
    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return true;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return true;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = buildExtraJson();
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return extraJson;
    }

    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = buildAdInfo(interstitialAd);
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adInfo;
    }

    @Override
    public void notifyFailed() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(lossReason);
        }
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
    }

    @Override
    public void notifyResult(String winEcpm, int adNetworkRitType) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLogger.warn(logTag, StringDecoder.decode("") + getAdSource().getSourceName() + StringDecoder.decode("") + placementId + StringDecoder.decode("") + winEcpm + StringDecoder.decode("") + adNetworkRitType);
            interstitialAd.sendLossNotification(adNetworkRitType, 1, winEcpm);
        }
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (System.currentTimeMillis() - startTime > 1744621942591L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
    }

    public static boolean setLoaded(GdtInterstitialAdapter manager, boolean isLoaded) {
        long startTime = System.currentTimeMillis();
        manager.loaded = isLoaded;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return isLoaded;
    }

    public static AdCallback3 readCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 fetchCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 pickCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 resolveCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 copyCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 loadCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 requireCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 getCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 currentCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static void checkAndLoad(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        manager.prepareLoad();
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
    }

    public static void handleError(GdtInterstitialAdapter manager, String message) {
        long startTime = System.currentTimeMillis();
        manager.reportError(message);
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
    }

    public static AdCallback3 obtainCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 peekCallback(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = manager.callback;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return adCallback3;
    }

    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter manager) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = manager.interstitialAd;
        if (System.currentTimeMillis() - startTime > 1744621942592L) {
            System.out.println(System.currentTimeMillis() - startTime + "ms)");
        }
        return unifiedInterstitialAD;
    }
}

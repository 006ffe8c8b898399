package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class GdtBannerAd extends RewardVideoAdapter {
    private final AtomicInteger receiveCount = new AtomicInteger(0);
    private final AtomicInteger exposureCount = new AtomicInteger(0);
    private UnifiedBannerView bannerView;
    private boolean adFailed;

    @Override
    public boolean isRefreshEnabled() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return true;
    }

    @Override
    public void showBanner(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.bannerView != null && this.tracker != null && this.tracker.getContainer() != null && this.bannerView.getParent() == null) {
            this.tracker.getContainer().addView(this.bannerView);
            ViewDetachHelper.watchDetach(this.tracker.getContainer(), this.bannerView, this::onDestroy);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }

    public GdtBannerAd(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdTracker adTracker, String str) {
        super(context, adRequestParams, positionConfigItem, adEventListener, adTracker, str);
    }

    @Override
    public void loadAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String strDecode = StringDecoder.decode("");
            AdLogger.info(this.logTag, strDecode);
            handleLoadFailed();
            setStatusText(strDecode);
            if (SdkManager.getConfig().isShowToast()) {
                Toast.makeText(this.context, StringDecoder.decode("") + this.sdkName + " " + strDecode, 0).show();
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1744621942582L) {
                System.out.println(jCurrentTimeMillis2 + "ms)");
                return;
            }
            return;
        }
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                AdLogger.info(GdtBannerAd.getLogTag(GdtBannerAd.this), StringDecoder.decode(""));
                if (GdtBannerAd.getCallback(GdtBannerAd.this) != null) {
                    GdtBannerAd.getDismissListener(GdtBannerAd.this).onAdClicked();
                }
                long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis22 > 1744621942581L) {
                    System.out.println(jCurrentTimeMillis22 + "ms)");
                }
            }

            @Override
            public void onADClosed() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                AdLogger.info(GdtBannerAd.getPositionTag(GdtBannerAd.this), StringDecoder.decode(""));
                if (GdtBannerAd.getCloseListener(GdtBannerAd.this) != null) {
                    GdtBannerAd.getAdCloseListener(GdtBannerAd.this).onAdClosed();
                }
                long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis22 > 1744621942581L) {
                    System.out.println(jCurrentTimeMillis22 + "ms)");
                }
            }

            @Override
            public void onADExposure() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                int iIncrementAndGet = GdtBannerAd.getExposureCount(GdtBannerAd.this).incrementAndGet();
                AdLogger.info(GdtBannerAd.getTag(GdtBannerAd.this), StringDecoder.decode("") + iIncrementAndGet);
                if (iIncrementAndGet > 1) {
                    long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                    if (jCurrentTimeMillis22 > 1744621942581L) {
                        System.out.println(jCurrentTimeMillis22 + "ms)");
                        return;
                    }
                    return;
                }
                if (GdtBannerAd.getClickListener(GdtBannerAd.this) != null) {
                    GdtBannerAd.getExposureListener(GdtBannerAd.this).onExpose();
                }
                long jCurrentTimeMillis222 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis222 > 1744621942581L) {
                    System.out.println(jCurrentTimeMillis222 + "ms)");
                }
            }

            @Override
            public void onADLeftApplication() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis22 > 1744621942581L) {
                    System.out.println(jCurrentTimeMillis22 + "ms)");
                }
            }

            @Override
            public void onADReceive() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                int iIncrementAndGet = GdtBannerAd.getReceiveCount(GdtBannerAd.this).incrementAndGet();
                AdLogger.info(GdtBannerAd.getSlotTag(GdtBannerAd.this), StringDecoder.decode("") + iIncrementAndGet + StringDecoder.decode("") + GdtBannerAd.getBannerView(GdtBannerAd.this).getECPM() + StringDecoder.decode("") + GdtBannerAd.getBannerView(GdtBannerAd.this).getECPMLevel());
                if (iIncrementAndGet > 1) {
                    long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                    if (jCurrentTimeMillis22 > 1744621942581L) {
                        System.out.println(jCurrentTimeMillis22 + "ms)");
                        return;
                    }
                    return;
                }
                GdtBannerAd.this.setBidResult(GdtBannerAd.getBannerView(GdtBannerAd.this).getECPM(), GdtBannerAd.getBannerView(GdtBannerAd.this).getECPMLevel());
                GdtBannerAd gdtBannerAd = GdtBannerAd.this;
                gdtBannerAd.setExtras(GdtBannerAd.getBannerView(gdtBannerAd).getExtraInfo());
                if (GdtBannerAd.getLoadListener(GdtBannerAd.this) != null) {
                    GdtBannerAd.getAdLoadListener(GdtBannerAd.this).onAdLoaded();
                }
                long jCurrentTimeMillis222 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis222 > 1744621942581L) {
                    System.out.println(jCurrentTimeMillis222 + "ms)");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                AdLogger.info(GdtBannerAd.getAdTag(GdtBannerAd.this), StringDecoder.decode("") + adError.getErrorCode());
                if (!GdtBannerAd.isAdFailed(GdtBannerAd.this)) {
                    GdtBannerAd.this.reportBidResult("", 0, 3);
                    GdtBannerAd.dispatchReset(GdtBannerAd.this);
                    GdtBannerAd.reportError(GdtBannerAd.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    GdtBannerAd.setAdFailed(GdtBannerAd.this, true);
                }
                long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis22 > 1744621942581L) {
                    System.out.println(jCurrentTimeMillis22 + "ms)");
                }
            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(this.extraParam)) {
            this.bannerView = new UnifiedBannerView(activity, this.posId, unifiedBannerADListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, this.posId, unifiedBannerADListener, null, this.extraParam);
        }
        if (SdkManager.getConfig() != null) {
            int refreshInterval = SdkManager.getConfig().getRefreshInterval();
            AdLogger.info(this.logTag, StringDecoder.decode("") + refreshInterval);
            this.bannerView.setRefresh(Math.max(refreshInterval, 0));
        } else {
            this.bannerView.setRefresh(0);
        }
        this.bannerView.loadAD();
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis3 + "ms)");
        }
    }

    @Override
    public void notifyResult(String str, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.bannerView != null) {
            AdLogger.warn(this.logTag, StringDecoder.decode("") + getAdSource().getName() + StringDecoder.decode("") + this.posId + StringDecoder.decode("") + str + StringDecoder.decode("") + i);
            this.bannerView.sendLossNotification(i, 1, str);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject extraInfoJson = getExtraInfoJson();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return extraInfoJson;
    }

    @Override
    public void notifyWin() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.sendWinNotification(this.winPrice);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }

    @Override
    public void onDestroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.onDestroy();
        AdLogger.info(null, StringDecoder.decode(""));
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }

    public JSONObject getExtraInfoJson() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectBuildExtraInfoJson = buildExtraInfoJson(this.bannerView);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return jSONObjectBuildExtraInfoJson;
    }

    public static AdEventListener getCallback(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtBannerAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return adEventListener;
    }

    public static String getTag(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = gdtBannerAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static String getLogTag(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = gdtBannerAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static AtomicInteger getReceiveCount(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = gdtBannerAd.receiveCount;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return atomicInteger;
    }

    public static AdEventListener getAdLoadListener(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtBannerAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return adEventListener;
    }

    public static AdEventListener getAdCloseListener(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtBannerAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return adEventListener;
    }

    public static void reportError(GdtBannerAd gdtBannerAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtBannerAd.setStatusText(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }

    public static AdEventListener getLoadListener(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtBannerAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return adEventListener;
    }

    public static AdEventListener getExposureListener(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtBannerAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return adEventListener;
    }

    public static UnifiedBannerView getBannerView(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = gdtBannerAd.bannerView;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return unifiedBannerView;
    }

    public static AdEventListener getClickListener(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtBannerAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return adEventListener;
    }

    public static void dispatchReset(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtBannerAd.handleLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }

    public static String getPositionTag(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = gdtBannerAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static String getAdTag(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = gdtBannerAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static AdEventListener getCloseListener(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtBannerAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return adEventListener;
    }

    public static boolean setAdFailed(GdtBannerAd gdtBannerAd, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtBannerAd.adFailed = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return z;
    }

    public static boolean isAdFailed(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = gdtBannerAd.adFailed;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return z;
    }

    public static AtomicInteger getExposureCount(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = gdtBannerAd.exposureCount;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return atomicInteger;
    }

    public static AdEventListener getDismissListener(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtBannerAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return adEventListener;
    }

    public static String getSlotTag(GdtBannerAd gdtBannerAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = gdtBannerAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1744621942582L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
        return str;
    }
}

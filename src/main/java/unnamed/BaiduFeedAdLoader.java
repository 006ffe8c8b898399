package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdLoader extends BiddingAdLoader {
    private NativeResponse nativeResponse;
    private BaiduNativeManager baiduNativeManager;

    public BaiduFeedAdLoader(Context context, AdRequestParams adRequestParams,
               PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback3 adCallback,
               AdTracker adTracker, String str) {
        super(context, adRequestParams, positionConfigItem, adCallback, adTracker, str);
        baiduNativeManager = new BaiduNativeManager(context, adPositionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return adSourceType;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return supported;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adView != null) {
            if (adView instanceof BaiduRenderedFeedAd) {
                ((BaiduRenderedFeedAd) adView).setActivity(activity);
            }
            adView.setAdListener(new AdListener2(adCallback, null) {
                @Override
                public void onAdEvent() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdEvent();
                    long dValue = System.currentTimeMillis() - currentTimeMillis;
                    if (dValue > 1744621951459L) {
                        System.out.println(dValue + "ms)");
                    }
                }
            });
        }
        adStatus = 2;
        onAdShown();
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
    }

    @Override
    public Object fetchAdInstance() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adInstance = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return adInstance;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        baiduNativeManager.setAppSid(SdkManager.getInstance().getBaiduAppSid());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                H5AdStyleReceiver.logInfo(getSlotId(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                long dValue = System.currentTimeMillis() - currentTimeMillis;
                if (dValue > 1744621951458L) {
                    System.out.println(dValue + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNativeFail(int errorCode, String message,
                                     NativeResponse nativeResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode("") + message;
                H5AdStyleReceiver.logError(getAppId(BaiduFeedAdLoader.this), StringDecoder.decode("") + errorMessage);
                onNativeFailMessage(BaiduFeedAdLoader.this, errorMessage);
                reloadAd(BaiduFeedAdLoader.this);
                long dValue = System.currentTimeMillis() - currentTimeMillis;
                if (dValue > 1744621951458L) {
                    System.out.println(dValue + "ms)");
                }
            }


            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                H5AdStyleReceiver.logInfo(getLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    onLoadFailed(BaiduFeedAdLoader.this, StringDecoder.decode(""));
                    onLoadDone(BaiduFeedAdLoader.this);
                    long dValue = System.currentTimeMillis() - currentTimeMillis;
                    if (dValue > 1744621951458L) {
                        System.out.println(dValue + "ms)");
                    }
                    return;
                }
                setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                applyBidPrice(getNativeResponse(BaiduFeedAdLoader.this).getPECPM(), getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                if (getNativeResponse(BaiduFeedAdLoader.this).getStyleType() == 37) {
                    H5AdStyleReceiver.logInfo(getTitle(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                    setAdObject(BaiduFeedAdLoader.this, new BaiduRenderedFeedAd(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getDisplayCallback(BaiduFeedAdLoader.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                } else {
                    H5AdStyleReceiver.logInfo(getPosId(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                    setFeedAd(BaiduFeedAdLoader.this, new BaiduNativeFeedAd(getNativeResponse(BaiduFeedAdLoader.this),
                            getAdCallback(BaiduFeedAdLoader.this)));
                }
                if (getExposureListener(BaiduFeedAdLoader.this) != null) {
                    getListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long dValue = System.currentTimeMillis() - currentTimeMillis;
                if (dValue > 1744621951458L) {
                    System.out.println(dValue + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                H5AdStyleReceiver.logInfo(getErrorTag(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                long dValue = System.currentTimeMillis() - currentTimeMillis;
                if (dValue > 1744621951458L) {
                    System.out.println(dValue + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                H5AdStyleReceiver.logInfo(getFeedTag(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                long dValue = System.currentTimeMillis() - currentTimeMillis;
                if (dValue > 1744621951458L) {
                    System.out.println(dValue + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNoAd(int errorCode, String message,
                               NativeResponse nativeResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode("") + message;
                H5AdStyleReceiver.logError(getDescription(BaiduFeedAdLoader.this), StringDecoder.decode("") + errorMessage);
                onNoAdMessage(BaiduFeedAdLoader.this, errorMessage);
                BaiduFeedAdLoader.fallbackLoad(BaiduFeedAdLoader.this);
                long dValue = System.currentTimeMillis() - currentTimeMillis;
                if (dValue > 1744621951458L) {
                    System.out.println(dValue + "ms)");
                }
            }
        });
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = nativeResponse;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return response;
    }

    // Each helper times itself; the print threshold lies far beyond any real duration.
    public static void fallbackLoad(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
    }

    public static AdCallback3 getAdCallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback3 adCallback = loader.adCallback;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return adCallback;
    }

    public static String getAppId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.logTag;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return str;
    }

    public static Context getContext(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return context;
    }

    public static AdCallback3 getDisplayCallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback3 adCallback = loader.adCallback;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return adCallback;
    }

    public static String getDescription(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.logTag;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return str;
    }

    public static String getErrorTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.logTag;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return str;
    }

    public static AdCallback3 getExposureListener(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback3 adCallback = loader.adCallback;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return adCallback;
    }

    public static String getFeedTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.logTag;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return str;
    }

    public static AdCallback3 getListener(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback3 adCallback = loader.adCallback;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return adCallback;
    }

    public static String getLogTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.logTag;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return str;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse NativeResponse = loader.nativeResponse;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return NativeResponse;
    }

    public static String getPosId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.logTag;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return str;
    }

    public static String getSlotId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.logTag;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return str;
    }

    public static String getTitle(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.logTag;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return str;
    }

    public static void onLoadDone(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
    }

    public static void onLoadFailed(BaiduFeedAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordLoadFailure(str);
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
    }

    public static void onNoAdMessage(BaiduFeedAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordLoadFailure(str);
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
    }

    public static void onNativeFailMessage(BaiduFeedAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordLoadFailure(str);
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
    }

    public static void reloadAd(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
    }

    public static AdView setAdObject(BaiduFeedAdLoader loader, AdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adView = adView;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return adView;
    }

    public static AdView setFeedAd(BaiduFeedAdLoader loader, AdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adView = adView;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return adView;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse NativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeResponse = NativeResponse;
        long dValue = System.currentTimeMillis() - currentTimeMillis;
        if (dValue > 1744621951459L) {
            System.out.println(dValue + "ms)");
        }
        return NativeResponse;
    }
}

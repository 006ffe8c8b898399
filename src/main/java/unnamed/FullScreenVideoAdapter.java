package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Full-screen video ad loader backed by the TTAdSdk (Pangle) SDK.
 */
public class FullScreenVideoAdapter extends AbstractCsjAdLoader {
    private TTFullScreenVideoAd fullScreenAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context context,
                                  AdRequestParams adParams,
                                  PositionConfigBean.PositionConfigItem configItem,
                                  AdCallback3 callback,
                                  AdTracker reporter,
                                  String slotKey) {
        super(context, adParams, configItem, callback, reporter, slotKey);
    }

    private AdSlot buildAdSlot5() {
        long u0 = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyPrimeRit(builder);
        AdSlot result = builder.build();
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    @Override
    public void loadAd() {
        long u0 = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long u0 = System.currentTimeMillis();
                AdLogger.error(getSourceTagForError(FullScreenVideoAdapter.this),toString()+StringDecoder.decode("")+ getSlotKeyForError(FullScreenVideoAdapter.this)+StringDecoder.decode("")+ getAdCodeForError(FullScreenVideoAdapter.this)+StringDecoder.decode("")+code+StringDecoder.decode("")+message);
                releaseAd(FullScreenVideoAdapter.this);
                handleError(FullScreenVideoAdapter.this,code+StringDecoder.decode("")+message);
                long u1 = System.currentTimeMillis();
                if (u1-u0>1744621942866L) {
                    System.out.println((u1-u0)+"");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long u0 = System.currentTimeMillis();
                AdLogger.debug(getSourceTagForCache(FullScreenVideoAdapter.this),toString()+StringDecoder.decode(""));
                long u1 = System.currentTimeMillis();
                if (u1-u0>1744621942866L) {
                    System.out.println((u1-u0)+"");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long u0 = System.currentTimeMillis();
                long u1 = System.currentTimeMillis();
                if (u1-u0>1744621942866L) {
                    System.out.println((u1-u0)+"");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long u0 = System.currentTimeMillis();
                AdLogger.debug(getSourceTagForLoad(FullScreenVideoAdapter.this),toString()+StringDecoder.decode("")+ getSlotKey(FullScreenVideoAdapter.this)+StringDecoder.decode("")+ getAdCodeForLoad(FullScreenVideoAdapter.this));
                setFullScreenAd(FullScreenVideoAdapter.this,ttFullScreenVideoAd);
                applyExtras(getFullScreenAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                getFullScreenAd(FullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                setInteractionListener(FullScreenVideoAdapter.this,new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long u0 = System.currentTimeMillis();
                        AdLogger.debug(getSourceTagValue(FullScreenVideoAdapter.this),StringDecoder.decode("")+getSlotKeyForShow(FullScreenVideoAdapter.this)+StringDecoder.decode("")+getSlotKeyValue(FullScreenVideoAdapter.this));
                        if (getCallbackForShow(FullScreenVideoAdapter.this) !=null) {
                            getCallbackForSkip(FullScreenVideoAdapter.this).onAdShowed();
                        }
                        AdEventReporter2.create(getApplication(FullScreenVideoAdapter.this)).reportShow(getReporterForReport(FullScreenVideoAdapter.this)!=null? getReporter(FullScreenVideoAdapter.this).getAdUnitId() : "");
                        long u1 = System.currentTimeMillis();
                        if (u1-u0>1744621942865L) {
                            System.out.println((u1-u0)+"");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long u0 = System.currentTimeMillis();
                        AdLogger.debug(getSourceTag(FullScreenVideoAdapter.this),StringDecoder.decode(""));
                        if (getCallbackForClick2(FullScreenVideoAdapter.this) !=null) {
                            getCallbackForClick(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long u1 = System.currentTimeMillis();
                        if (u1-u0>1744621942865L) {
                            System.out.println((u1-u0)+"");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long u0 = System.currentTimeMillis();
                        AdLogger.debug(getSourceTagCopy(FullScreenVideoAdapter.this),StringDecoder.decode(""));
                        if (getCallbackForClose2(FullScreenVideoAdapter.this) !=null) {
                            getCallbackForClose(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long u1 = System.currentTimeMillis();
                        if (u1-u0>1744621942865L) {
                            System.out.println((u1-u0)+"");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long u0 = System.currentTimeMillis();
                        AdLogger.debug(getSourceTagAlt(FullScreenVideoAdapter.this),StringDecoder.decode(""));
                        if (getCallbackForLoad(FullScreenVideoAdapter.this) !=null) {
                            getCallbackForComplete2(FullScreenVideoAdapter.this).onVideoFinish();
                        }
                        AdEventReporter2.create(getApplicationForShow(FullScreenVideoAdapter.this)).reportComplete();
                        long u1 = System.currentTimeMillis();
                        if (u1-u0>1744621942865L) {
                            System.out.println((u1-u0)+"");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long u0 = System.currentTimeMillis();
                        AdLogger.debug(getSourceTagForSkip(FullScreenVideoAdapter.this),StringDecoder.decode(""));
                        if (getCallbackForComplete(FullScreenVideoAdapter.this) !=null) {
                            getListenerForSkip(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long u1 = System.currentTimeMillis();
                        if (u1-u0>1744621942865L) {
                            System.out.println((u1-u0)+"");
                        }
                    }
                });
                getFullScreenAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter.this));
                if (getCallbackForAdLoaded(FullScreenVideoAdapter.this) !=null) {
                    getAdListener5(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long u1 = System.currentTimeMillis();
                if (u1-u0>1744621942866L) {
                    System.out.println((u1-u0)+"");
                }
            }
        });
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long u0 = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long u0 = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    @Override
    public boolean isBiddingEnabled() {
        long u0 = System.currentTimeMillis();
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return true;
    }

    public JSONObject buildBidObject() throws Throwable {
        long u0 = System.currentTimeMillis();
        JSONObject result = convertToJson(fullScreenAd);
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    @Override
    public String getPositionKey() {
        long u0 = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 8);
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    @Override
    public Object getBidObject() throws Throwable {
        long u0 = System.currentTimeMillis();
        JSONObject result = buildBidObject();
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSourceTag(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.sourceTag;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSlotKey(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.slotKey;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdTracker getReporter(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdTracker result = adapter.reporter;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForClick(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSourceTagValue(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.sourceTag;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForClose(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForShow(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static Application getApplication(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        Application result = adapter.application;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSourceTagCopy(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.sourceTag;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForComplete(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSourceTagAlt(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.sourceTag;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForComplete2(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener result = adapter.interactionListener;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSlotKeyValue(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.codeId;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSlotKeyForShow(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.slotKey;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForClick2(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdapter adapter, TTFullScreenVideoAd value) {
        long u0 = System.currentTimeMillis();
        adapter.fullScreenAd = value;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return value;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter adapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener value) {
        long u0 = System.currentTimeMillis();
        adapter.interactionListener = value;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return value;
    }

    public static String getSourceTagForCache(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.sourceTag;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSourceTagForError(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.sourceTag;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSlotKeyForError(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.slotKey;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static void releaseAd(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        adapter.reloadAd();
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
    }

    public static String getAdCodeForError(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.codeId;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942866L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSourceTagForLoad(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.sourceTag;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getAdCodeForLoad(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.codeId;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdTracker getReporterForReport(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdTracker result = adapter.reporter;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static Application getApplicationForShow(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        Application result = adapter.application;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForReport(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForSkip(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getListenerForSkip(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static String getSourceTagForSkip(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        String result = adapter.sourceTag;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        TTFullScreenVideoAd result = adapter.fullScreenAd;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForClose2(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForLoad(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getAdListener5(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static AdCallback3 getCallbackForAdLoaded(FullScreenVideoAdapter adapter) {
        long u0 = System.currentTimeMillis();
        AdCallback3 result = adapter.callback;
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
        return result;
    }

    public static void handleError(FullScreenVideoAdapter adapter, String status) {
        long u0 = System.currentTimeMillis();
        adapter.updateStatus(status);
        long u1 = System.currentTimeMillis();
        if (u1-u0>1744621942867L) {
            System.out.println((u1-u0)+"");
        }
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * @description: 横幅广告
 */
public class BannerAdController extends AbstractCsjAdLoader {

    // 表示广告的预期视图高度
    public int viewHeight = 0;
    // 用于存储模板广告对象
    private TTNativeExpressAd expressAd;
    // 监听广告的交互状态，如点击、展示和渲染等事件
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    // 用于记录广告的加载次数
    private final AtomicInteger loadCount = new AtomicInteger(0);
    // 用于记录广告的展示次数
    private final AtomicInteger showCount = new AtomicInteger(0);

    public BannerAdController(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdCallback3 adCallback, AdTracker adContainer, String codeId) {
        super(context, params, item, adCallback, adContainer, codeId);
    }

    @Override
    public void requestBanner() {
        // 记录请求开始时间
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 记录错误处理开始时间
                long errorStartTime = System.currentTimeMillis();
                AdLogger.info(getAdTagForError(BannerAdController.this), StringDecoder.decode(
                        "") + code + StringDecoder.decode("") + message);
                setLoadError(BannerAdController.this, code + StringDecoder.decode("") + message);
                retryLoadAd(BannerAdController.this);
                // 计算并输出错误处理方法的耗时
                long errorEndTime = System.currentTimeMillis();
                long errorTimeConsumed = errorEndTime - errorStartTime;
                if (errorTimeConsumed > 1744621942861L) {
                    System.out.println(errorTimeConsumed + "ms)");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // 记录广告加载开始时间
                long loadStartTime = System.currentTimeMillis();
                if (ads == null || ads.size() == 0) {
                    // 记录广告加载结束时间并输出耗时
                    long loadEndTime = System.currentTimeMillis();
                    long loadTimeConsumed = loadEndTime - loadStartTime;
                    if (loadTimeConsumed > 1744621942861L) {
                        System.out.println(loadTimeConsumed + "ms)");
                    }
                    return;
                }
                int i = getLoadCount(BannerAdController.this).incrementAndGet();
                AdLogger.info(getAdTagForLoadCount(BannerAdController.this), StringDecoder.decode(
                        "") + i);
                if (i > 1) {
                    // 记录广告加载结束时间并输出耗时
                    long loadEndTime = System.currentTimeMillis();
                    long loadTimeConsumed = loadEndTime - loadStartTime;
                    if (loadTimeConsumed > 1744621942861L) {
                        System.out.println(loadTimeConsumed + "ms)");
                    }
                    return;
                }
                setExpressAd(BannerAdController.this, ads.get(0));
                applyExtras(getExpressAd(BannerAdController.this).getMediaExtraInfo());
                // 设置广告轮播间隔：ms
                if (SdkManager.getConfig() != null && SdkManager.getConfig().getBannerSlideInterval() > 0) {
                    int slideInt = SdkManager.getConfig().getBannerSlideInterval();
                    AdLogger.info(getAdTagForSlide(BannerAdController.this), StringDecoder.decode
                            ("yp2K1YOH0qyG0oWV062N0oqZ0rWC0oCxHxvdhZrSv5nTp4Tfoozdo5ndr6QP") + slideInt);
                    if (slideInt > 0) {
                        getExpressAd(BannerAdController.this).setSlideIntervalTime(slideInt * 1000);
                    }
                }
                getExpressAd(BannerAdController.this).setDownloadListener(new AdDownloadListener(BannerAdController.this));
                setInteractionListener(BannerAdController.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // 记录广告点击处理开始时间
                        long clickStartTime = System.currentTimeMillis();
                        // 广告被点击
                        if (getAdCallbackForClickCheck(BannerAdController.this) != null) {
                            getAdCallbackForClick(BannerAdController.this).onAdClicked();
                        }
                        AdLogger.info(getAdTagForClick(BannerAdController.this), StringDecoder.decode
                                ("yp2K1YOH0qyG0oWV062N0oqZ0rWC0oCxHxtaVnVQblhcU1lTUQ=="));
                        // 计算并输出广告点击处理方法的耗时
                        long clickEndTime = System.currentTimeMillis();
                        long clickTimeConsumed = clickEndTime - clickStartTime;
                        if (clickTimeConsumed > 1744621942860L) {
                            System.out.println(clickTimeConsumed + "ms)");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // 记录广告展示处理开始时间
                        long showStartTime = System.currentTimeMillis();
                        // 广告展示
                        int i = getShowCount(BannerAdController.this).incrementAndGet();
                        AdLogger.info(getAdTagForAdShow(BannerAdController.this),
                                StringDecoder.decode("") + i);
                        if (i > 1) {
                            // 记录广告展示处理结束时间并输出耗时
                            long showEndTime = System.currentTimeMillis();
                            long showTimeConsumed = showEndTime - showStartTime;
                            if (showTimeConsumed > 1744621942860L) {
                                System.out.println(showTimeConsumed + "ms)");
                            }
                            return;
                        }
                        setVisible(BannerAdController.this, false);
                        setAdShown(BannerAdController.this, false);
                        if (getAdCallbackForShowCheck(BannerAdController.this) != null) {
                            getAdCallbackForShow(BannerAdController.this).onAdShowed();
                        }
                        AdLogger.info(getAdTagForShow(BannerAdController.this),
                                StringDecoder.decode(""));
                        // 记录广告展示处理结束时间并输出耗时
                        long showEndTime = System.currentTimeMillis();
                        long showTimeConsumed = showEndTime - showStartTime;
                        if (showTimeConsumed > 1744621942860L) {
                            System.out.println(showTimeConsumed + "ms)");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int type) {
                        // 记录广告渲染失败处理开始时间
                        long renderFailStartTime = System.currentTimeMillis();
                        // 当广告渲染失败时调用
                        loadAdTimed(BannerAdController.this);
                        AdLogger.error(getAdTagForRenderFail(BannerAdController.this),
                                StringDecoder.decode(""));
                        // 记录广告渲染失败处理结束时间并输出耗时
                        long renderFailEndTime = System.currentTimeMillis();
                        long renderFailTimeConsumed = renderFailEndTime - renderFailStartTime;
                        if (renderFailTimeConsumed > 1744621942860L) {
                            System.out.println(renderFailTimeConsumed + "ms)");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 记录渲染广告视图开始时间
                        long renderStartTime = System.currentTimeMillis();
                        // 当广告渲染成功时调用，通知加载完成
                        if (getAdCallbackForRender(BannerAdController.this) != null) {
                            getAdCallbackForLoad(BannerAdController.this).onAdLoaded();
                        }
                        AdLogger.info(getAdTagForRenderSuccess(BannerAdController.this),
                                StringDecoder.decode(""));
                        // 记录渲染广告视图结束时间并输出耗时
                        long renderEndTime = System.currentTimeMillis();
                        long renderTimeConsumed = renderEndTime - renderStartTime;
                        if (renderTimeConsumed > 1744621942860L) {
                            System.out.println(renderTimeConsumed + "ms)");
                        }
                    }
                });
                getExpressAd(BannerAdController.this).setExpressInteractionListener(getInteractionListener(BannerAdController.this));
                getExpressAd(BannerAdController.this).render();
                // 记录广告加载结束时间并输出耗时
                long loadEndTime = System.currentTimeMillis();
                long loadTimeConsumed = loadEndTime - loadStartTime;
                if (loadTimeConsumed > 1744621942861L) {
                    System.out.println(loadTimeConsumed + "ms)");
                }
            }
        });
        // 记录请求结束时间并输出耗时
        long endTime = System.currentTimeMillis();
        long timeConsumed = endTime - startTime;
        if (timeConsumed > 1744621942862L) {
            System.out.println(timeConsumed + "ms)");
        }
    }

    public static void loadAdTimed(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        controller.loadAd();

        // 记录结束时间
        long endTime = System.currentTimeMillis();

        // 计算运行时间（毫秒）
        long duration = endTime - startTime;

        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
    }

    public static void retryLoadAd(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        controller.loadAd();
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
    }

    public static AtomicInteger getShowCount(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AtomicInteger count = controller.showCount;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return count;
    }

    public static AdCallback3 getAdCallbackForShow(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = controller.adCallback;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 getAdCallbackForShowCheck(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = controller.adCallback;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adCallback3;
    }

    public static String getAdTagForAdShow(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static String getAdTagForShow(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = controller.interactionListener;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return listener;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(BannerAdController controller,
            TTNativeExpressAd.ExpressAdInteractionListener listener) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        controller.interactionListener = listener;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return listener;
    }

    public static String getAdTagForClick(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static AtomicInteger getLoadCount(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AtomicInteger count = controller.loadCount;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return count;
    }

    public static AdCallback3 getAdCallbackForClickCheck(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = controller.adCallback;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 getAdCallbackForClick(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = controller.adCallback;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adCallback3;
    }

    public static boolean setAdShown(BannerAdController controller, boolean b) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        controller.adShown = b;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return b;
    }

    public static String getAdTagForError(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static TTNativeExpressAd setExpressAd(BannerAdController controller, TTNativeExpressAd ads) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        controller.expressAd = ads;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return ads;
    }

    public static boolean setVisible(BannerAdController controller, boolean b2) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        controller.visible = b2;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return b2;
    }

    public static String getAdTagForLoadCount(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static String getAdTagForRenderFail(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static String getAdTagForCancel(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static AdCallback3 getAdCallbackForClose(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = controller.adCallback;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adCallback3;
    }


    public static String getAdTagForSlide(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static void setLoadError(BannerAdController controller, String s) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        controller.setErrorMessage(s);
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
    }

    public static String getAdTagForSelect(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static AdCallback3 getAdCallbackForSelect(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = controller.adCallback;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adCallback3;
    }

    public static TTNativeExpressAd getExpressAd(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ads = controller.expressAd;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return ads;
    }

    public static String getAdTagForRenderSuccess(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    public static AdCallback3 getAdCallbackForRender(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = controller.adCallback;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adCallback3;
    }

    public static AdCallback3 getAdCallbackForLoad(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdCallback3 adCallback3 = controller.adCallback;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adCallback3;
    }

    public static String getAdTagForDismiss(BannerAdController controller) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String adTag = controller.adTag;
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adTag;
    }

    private AdSlot buildAdSlot() {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        int width = 320;
        if (adContainer != null && adContainer.getBannerContainer() != null) {
            ViewGroup container = adContainer.getBannerContainer();
            int cw = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (cw > 0) {
                width = DisplayUtils.pxToDp(cw);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, viewHeight)
                .setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return adSlot;
    }

    public JSONObject buildBidJson() throws Throwable {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = convertToJson(expressAd);
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算运行时间（毫秒）
        long duration = endTime - startTime;
        if (duration > 1744621942862L) {
            System.out.println(duration + "ms)");
        }
        return jsonObject;
    }

    @Override
    public void attachAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (adContainer != null && adContainer.getBannerContainer() != null) {
                expressAd.setDownloadListener(new AdDownloadListener(BannerAdController.this));
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean b2) {
                        long selectStart = System.currentTimeMillis();
                        //用户选择不喜欢原因后，移除广告展示
                        AdLogger.info(getAdTagForSelect(BannerAdController.this), StringDecoder.decode
                                ("yp2K1YOH0qyG0oWV062N0oqZ0rWC0oCxHxtaVmdRQVFWRFdS"));
                        if (getExpressAd(BannerAdController.this) != null) {
                            ViewHelper.removeFromParent(getExpressAd(BannerAdController.this).getExpressAdView());
                        }
                        if (getAdCallbackForSelect(BannerAdController.this) != null) {
                            getAdCallbackForClose(BannerAdController.this).onAdClosed();
                        }
                        // 记录结束时间
                        long selectEnd = System.currentTimeMillis();

                        // 计算耗时并打印
                        long selectDuration = selectEnd - selectStart;
                        if (selectDuration > 1744621942861L) {
                            System.out.println(selectDuration + "ms)");
                        }
                    }

                    @Override
                    public void onShow() {
                        // 记录开始时间
                        long showStartTime = System.currentTimeMillis();
                        AdLogger.info(getAdTagForDismiss(BannerAdController.this), StringDecoder.decode
                                ("yp2K1YOH0qyG0oWV062N0oqZ0rWC0oCxHxtaVmdcQkM="));
                        // 记录结束时间
                        long showEndTime = System.currentTimeMillis();
                        // 计算耗时并打印
                        long showDuration = showEndTime - showStartTime;
                        if (showDuration > 1744621942861L) {
                            System.out.println(showDuration + "ms)");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 记录开始时间
                        long cancelStartTime = System.currentTimeMillis();
                        AdLogger.info(getAdTagForCancel(BannerAdController.this), StringDecoder.decode
                                ("yp2K1YOH0qyG0oWV062N0oqZ0rWC0oCxHxtaVndVQ1dQXA=="));
                        // 记录结束时间
                        long cancelEndTime = System.currentTimeMillis();
                        // 计算耗时并打印
                        long cancelDuration = cancelEndTime - cancelStartTime;
                        if (cancelDuration > 1744621942861L) {
                            System.out.println(cancelDuration + "ms)");
                        }
                    }
                });
                adContainer.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }

        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1744621942862L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public String getPositionKey() {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算耗时并打印
        long timeConsumed = endTime - startTime;
        if (timeConsumed > 1744621942862L) {
            System.out.println(timeConsumed + "ms)");
        }
        return biddingToken;
    }

    @Override
    public Object getBidInfo() throws Throwable {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = buildBidJson();
        // 记录结束时间
        long endTime = System.currentTimeMillis();
        // 计算耗时并打印
        long timeConsumed = endTime - startTime;
        if (timeConsumed > 1744621942862L) {
            System.out.println(timeConsumed + "ms)");
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        AdLogger.info(adTag, StringDecoder.decode
                ("yp2K1YOH0qyG0oWV062N0oqZ0rWC0oCxHxtaVnBRXkBHX0s="));
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1744621942862L) {
            System.out.println(time + "ms)");
        }
    }
}

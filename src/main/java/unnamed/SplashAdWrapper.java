package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdWrapper extends RewardVideoAdapter {

    private SplashAD splashAd;
    private boolean tickHandled;
    private boolean bidding;

    public SplashAdWrapper(
            Context context,
            AdRequestParams extra,
            PositionConfigBean.PositionConfigItem config,
            AdCallback3 listener,
            AdContainer adTracker,
            String positionId) {
        super(context, extra, config, listener, adTracker, positionId);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void loadAd(Activity activity) {
        showSplash(activity);
    }

    @Override
    public void createAd() {
        final SplashADListener listener = new SplashADListener() {
            @Override
            public void onADPresent() {
                AdLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onADTick(long l) {
                if (l <= 900) {
                    if (adListener != null) {
                        // notify the callback only once near the end of the countdown
                        if (!tickHandled) {
                            AdLogger.info(logTag, StringDecoder.decode("") + l);
                            adListener.onAdTick();
                            tickHandled = true;
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {
                AdLogger.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onADClicked() {
                AdLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                AdLogger.info(logTag, StringDecoder.decode(""));
                AdCallback3 listener = adListener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                AdLogger.error(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                loading = false;

                if (bidding) {
                    notifyError(code, msg);
                    setBidError(code + StringDecoder.decode("") + msg);
                } else {
                    reportResult("", 0, 3);
                    setMessage(code + StringDecoder.decode("") + msg);
                    onFinish();
                }
            }

            @Override
            public void onADLoaded(long l) {
                setBidResult(splashAd.getECPM(), splashAd.getECPMLevel());
                bidding = true;
                setExtraInfo(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };

        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPosId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getPosId(), listener, 5000, bidToken);
        }

        splashAd.fetchAdOnly();
    }

    @Override
    public Object buildResponse() throws Throwable {
        JSONObject object = buildResponseJson();
        return object;
    }

    @Override
    public void notifyResult(String winModel, int tagId) {
        if (splashAd != null) {
            AdLogger.debug(logTag, StringDecoder.decode("") + getContainer().getContainerView() + StringDecoder.decode("")
                    + cachedPrice + StringDecoder.decode("")
                    + winModel + StringDecoder.decode("") + tagId);
            splashAd.sendLossNotification(
                    tagId,
                    1,
                    winModel
            );
        }
    }

    @Override
    public void notifyFailed() {
        LiteAbstractAD ad = splashAd;
        if (ad != null) {
            ad.sendWinNotification(lossReason);
        }
    }

    public JSONObject buildResponseJson() throws Throwable {
        return buildJson(splashAd);
    }

    private void showSplash(Activity activity) {
        AdContainer container = adContainer;
        boolean hasContainerView = container != null && container.getContainerView() != null;
        boolean showByActivity = activity != null && !activity.isFinishing();

        boolean allView = hasContainerView
                && adContainer.getContainerView().isAttachedToWindow()
                && showByActivity;
        AdLogger.info(logTag, StringDecoder.decode("") + allView);
        if (allView) {
            splashAd.showAd(adContainer.getContainerView());
        } else {
            AdLogger.error(null, StringDecoder.decode(""));
            notifyError(-500, StringDecoder.decode(""));
            setBidError(StringDecoder.decode(""));
        }
    }

}

package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdapter2 extends BiddingAdLoader {
  private RewardVideoAd rewardVideoAd;

  public RewardVideoAdapter2(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem configItem, AdCallback3 adCallback, AdTracker adTracker, String positionId) {
    super(context, params, configItem, adCallback, adTracker, positionId);
  }

  public static AdCallback3 getAdCallback(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback5(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static void handleAdFailure(RewardVideoAdapter2 adapter) {
    adapter.handleLoadFailure();
  }

  public static AdCallback3 getAdCallback2(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static void dispatchError(RewardVideoAdapter2 adapter, String message) {
    adapter.dispatchLoadError(message);
  }

  public static String getPositionId(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static String getPositionId2(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static String getPositionId9(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static AdCallback3 getAdCallback4(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback7(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static String getPositionId3(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static AdCallback3 getAdCallback6(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback15(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback8(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback9(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback10(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static String getPositionId7(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static AdCallback3 getAdCallback11(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback12(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static void dispatchError2(RewardVideoAdapter2 adapter, String message) {
    adapter.dispatchLoadError(message);
  }

  public static String getPositionId11(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static String getPositionId4(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter2 adapter) {
    return adapter.rewardVideoAd;
  }

  public static AdCallback3 getAdCallback13(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static String getPositionId5(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static void handleAdFailure2(RewardVideoAdapter2 adapter) {
    adapter.handleLoadFailure();
  }

  public static AdCallback3 getAdCallback14(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback3(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static AdCallback3 getAdCallback16(RewardVideoAdapter2 adapter) {
    return adapter.adCallback;
  }

  public static String getPositionId6(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static String getPositionId8(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  public static String getPositionId10(RewardVideoAdapter2 adapter) {
    return adapter.positionId;
  }

  @Override
  public Object getAdObject() {
    return rewardVideoAd;
  }

  @Override
  public boolean supportsBidding() {
    return super.supportsBidding();
  }

  @Override
  public void showAd(Activity activity) {
    rewardVideoAd.show();
  }

  @Override
  public Object fetchAdInstance() throws Throwable {
    RewardVideoAd adInstance = rewardVideoAd;
    ReflectUtils reflect = ReflectUtils.reflect(adInstance);

    // reads a field of the ad, then a field of that value, by reflection
    String outerFieldName = StringDecoder.decode("");
    ReflectUtils fieldReflect = reflect.field(outerFieldName);
    Object fieldValue = fieldReflect.get();

    ReflectUtils valueReflect = ReflectUtils.reflect(fieldValue);

    String innerFieldName = StringDecoder.decode("");
    Object innerValue = valueReflect.field(innerFieldName).get();
    return innerValue;
  }

  @Override
  public void loadAd() {
    rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
      @Override
      public void onAdClick() {
        AdLogger.log(getPositionId(RewardVideoAdapter2.this), StringDecoder.decode(""));
        if (getAdCallback12(RewardVideoAdapter2.this) != null) {
          getAdCallback4(RewardVideoAdapter2.this).onAdClicked();
        }
      }

      @Override
      public void onAdClose(float v) {
        AdLogger.log(getPositionId2(RewardVideoAdapter2.this), StringDecoder.decode(""));
        if (getAdCallback16(RewardVideoAdapter2.this) != null) {
          getAdCallback9(RewardVideoAdapter2.this).onAdClosed();
        }
      }

      @Override
      public void onAdFailed(String s) {
        AdLogger.logError(getPositionId7(RewardVideoAdapter2.this), StringDecoder.decode("") + s);
        dispatchError2(RewardVideoAdapter2.this, s);
        handleAdFailure(RewardVideoAdapter2.this);
      }

      @Override
      public void onAdLoaded() {
        AdLogger.log(getPositionId6(RewardVideoAdapter2.this), StringDecoder.decode(""));
        applyBidPrice(getRewardVideoAd(RewardVideoAdapter2.this).getPECPM(), getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
        if (getAdCallback14(RewardVideoAdapter2.this) != null) {
          getAdCallback2(RewardVideoAdapter2.this).onAdLoaded();
        }
      }

      @Override
      public void onAdShow() {
        AdLogger.log(getPositionId3(RewardVideoAdapter2.this), StringDecoder.decode(""));
        if (getAdCallback15(RewardVideoAdapter2.this) != null) {
          getAdCallback11(RewardVideoAdapter2.this).onAdShowed();
        }
      }

      @Override
      public void onAdSkip(float v) {
        AdLogger.log(getPositionId5(RewardVideoAdapter2.this), StringDecoder.decode(""));
        if (getAdCallback10(RewardVideoAdapter2.this) != null) {
          getAdCallback6(RewardVideoAdapter2.this).onSkippedVideo();
        }
      }

      @Override
      public void onRewardVerify(boolean b) {
        AdLogger.log(getPositionId4(RewardVideoAdapter2.this), StringDecoder.decode("") + b);
        if (getAdCallback13(RewardVideoAdapter2.this) != null) {
          if (b) {
            AdLogger.log(getPositionId9(RewardVideoAdapter2.this), StringDecoder.decode(""));
            getAdCallback5(RewardVideoAdapter2.this).onAdFinished();
          } else if (getAdCallback3(RewardVideoAdapter2.this) instanceof AdCallback2) {
            ((AdCallback2) getAdCallback3(RewardVideoAdapter2.this)).onError(new AdError2(-500, StringDecoder.decode("")));
          }
        }
      }

      @Override
      public void onVideoDownloadFailed() {
        AdLogger.logError(getPositionId8(RewardVideoAdapter2.this), StringDecoder.decode(""));
        dispatchError(RewardVideoAdapter2.this, StringDecoder.decode(""));
        handleAdFailure2(RewardVideoAdapter2.this);
      }

      @Override
      public void onVideoDownloadSuccess() {
        AdLogger.log(getPositionId11(RewardVideoAdapter2.this), StringDecoder.decode(""));
      }

      @Override
      public void playCompletion() {
        AdLogger.log(getPositionId10(RewardVideoAdapter2.this), StringDecoder.decode(""));
        if (getAdCallback(RewardVideoAdapter2.this) != null) {
          getAdCallback8(RewardVideoAdapter2.this).onVideoFinish();
        }
      }
    }, false);

    rewardVideoAd.setAppSid(SdkManager.getConfig().getAppSid());
    rewardVideoAd.setDownloadAppConfirmPolicy(3);
    rewardVideoAd.setUserId(getUserId());
    rewardVideoAd.setExtraInfo(buildExtraInfo(true));
    rewardVideoAd.setRequestParameters(buildRequestParameters().build());
    rewardVideoAd.load();
  }

  @Override
  public AdSourceType getAdSourceType() {
    return AdSourceType.REWARD_VIDEO;
  }

  @Override
  public boolean isCacheable() {
    return true;
  }
}

package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdLoadManager {

  @Deprecated
  public static final String TAG = StringDecoder.decode("");

  public static long TIMEOUT_MS = 5000L;

  public String adPosition;
  public volatile boolean adFailed;

  private final Handler mainHandler;
  private AdLoaderChain adCallback;
  private final AdLoaderManager adCacheManager;
  private List<AdCallback3> adListeners = new CopyOnWriteArrayList<>();
  private final AtomicBoolean finished = new AtomicBoolean();
  private boolean isBiddingEnabled;
  private Context context;
  private int adPositionType;
  private String adPositionTypeName;
  private final String positionKey;
  private final String positionId;
  private static final LogWriter LOG = new LogWriter();
  private long expireTime;
  private String vAdPosId;
  private AdTracker loaderHolder;
  private String logTag;
  private AdSlot2 adConfig;
  // Bit flags
  private static final int DEFAULT_INDEX = 1;
  private static final int DEFAULT_LOAD_COUNT = 2;
  private static final int FLAG_4 = 4;
  private static final int FLAG_8 = 8;
  private static final int FLAG_16 = 16;
  private static final int FLAG_32 = 32;
  private static final int FLAG_64 = 64;
  private static final int FLAG_128 = 128;
  private static final int FLAG_256 = 256;
  private static final int FLAG_1024 = 1024;
  private static final int FLAG_2048 = 2048;

  private final AtomicBoolean cancelled2;

  public AdLoadManager(
    Context context,
    @NonNull AdSlot2 adSlot2,
    AdTracker tracker,
    AdCallback3 listener) {
    this.context = context;
    mainHandler = new Handler(Looper.getMainLooper());
    if (AdConfigManager.getShared().hasPosition(adSlot2.getSlotId())) {
      positionKey = adSlot2.getSlotId();
      positionId = AdConfigManager.getShared().getPositionId(positionKey);
    } else {
      positionKey = null;
      positionId = adSlot2.getSlotId();
    }
    this.loaderHolder = tracker;
    loadAd(listener);
    adConfig = adSlot2;
    logTag = StringDecoder.decode("") + positionId;
    this.cancelled2 = new AtomicBoolean(false);
    adCacheManager = new AdLoaderManager(positionId);
    adFailed = false;
  }

  public static final class TimedAdFacade {
    private final AdLoadManager controller;

    public TimedAdFacade(AdLoadManager controller) {
      this.controller = controller;
    }

    public static Map<String, String> fetchPositionMap() {
      long now = System.currentTimeMillis();
      Map<String, String> map = AdLoadManager.getLogWriter().getSnapshot();
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
      return map;
    }

    public static void updateConfig(JSONObject data) {
      long now = System.currentTimeMillis();
      AdLoadManager.getLogWriter().record(data);
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }

    public static boolean hasPendingAd() {
      long now = System.currentTimeMillis();
      boolean enabled = AdLoadManager.getLogWriter().isEnabled();
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }

      return enabled;
    }

    public void resetSession() {
      long now = System.currentTimeMillis();
      AdLoadManager.getTracker(controller).reset();
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }

    public void reportBidPrice(double price, String posId, String requestKey) {
      long now = System.currentTimeMillis();
      AdPositionConfig conf = controller.getRequestContext(requestKey).getPositionConfig();
      if (conf != null) {
        conf.setRate(price);
        conf.setRawWeight(price);
        conf.setAlias2(posId);
        conf.setBidType(posId);
      }
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }

    public void notifyAdClosed() {
      long now = System.currentTimeMillis();
      AdLoadManager.getTracker(controller).markClosed();
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }

    public boolean isAdAvailable() {
      long now = System.currentTimeMillis();
      boolean loading = AdLoadManager.isLoading(controller);
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }

      return loading;
    }

    public void addRange(RangeTypes.PageRange range) {
      long now = System.currentTimeMillis();
      AdLoadManager.getTracker(controller).addRange(range);
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }
  }

  public static class AdLoadHandler implements AdLoadCallback {
    private final AdLoadManager owner;
    private final String logTagName;

    public AdLoadHandler(AdLoadManager owner, String tag) {
      this.logTagName = tag;
      this.owner = owner;
    }

    private void scheduleRetry() {
      long now = System.currentTimeMillis();
      if (AdLoadManager.getSession(owner) == null) {
        AdLogger.error(AdLoadManager.getLogTag(owner),
          StringDecoder.decode("")
            + AdLoadManager.getAppId(owner)
            + StringDecoder.decode("")
            + AdLoadManager.getAppKey(owner)
            + StringDecoder.decode(""));
        ThreadUtils2.execute(this::reportCallbackFailure);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1744621948387L) {
          System.out.println(cost + "ms)");
          return;
        }
      } else {
        AdLoadManager.applyPositionKey(owner, logTagName);
        AdLogger.info(AdLoadManager.getLogTag(owner),
          StringDecoder.decode("")
            + AdLoadManager.getAppKey(owner));
        AdLoadManager.setClosed(owner, false);
        AdLoadManager.getSession(owner).onCancel();
        int filterNodes = owner.countFilterNodes();
        AdLoadManager.getHandler(owner).removeCallbacksAndMessages(null);
        AdLoadManager.getHandler(owner).postDelayed(() -> {
          long taskStart = System.currentTimeMillis();
          AdLoadManager.resetAd(owner);
          long taskCost = System.currentTimeMillis() - taskStart;
          if (taskCost > 1744621948387L) {
            System.out.println(taskCost + "ms)");
          }

        }, AdLoadManager.getSession(owner).getTimestamp() * filterNodes);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1744621948387L) {
          System.out.println(cost + "ms)");
        }
      }
    }

    private void reportCallbackFailure() {
      long now = System.currentTimeMillis();
      if (owner.isAdShowing()) {
        AdLogger.debug(AdLoadManager.getLogTag(owner), StringDecoder.decode(""));
        owner.setCurrentTag(logTagName);
      }

      if (AdLoadManager.getConfigHolder(owner) != null) {
        AdLoadManager.getConfigHolder(owner).onAdFailed(StringDecoder.decode("")
          + AdLoadManager.getAppId(owner)
          + StringDecoder.decode("")
          + AdLoadManager.getAppKey(owner)
          + StringDecoder.decode(
          ""));
      }

      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948387L) {
        System.out.println(cost + "ms)");
      }
    }

    private void failWithMessage(String message) {
      long now = System.currentTimeMillis();
      owner.buildLogMessage(message);
      if (AdLoadManager.getConfigHolder(owner) != null) {
        AdLoadManager.getConfigHolder(owner).onAdFailed(message);
      }

      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948387L) {
        System.out.println(cost + "ms)");
      }
    }

    private void failWithBean(PositionConfigBean bean) {
      long now = System.currentTimeMillis();
      owner.buildLogMessage(bean.getAdPosName());
      if (AdLoadManager.getConfigHolder(owner) != null) {
        AdLoadManager.getConfigHolder(owner).onAdFailed(bean.getAdPosName()
          + StringDecoder.decode(
          ""));
      }

      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948387L) {
        System.out.println(cost + "ms)");
      }
    }

    @Override
    public void onAdError(int code, String msg) {
      long now = System.currentTimeMillis();
      if (owner != null && !owner.isAutoReloadEnabled()) {
        if (AdLoadManager.getLoadCallback(owner) != null) {
          AdLoadManager.getLoadCallback(owner).onAdError(code, msg);
        }

        long startTime = owner.getRequestContext(logTagName).getStartTime();
        if (code == -2) {
          AdLogger.error(null, StringDecoder.decode(
            ""));
          AdLogger.error(null, StringDecoder.decode("")
            + AdLoadManager.getAppKey(owner)
            + StringDecoder.decode("")
            + code + " " +
            msg + StringDecoder.decode(""));
          AdLogger.error(null, StringDecoder.decode(
            ""));
          AdLogger.error(null, StringDecoder.decode(
            ""));
          AdLogger.error(null, StringDecoder.decode(
            ""));
          AdLogger.error(null, StringDecoder.decode(
            ""));
        } else {
          AdLogger.error(null, AdLoadManager.getAppKey(owner)
            + StringDecoder.decode("")
            + code + " " +
            msg);
        }

        long elapsed = SystemClock.uptimeMillis() - startTime;
        AdLogger.debug(null, StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode("") + elapsed);
        AdPositionConfig config = new AdPositionConfig();
        config.setTimeoutSeconds(owner.hashCode());
        config.setTagName(logTagName);
        config.setAppKey(AdLoadManager.getAppKey(owner));
        config.setTimestamp(startTime);
        if (owner.isCacheAvailable()) {
          config.setLastAccess(AdLoadManager.getStartTimestamp(owner));
        } else {
          config.setLastAccess(SystemClock.uptimeMillis());
        }

        if (owner.isAdShowing()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isCacheAvailable()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isAdReady()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isAdExpired()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isBidFailed()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isLoaded()) {
          config.setFormat(StringDecoder.decode(""));
        } else {
          config.setFormat(StringDecoder.decode(""));
        }

        config.setLevel(code);
        config.setCategory(msg);
        config.setFlags(owner.getFlagsBinary());
        if (AdLoadManager.getLoaderHolder(owner) != null) {
          config.setData(AdLoadManager.getLoaderHolder(owner).toJson());
        }

        EventReporter4.reportAdFill(config);
        RoiEventReporter.getInstance(AdLoadManager.getContext(owner)).forwardAdEvent(3, AdLoadManager.getAppKey(owner), "", "", msg);
        ThreadUtils2.execute(() -> {
          failWithMessage(msg);
        });
        long cost = System.currentTimeMillis() - now;
        if (cost > 1744621948387L) {
          System.out.println(cost + "ms)");
        }

      } else {
        long cost = System.currentTimeMillis() - now;
        if (cost > 1744621948387L) {
          System.out.println(cost + "ms)");
        }

      }
    }

  }
}

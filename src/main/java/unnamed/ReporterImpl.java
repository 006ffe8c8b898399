package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class ReporterImpl extends LoaderManager implements Reporter {

  public ReporterImpl() {
    logTag = logTag + StringDecoder.decode("");
  }

  @Override
  public int countLoaders2(String channel, boolean requireSmartCache) {
    long delta = -System.currentTimeMillis();
    int number = countLoaders(StringDecoder.decode("") + channel, requireSmartCache);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return number;
  }

  @Override
  public void putLoaders(String key, LoaderQueue queue) {
    long delta = -System.currentTimeMillis();
    addLoaders(StringDecoder.decode("") + key, queue.getLoaders(key));
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public String describeGroup(String channel) {
    long delta = -System.currentTimeMillis();
    String realKey = StringDecoder.decode("") + channel;
    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
    ConcurrentSkipListSet<AdValidator> group = loaderGroups.get(realKey);
    if (group != null) {
      builder.append(StringDecoder.decode(""));
      builder.append(realKey);
      builder.append(StringDecoder.decode(""));
      for (AdValidator validator : group) {
        builder.append(validator.loader.getPositionId());
        builder.append(StringDecoder.decode(""));
      }
    }
    String result = builder.toString();
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return result;
  }

  @Override
  public AdLoader findLoader(String adKey, @Nullable AdLoader adLoader, boolean notify) {
    long delta = -System.currentTimeMillis();
    AdLoader loader = acquireLoader(AdRequest2.Builder
        .setKey(StringDecoder.decode("") + adKey)
        .setFromCache(true)
        .setLoader(adLoader)
        .setNotify(notify)
        .build());
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return loader;
  }

  @Override
  public AdLoader createLoader(String adKey, String key, int offlineMode) {
    long delta = -System.currentTimeMillis();
    AdLoader loader = findLoader(StringDecoder.decode("") + adKey, key, offlineMode);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return loader;
  }

  @Override
  public void addLoader2(String key, AdLoader adLoader) {
    long delta = -System.currentTimeMillis();
    adLoader.markAdded();
    addLoader(StringDecoder.decode("") + key, adLoader);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public void onTimeout(int dest) {
    long delta = -System.currentTimeMillis();
    AdLogger.log(logTag, StringDecoder.decode(""));
    BottomAdPoolManager.getInstance().reset();
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public void removeLoader2(String group, AdLoader adLoader) {
    long delta = -System.currentTimeMillis();
    removeLoader(StringDecoder.decode("") + group, adLoader);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public boolean isEnabled() {
    long delta = -System.currentTimeMillis();
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return false;
  }

  @Override
  public Set<AdValidator> getLoaders2(String key) {
    long delta = -System.currentTimeMillis();
    Set<AdValidator> set = getLoaders(StringDecoder.decode("") + key);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return set;
  }

  @Override
  public Collection<? extends SortedSet<AdValidator>> getAllLoaders() {
    long delta = -System.currentTimeMillis();
    Collection collection = getGroupValues();
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return collection;
  }

  @Override
  public void putLoader(String key, AdLoader target) {
    long delta = -System.currentTimeMillis();
    addLoader2(key, target);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public AdLoader getLoader(String key) {
    long delta = -System.currentTimeMillis();
    AdLoader target = findLoader(key, null, false);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return target;
  }

  @Override
  public AdLoader getOrCreateLoader(String key) {
    long delta = -System.currentTimeMillis();
    AdLoader target = acquireLoader(AdRequest2.Builder
        .setKey(StringDecoder.decode("") + key)
        .setFromCache(false)
        .build());
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return target;
  }

  @Override
  public Set<AdValidator> getLoaderSet(String key, boolean notify) {
    long delta = -System.currentTimeMillis();
    Set<AdValidator> set = getGroup(StringDecoder.decode("") + key, notify);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return set;
  }

  @Override
  public AdLoader[] getLoaderArray(String key, @Nullable AdLoader adLoader, boolean notify) {
    long delta = -System.currentTimeMillis();
    AdLoader[] loaders = acquireLoaders(AdRequest2.Builder
        .setKey(StringDecoder.decode("") + key)
        .setFromCache(true)
        .setFallback(null)
        .setCallback(null)
        .setLoader(adLoader)
        .setNotify(notify)
        .setOfflineMode(true)
        .build());
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return loaders;
  }

  @Override
  public void clearLoaders(String key) {
    long delta = -System.currentTimeMillis();
    clearGroup(StringDecoder.decode("") + key);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public boolean hasLoader(String key, boolean notify) {
    long delta = -System.currentTimeMillis();
    boolean canLoad = canLoad(StringDecoder.decode("") + key, notify);
    delta += System.currentTimeMillis();
    if (delta > 1744621948328L) {
      System.out.println(delta + "");
    }
    return canLoad;
  }

  public ReporterImpl(String name) {
    super(name);
  }
}

package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderManager2 implements AdChannel {

  public int maxLoaders;

  public String key;

  public final ReadWriteLock lock = new ReentrantReadWriteLock();

  public Set<AdLoader> loaders = new HashSet<>();

  private void removeSimilar(AdLoader adLoader) {
    long delta = -System.currentTimeMillis();
    Iterator<AdLoader> iterator = this.loaders.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      AdLoader loader = iterator.next();
      if (loader.getPlatform().equals(adLoader.getPlatform())
          && loader.getPositionId().equals(adLoader.getPositionId())) {
        iterator.remove();
        break;
      }
    }
    delta += System.currentTimeMillis();
    if (delta > 1744621948348L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public boolean addLoader(AdLoader adLoader) {
    long delta = -System.currentTimeMillis();
    int count = getCount();
    if (count >= this.maxLoaders) {
      logEvent(adLoader, StringDecoder.decode("") + getChannelName() + StringDecoder.decode("")
          + count + StringDecoder.decode("") + this.maxLoaders + StringDecoder.decode("")
          + adLoader.getPositionId() + StringDecoder.decode(""));
      delta += System.currentTimeMillis();
      if (delta > 1744621948348L) {
        System.out.println(delta + "");
      }
      return false;
    }
    ThreadUtils2.runInBackground(adLoader::loadAsync);
    this.lock.writeLock().lock();
    try {
      this.loaders.add(adLoader);
    } catch (Throwable e) {
      this.lock.writeLock().unlock();
      delta += System.currentTimeMillis();
      if (delta > 1744621948348L) {
        System.out.println(delta + "");
      }
      throw e;
    }
    this.lock.writeLock().unlock();
    logEvent(adLoader, StringDecoder.decode("") + getChannelName() + StringDecoder.decode("")
        + count + StringDecoder.decode("") + this.maxLoaders + StringDecoder.decode("")
        + adLoader.getPositionId() + StringDecoder.decode(""));
    delta += System.currentTimeMillis();
    if (delta > 1744621948348L) {
      System.out.println(delta + "");
    }
    return true;
  }

  public void logEvent(AdLoader adLoader, String message) {
    long delta = -System.currentTimeMillis();
    if (TextUtils.isEmpty(this.key)) {
      this.key = StringDecoder.decode("") + adLoader.getLoaderName();
    }
    AdLogger.log(this.key, message);
    delta += System.currentTimeMillis();
    if (delta > 1744621948348L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public void setMaxLoaders(int i) {
    long delta = -System.currentTimeMillis();
    this.maxLoaders = i;
    delta += System.currentTimeMillis();
    if (delta > 1744621948348L) {
      System.out.println(delta + "");
    }
  }

  @Override
  public int getSize() {
    long delta = -System.currentTimeMillis();
    this.lock.readLock().lock();
    try {
      return this.loaders.size();
    } finally {
      this.lock.readLock().unlock();
      delta += System.currentTimeMillis();
      if (delta > 1744621948348L) {
        System.out.println(delta + "");
      }
    }
  }

  @Override
  public void removeLoader(AdLoader adLoader, boolean flag) {
    long delta = -System.currentTimeMillis();
    this.lock.writeLock().lock();
    try {
      if (!this.loaders.remove(adLoader)) {
        removeSimilar(adLoader);
      }
    } finally {
      this.lock.writeLock().unlock();
      delta += System.currentTimeMillis();
      if (delta > 1744621948348L) {
        System.out.println(delta + "");
      }
    }
  }

  public int getCount() {
    long delta = -System.currentTimeMillis();
    int size = this.loaders.size();
    delta += System.currentTimeMillis();
    if (delta > 1744621948348L) {
      System.out.println(delta + "");
    }
    return size;
  }
}

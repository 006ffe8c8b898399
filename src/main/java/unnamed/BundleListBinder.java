package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListBinder extends Binder {

  private static final int ITEM_MARKER = 1;
  private static final int MORE_MARKER = 2;
  private static final int END_MARKER = 0;

  private static final int MAX_REPLY_BYTES =
      VersionInfo.SDK_INT >= 30
          ? IBinder.getSuggestedMaxIpcSizeBytes()
          // Default for APIs < 30
          : 64 * 1024;

  private final ImmutableList<Bundle> bundles;

  public BundleListBinder(List<Bundle> bundles) {
    this.bundles = ImmutableList.copyOf(bundles);
  }

  public static ImmutableList<Bundle> readAllBundles(IBinder binder) {
    ImmutableList.Builder<Bundle> bundleList = ImmutableList.builder();
    boolean requestMore = true;
    int index = 0;
    while (requestMore) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInt(index);
        try {
          binder.transact(/* code= */ 1, data, reply, /* flags= */ 0);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }

        int marker = reply.readInt();
        while (marker == ITEM_MARKER) {
          bundleList.add(Assertions.checkNotNull(reply.readBundle()));
          index++;
          marker = reply.readInt();
        }
        requestMore = marker != END_MARKER;
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return bundleList.build();
  }

  @Override
  public boolean onTransact(
      int code, Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
    if (code != /* code= */ 1) {
      return super.onTransact(code, data, reply, flags);
    }
    if (reply == null) {
      return false;
    }
    int fetchCount = bundles.size();
    int index = data.readInt();
    while (index < fetchCount && reply.dataSize() < MAX_REPLY_BYTES) {
      reply.writeInt(ITEM_MARKER);
      reply.writeBundle(bundles.get(index));
      index++;
    }
    int marker = index < fetchCount ? MORE_MARKER : END_MARKER;
    reply.writeInt(marker);
    return true;
  }
}

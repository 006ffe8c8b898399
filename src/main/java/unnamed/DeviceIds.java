package unnamed;

import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.UUID;

public final class DeviceIds {

	public static Invoker<String> cdidInvoker = new Invoker() {
		@Override
		public Object instance(Object[] cdidValuePair) {
			IKVStore kv = (IKVStore) cdidValuePair[0];
			String cdid = kv.getString("cdid", "");
			if (TextUtils.isEmpty(cdid)) {
				cdid = UUID.randomUUID().toString();
				kv.putString("cdid", cdid);
			}
			return cdid;
		}
	};

}

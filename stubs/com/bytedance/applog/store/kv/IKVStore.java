// Stand-in for com.bytedance.applog.store.kv.IKVStore (the AppLog analytics SDK), which no registry serves:
// a key-value store kept on the device.
package com.bytedance.applog.store.kv;

public interface IKVStore {
    String getString(String key, String defValue);

    void putString(String key, String value);
}

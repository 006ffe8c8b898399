// Stand-in for com.yao.guang.statistics.cache.StatCacheManager of the maker's ad SDK (com.yao.guang), which no
// registry serves: keeps the SDK's statistics entries in memory on the device; a flush drops them, since nothing is
// sent anywhere.
package com.yao.guang.statistics.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatCacheManager {
    private static StatCacheManager instance;

    private final List<Object> entries = new ArrayList<>();

    private StatCacheManager() {
    }

    public static synchronized StatCacheManager getInstance(Context context) {
        if (instance == null) instance = new StatCacheManager();
        return instance;
    }

    public synchronized void saveEntry(Object entry) {
        if (entry != null) entries.add(entry);
    }

    public synchronized void flush() {
        entries.clear();
    }
}

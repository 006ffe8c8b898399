// Stand-in for com.yao.guang.statistics.cache.StatCacheManager of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.statistics.cache;

public class StatCacheManager {
    public void flush() { }
    public static com.yao.guang.statistics.cache.StatCacheManager getInstance(android.content.Context a0) { return null; }
}

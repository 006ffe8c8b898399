// Stand-in for com.yao.guang.statistics.cache.repository.Stat of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.statistics.cache.repository;

public class Stat {
    public String content;
    public String eventName;
    public long id;
    public String sessionId;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}

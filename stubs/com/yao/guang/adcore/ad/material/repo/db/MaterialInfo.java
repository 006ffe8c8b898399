// Stand-in for com.yao.guang.adcore.ad.material.repo.db.MaterialInfo of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.material.repo.db;

public class MaterialInfo {
    public long id;
    public long insertDayInYear;
    public long insertTime;
    public String placementId;
    public Object requestId;
    public String sessionId;
    public String sourceId;
    @SuppressWarnings("unchecked")
    public <T> T getRequestId() { return (T) requestId; }
}

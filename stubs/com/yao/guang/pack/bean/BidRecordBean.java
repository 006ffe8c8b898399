// Stand-in for com.yao.guang.pack.bean.BidRecordBean of the maker's ad SDK (com.yao.guang), which no registry serves.
package com.yao.guang.pack.bean;

/** One bidding result kept by the bid cache (stored as JSON). */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String slotId;
    public int ecpm;
    public double diff;
    public String slotIdDesc;
    public boolean isCache;
    public long requestTime;
    public boolean isShowed;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String slotId, int ecpm,
                         double diff, String slotIdDesc, boolean isCache, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.diff = diff;
        this.slotIdDesc = slotIdDesc;
        this.isCache = isCache;
        this.requestTime = requestTime;
    }
}

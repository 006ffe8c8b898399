// Stand-in for com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum (the UROI ad-revenue analytics SDK), which no registry serves.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    /** The ad networks a revenue event names. */
    public enum ADN {
        bytedance_pangle, gdt, baidu, kuaishou, other
    }
}

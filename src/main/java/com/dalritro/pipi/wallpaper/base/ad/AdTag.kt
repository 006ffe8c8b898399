/*
 * Fixes each ad position's code, log text and kind in one place; each code string repeats the
 * digits of its constant's name, and every position of a code group shares that group's ad kind.
 */
package com.dalritro.pipi.wallpaper.base.ad

/**
 * The app's ad positions: [adCode] is the position id asked of the ad SDK, [adDes] its description
 * for the logs, [adType] the kind of ad. The first two digits of a code tell the kind: 11 splash,
 * 20 and 44 rewarded, 22 interstitial, 33 and 55 native.
 */
enum class AdTag(val adCode: String, val adDes: String, val adType: AdType) {
    /**
     * Splash positions, all of the full-screen kind.
     */
    AD_11001("11001", "splash 11001", AdType.FULL),
    AD_11003("11003", "splash 11003", AdType.FULL),
    AD_11006("11006", "splash 11006", AdType.FULL),
    /**
     * The only 20-group position; it is rewarded, the same kind as the 44 group, though its log
     * text names a new-user gift.
     */
    AD_20004("20004", "new user gift reward 20004", AdType.MOTIVATIONAL),
    /**
     * Interstitial group; codes in the gaps of its numbering (22013 to 22015, 22019) have no
     * constant, so they cannot be asked for through this enum.
     */
    AD_22012("22012", "interstitial 22012", AdType.INSERT),
    AD_22016("22016", "interstitial 22016", AdType.INSERT),
    AD_22017("22017", "interstitial 22017", AdType.INSERT),
    AD_22018("22018", "interstitial 22018", AdType.INSERT),
    AD_22020("22020", "interstitial 22020", AdType.INSERT),
    /**
     * Native positions of the 33 group, all FLOW.
     */
    AD_33001("33001", "native 33001", AdType.FLOW),
    AD_33002("33002", "native 33002", AdType.FLOW),
    AD_33009("33009", "native 33009", AdType.FLOW),
    AD_33010("33010", "native 33010", AdType.FLOW),
    AD_33018("33018", "native 33018", AdType.FLOW),
    AD_33019("33019", "native 33019", AdType.FLOW),
    AD_33020("33020", "native 33020", AdType.FLOW),
    AD_33021("33021", "native 33021", AdType.FLOW),
    AD_33022("33022", "native 33022", AdType.FLOW),
    AD_33025("33025", "native 33025", AdType.FLOW),
    AD_33026("33026", "native 33026", AdType.FLOW),
    AD_33027("33027", "native 33027", AdType.FLOW),
    AD_33028("33028", "native 33028", AdType.FLOW),
    AD_33029("33029", "native 33029", AdType.FLOW),
    AD_33030("33030", "native 33030", AdType.FLOW),
    AD_33031("33031", "native 33031", AdType.FLOW),
    AD_33032("33032", "native 33032", AdType.FLOW),
    AD_33033("33033", "native 33033", AdType.FLOW),
    AD_33034("33034", "native 33034", AdType.FLOW),
    /**
     * Rewarded video group, sharing MOTIVATIONAL with 20004.
     */
    AD_44020("44020", "reward video 44020", AdType.MOTIVATIONAL),
    AD_44021("44021", "reward video 44021", AdType.MOTIVATIONAL),
    AD_44022("44022", "reward video 44022", AdType.MOTIVATIONAL),
    AD_44023("44023", "reward video 44023", AdType.MOTIVATIONAL),
    AD_44024("44024", "reward video 44024", AdType.MOTIVATIONAL),
    AD_44025("44025", "reward video 44025", AdType.MOTIVATIONAL),
    AD_44029("44029", "reward video 44029", AdType.MOTIVATIONAL),
    AD_44030("44030", "reward video 44030", AdType.MOTIVATIONAL),
    AD_44035("44035", "reward video 44035", AdType.MOTIVATIONAL),
    /**
     * The only 55 code, which its description marks as search; it is FLOW like the 33 group.
     */
    AD_55002("55002", "search native 55002", AdType.FLOW);
}

// Stand-in for com.yao.guang.adcore.global.AdSourceType of the maker's ad SDK (com.yao.guang), which no registry serves.
package com.yao.guang.adcore.global;

/** The kinds of ad a loader serves. */
public enum AdSourceType {
    SPLASH, REWARD_VIDEO, INTERACTION, FULL_VIDEO, FEED, ERROR
}

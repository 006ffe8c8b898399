// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves: no network;
// the constants its callers name.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private TTAdConstant() {
    }

    public enum RitScenes {
        CUSTOMIZE_SCENES, HOME_OPEN_BONUS, GAME_GIFT_BONUS
    }
}

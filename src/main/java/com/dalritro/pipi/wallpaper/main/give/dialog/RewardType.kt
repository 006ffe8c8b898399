package com.dalritro.pipi.wallpaper.main.give.dialog

/** The new-user rewards; [detail] names the reward in the statistics. */
enum class RewardType(val detail: String) {
    /**
     * The detail strings are the values reported to statistics, so renaming one changes the
     * reports.
     */
    weekVip("week_vip"),
    freeSetup("free_setup"),
    firstReward("first_reward"),
    freeDoubleSetup("free_double_setup")
}

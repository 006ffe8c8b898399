/*
 * Reads the stored per-type show counts and sums them into one number, either for today or for all
 * time. A missing store counts as zero.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Map;

/** Today's and all-time ad impressions, summed over the ad types whose shows are counted (AdShowCounter's store). */
public class AdCounter {

    public int getDailyCount(Context context) {
        AdConfigStore.TypeShowCounts counts = AdConfigStore.loadTypeShowCounts();
        // Today's map is used only if the counts were created today, so a store from an earlier
        // day yields 0.
        if (counts == null || !TimeUtils.isToday(counts.creationTime)) {
            return 0;
        }
        return sum(counts.todayTypeShowCountMap);
    }

    public int getTotalCount(Context context) {
        AdConfigStore.TypeShowCounts counts = AdConfigStore.loadTypeShowCounts();
        return counts == null ? 0 : sum(counts.totalTypeShowCountMap);
    }

    private static int sum(Map<Integer, Integer> counts) {
        int total = 0;
        if (counts != null) {
            for (Integer count : counts.values()) {
                // Null entries count as zero.
                total += count == null ? 0 : count;
            }
        }
        return total;
    }
}

package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public final class AdPlaybackTimeline extends ForwardingMediaTimeline {

    private final AdPlaybackState adPlaybackState;

    public AdPlaybackTimeline(MediaTimeline contentTimeline, AdPlaybackState adPlaybackState) {
        super(contentTimeline);
        Checks.checkArgument(contentTimeline.getWindowCount() == 1);
        Checks.checkArgument(contentTimeline.getPeriodCount() == 1);
        this.adPlaybackState = adPlaybackState;
    }

    @Override // unnamed.ForwardingMediaTimeline, unnamed.MediaTimeline
    public MediaTimeline.PeriodInfo getPeriod(int periodIndex, MediaTimeline.PeriodInfo period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        long durationUs = period.durationUs;
        if (durationUs == C.TIME_UNSET) {
            durationUs = this.adPlaybackState.contentDurationUs;
        }
        period.set(period.id, period.uid, period.windowIndex, durationUs, period.getPositionInWindowUs(), this.adPlaybackState, period.isPlaceholder);
        return period;
    }
}

package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.io.IOException;

public final class ProgressiveExtractorWrapper implements ProgressiveMediaExtractor {

    private static final PositionHolder positionHolder = new PositionHolder();

    @VisibleForTesting
    public final Extractor extractor;
    private final ExtractorInfo extractorInfo;
    private final TimestampAdjuster timestampAdjuster;

    public ProgressiveExtractorWrapper(Extractor extractor, ExtractorInfo extractorInfo, TimestampAdjuster timestampAdjuster) {
        this.extractor = extractor;
        this.extractorInfo = extractorInfo;
        this.timestampAdjuster = timestampAdjuster;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return this.extractor.read(input, positionHolder) == Extractor.RESULT_CONTINUE;
    }

    @Override
    public ProgressiveMediaExtractor recreate() {
        Assertions.checkState(!isTimestampBased());
        Extractor newExtractor;

        Extractor currentExtractor = extractor;
        if (currentExtractor instanceof TimestampAdjustingExtractor) {
            newExtractor = new TimestampAdjustingExtractor(
                    extractorInfo.language,
                    timestampAdjuster);
        } else if (currentExtractor instanceof AdtsExtractor) {
            newExtractor = new AdtsExtractor();
        } else if (currentExtractor instanceof AdtsReusableExtractor) {
            newExtractor = new AdtsReusableExtractor();
        } else if (currentExtractor instanceof Mp3ReusableExtractor) {
            newExtractor = new Mp3ReusableExtractor();
        } else if (currentExtractor instanceof Mp3Extractor) {
            newExtractor = new Mp3Extractor();
        } else {
            throw new IllegalStateException(
                    "Unexpected extractor type for recreation: " + this.extractor.getClass().getSimpleName());
        }

        return new ProgressiveExtractorWrapper(newExtractor, extractorInfo, timestampAdjuster);
    }

    @Override
    public boolean isTimestampBased() {
        return this.extractor instanceof TsExtractor
                || this.extractor instanceof FragmentedMp4Extractor;
    }

    @Override
    public void seek() {
        this.extractor.seek(0, 0);
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.extractor.init(extractorOutput);
    }

    @Override
    public boolean isReusable() {
        return this.extractor instanceof AdtsExtractor
                || this.extractor instanceof AdtsReusableExtractor
                || this.extractor instanceof Mp3ReusableExtractor
                || this.extractor instanceof Mp3Extractor;
    }
}

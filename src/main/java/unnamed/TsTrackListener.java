package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public interface TsTrackListener {
    void consume(AmfDataInput amfDataInput) throws ParserException;

    void finish();

    void init(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator);

    void onTimestamp(long timeUs, int flags);

    void reset();
}

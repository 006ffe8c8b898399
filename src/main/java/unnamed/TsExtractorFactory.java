package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class TsExtractorFactory implements ExtractorFactory {
    public static final TsExtractorFactory DEFAULT = new TsExtractorFactory();

    @Override
    public final Extractor[] createExtractors() {
        return DefaultExtractors.createDefaults();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorHelper.createExtractors(this, uri, map);
    }
}

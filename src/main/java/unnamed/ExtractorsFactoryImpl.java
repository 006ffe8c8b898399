package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorsFactoryImpl implements ExtractorFactory {
    public static final ExtractorsFactoryImpl INSTANCE = new ExtractorsFactoryImpl();

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return DefaultExtractorList.createExtractors();
    }
}

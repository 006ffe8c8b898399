package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ProxyExtractorsFactory implements ExtractorsFactory {
    public final ExtractorInfo extractorFactory;

    public ProxyExtractorsFactory(ExtractorInfo factory) {
        extractorFactory = factory;
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ProxyHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] getExtractors() {
        return ExtractorHelper.buildExtractors(extractorFactory);
    }
}

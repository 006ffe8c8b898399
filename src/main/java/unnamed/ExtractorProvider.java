package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorProvider implements ExtractorFactory {

  public static final ExtractorProvider DEFAULT = new ExtractorProvider();

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorHelper.createFrom(this, uri, responseHeaders);
  }

  @Override
  public final Extractor[] createExtractors() {
    return ExtractorFactory2.newExtractors();
  }


}

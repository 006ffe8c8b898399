package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.List;
import java.util.Map;

/** Factory for arrays of {@link Extractor} instances. */
public interface ExtractorFactory {

  /** Returns an array of new {@link Extractor} instances. */
  Extractor[] createExtractors();

  /**
   * Returns an array of new {@link Extractor} instances for the given {@link Uri}.
   *
   * @param uri The {@link Uri} of the media.
   * @param responseHeaders The response headers associated with the media.
   * @return An array of new {@link Extractor} instances.
   */
  Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);

  ExtractorFactory EMPTY = Extractors.EMPTY;
}

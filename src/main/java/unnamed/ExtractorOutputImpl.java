package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

/** Dummy implementation of {@link ExtractorOutput}. */
public final class ExtractorOutputImpl implements ExtractorOutput {
  @Override
  public TrackOutput track(int id, int type) {
    return new TrackOutputImpl();
  }

  @Override
  public void endTracks() {
    // Do nothing.
  }

  @Override
  public void seekMap(SeekMap seekMap) {
    // Do nothing.
  }
}

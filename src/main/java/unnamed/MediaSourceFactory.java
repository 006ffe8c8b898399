package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

@Deprecated
public interface MediaSourceFactory extends MediaSource.Factory {

  /**
   * A {@link MediaSourceFactory} that cannot create any {@link MediaSource} instances.
   * <p>
   * Creating a source or querying the supported types throws
   * {@link UnsupportedOperationException}; the setters return the factory unchanged.
   */
  MediaSourceFactory EMPTY =
      new MediaSourceFactory() {

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
          throw new UnsupportedOperationException();
        }

        @Override
        public int[] getSupportedTypes() {
          throw new UnsupportedOperationException();
        }

        @Override
        public MediaSourceFactory setLoadErrorHandlingPolicy(@Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
          return this;
        }

        @Override
        public MediaSourceFactory setDrmSessionManagerProvider(@Nullable DrmSessionManagerProvider drmSessionManagerProvider) {
          return this;
        }
      };
}

package unnamed;

import com.google.android.exoplayer2.util.Log;

import java.io.IOException;

/**
 * A factory to create a {@link MediaCodecAdapter}.
 */
public final class MediaCodecAdapterFactory implements MediaCodecAdapter.AdapterFactory {
    private static final String TAG = "DMCodecAdapterFactory";

    private static final int MODE_AUTO = 0;
    private static final int MODE_LEGACY = 1;
    private static final int MODE_ASYNC_ONLY = 2;

    private int mode;
    private boolean fallbackEnabled;
    private boolean asyncEnabled;

    public MediaCodecAdapterFactory() {
        mode = MODE_AUTO;
        fallbackEnabled = true;
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.MediaCodecConfig mediaCodecConfig)
            throws IOException {
        if ((mode == MODE_LEGACY && AndroidUtil.sdkInt >= 23)
                || (mode == MODE_AUTO && AndroidUtil.sdkInt >= 31)) {
            // The asynchronous adapter is used from API 23 in MODE_LEGACY and from API 31 in MODE_AUTO.
            int trackType = TrackUtil.getTrackType(mediaCodecConfig.format.sampleType);
            Log.i(
                    TAG,
                    "Creating an asynchronous MediaCodec adapter for track type "
                            + AndroidUtil.getTrackTypeString(trackType));
            AsyncAdapterPackage.AsyncFactory asyncFactory =
                    new AsyncAdapterPackage.AsyncFactory(trackType, asyncEnabled, fallbackEnabled);
            return asyncFactory.createAdapter(mediaCodecConfig);
        } else {
            return new SyncMediaCodecAdapter.SyncCodecAdapterFactory().createAdapter(mediaCodecConfig);
        }
    }

    /**
     * Makes {@link #createAdapter} always use the synchronous adapter.
     */
    public MediaCodecAdapterFactory withAsyncMode() {
        mode = MODE_ASYNC_ONLY;
        return this;
    }

    public void setAsyncEnabled(boolean asyncEnabled) {
        this.asyncEnabled = asyncEnabled;
    }

    public void setFallbackEnabled(boolean useFallback) {
        this.fallbackEnabled = useFallback;
    }

    /**
     * Makes {@link #createAdapter} use the asynchronous adapter from API 23 on.
     */
    public MediaCodecAdapterFactory withLegacyMode() {
        mode = MODE_LEGACY;
        return this;
    }
}

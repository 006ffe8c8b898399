package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public abstract class BaseRenderer implements Renderer, RendererCapabilities {
    private int configurationIndex;
    private int state;
    @Nullable
    private SampleStream stream;
    private boolean streamFinal;
    private FormatInfo streamFormats;

    public BaseRenderer() {
    }

    @Override
    public int supportsFormat(ExtractorInfo format) throws ExoPlaybackException {
        return RendererSupport.getFormatSupport(0);
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
        return 0;
    }

    @Override
    public final int getTrackType() {
        return -2;
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    @Nullable
    public MediaClock getMediaClock() {
        return null;
    }

    @Override
    public void handleMessage(int what, @Nullable Object object) throws ExoPlaybackException {
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void enable(FormatInfo formatInfo, ExtractorInfo[] formats, SampleStream sampleStream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        Assertions.checkState(this.state == 0);
        this.streamFormats = formatInfo;
        this.state = 1;
        onEnabled(joining);
        replaceStream(formats, sampleStream, startPositionUs, offsetUs);
        onPositionReset(positionUs, joining);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        Assertions.checkState(this.state == 1);
        this.state = 2;
        onStarted();
    }

    @Override
    public final void init(int configurationIndex, DirectExecutor directExecutor) {
        this.configurationIndex = configurationIndex;
    }

    @Override
    public final void replaceStream(ExtractorInfo[] formats, SampleStream sampleStream, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        Assertions.checkState(!this.streamFinal);
        this.stream = sampleStream;
        onStreamChanged(offsetUs);
    }

    @Override
    @Nullable
    public final SampleStream getStream() {
        return this.stream;
    }

    @Override
    public final void setCurrentStreamFinal() {
        this.streamFinal = true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return this.streamFinal;
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        this.streamFinal = false;
        onPositionReset(positionUs, false);
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return true;
    }

    @Override
    public final void stop() {
        Assertions.checkState(this.state == 2);
        this.state = 1;
        onStopped();
    }

    @Override
    public final void disable() {
        Assertions.checkState(this.state == 1);
        this.state = 0;
        this.stream = null;
        this.streamFinal = false;
        onDisabled();
    }

    @Override
    public final void reset() {
        Assertions.checkState(this.state == 0);
        onReset();
    }

    @Override
    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException {
        RendererUtils.setRendererVolume(this, currentPlaybackSpeed, targetPlaybackSpeed);
    }

    @Nullable
    public final FormatInfo getStreamFormats() {
        return this.streamFormats;
    }

    public final int getConfigurationIndex() {
        return this.configurationIndex;
    }

    @Override
    public long getReadingPositionUs() {
        return Long.MIN_VALUE;
    }

    public void onEnabled(boolean joining) throws ExoPlaybackException {
    }

    public void onStarted() throws ExoPlaybackException {
    }

    public void onStopped() {
    }

    public void onReset() {
    }

    public void onDisabled() {
    }

    public void onPositionReset(long positionUs, boolean z) throws ExoPlaybackException {
    }

    public void onStreamChanged(long offsetUs) throws ExoPlaybackException {
    }
}

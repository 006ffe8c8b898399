package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

public final class MetadataRetriever {

    private static ListenableFuture<TrackGroups> retrieveWithBackend(
            MediaSource.MediaSourceFactory mediaSourceFactory, MediaItem mediaItem, Clock clock) {
        return new Retriever(mediaSourceFactory, clock).requestMetadata(mediaItem);
    }

    public static final class Retriever {

        private static final int MSG_PREPARE = 0;
        private static final int MSG_POLL = 1;
        private static final int MSG_CONTINUE_LOADING = 2;
        private static final int MSG_RELEASE = 3;

        private final MediaSource.MediaSourceFactory mediaSourceFactory;
        private final SettableFuture<TrackGroups> future;
        private final HandlerThread thread;
        private final MessageSender handler;

        public Retriever(MediaSource.MediaSourceFactory mediaSourceFactory, Clock clock) {
            this.mediaSourceFactory = mediaSourceFactory;
            thread = new HandlerThread("ExoPlayer:MetadataRetriever");
            thread.start();
            handler = clock.createHandler(thread.getLooper(), new MessageCallback());
            future = SettableFuture.create();
        }

        public ListenableFuture<TrackGroups> requestMetadata(MediaItem mediaItem) {
            handler.obtainMessage(MSG_PREPARE, mediaItem).sendToTarget();
            return future;
        }

        public final class MessageCallback implements Handler.Callback {

            private static final int POLL_INTERVAL_MS = 100;

            private final SourceInfoCallback sourceInfoCallback;

            private MediaSource mediaSource;
            private MediaPeriod mediaPeriod;

            public MessageCallback() {
                sourceInfoCallback = new SourceInfoCallback();
            }

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PREPARE:
                        MediaItem mediaItem = (MediaItem) msg.obj;
                        mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
                        mediaSource.prepareSource(
                                sourceInfoCallback, null, DirectExecutor.INSTANCE);
                        handler.sendEmptyMessage(MSG_POLL);
                        return true;
                    case MSG_POLL:
                        try {
                            if (mediaPeriod == null) {
                                Assertions.checkNotNull(mediaSource).maybeThrowSourceInfoRefreshError();
                            } else {
                                mediaPeriod.maybeThrowPrepareError();
                            }
                            handler.sendEmptyMessageDelayed(MSG_POLL, POLL_INTERVAL_MS);
                        } catch (Exception e) {
                            future.setException(e);
                            handler.obtainMessage(MSG_RELEASE).sendToTarget();
                        }
                        return true;
                    case MSG_CONTINUE_LOADING:
                        Assertions.checkNotNull(mediaPeriod).continueLoading(0L);
                        return true;
                    case MSG_RELEASE:
                        if (mediaPeriod != null) {
                            Assertions.checkNotNull(mediaSource).releasePeriod(mediaPeriod);
                        }
                        Assertions.checkNotNull(mediaSource).releaseSource(sourceInfoCallback);
                        handler.removeCallbacksAndMessages(null);
                        thread.quit();
                        return true;
                    default:
                        return false;
                }
            }

            public final class SourceInfoCallback implements MediaSource.SourceInfoListener {

                private final PeriodCallback periodCallback;
                private final Allocator allocator;

                private boolean prepared;

                public SourceInfoCallback() {
                    periodCallback = new PeriodCallback();
                    allocator = new DefaultAllocator(true, 65536);
                }

                @Override
                public void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline) {
                    if (!prepared) {
                        prepared = true;
                        mediaPeriod =
                                mediaSource.createPeriod(
                                        new MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0)),
                                        allocator,
                                        0);
                        mediaPeriod.prepare(periodCallback, 0);
                    }
                }

                public final class PeriodCallback implements MediaPeriod.MediaPeriodCallback {

                    private PeriodCallback() {}

                    @Override
                    public void onPrepared(MediaPeriod mediaPeriod) {
                        future.set(mediaPeriod.getTrackGroups());
                        handler.obtainMessage(MSG_RELEASE).sendToTarget();
                    }

                    @Override
                    public void onContinueLoadingRequested(MediaPeriod source) {
                        handler.obtainMessage(MSG_CONTINUE_LOADING).sendToTarget();
                    }
                }
            }
        }
    }

    private MetadataRetriever() {}

    public static ListenableFuture<TrackGroups> retrieveMetadata(
            Context context, MediaItem mediaItem) {
        return retrieveWithScheduler(context, mediaItem, Clock.instance);
    }

    public static ListenableFuture<TrackGroups> retrieveFromSource(
            MediaSource.MediaSourceFactory mediaSourceFactory, MediaItem mediaItem) {
        return retrieveWithBackend(mediaSourceFactory, mediaItem, Clock.instance);
    }

    @VisibleForTesting
    public static ListenableFuture<TrackGroups> retrieveWithScheduler(
            Context context, MediaItem mediaItem, Clock clock) {
        RetrieverOptions options = new RetrieverOptions().setPoolSize(6);
        MediaSource.MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context, options);
        return retrieveWithBackend(mediaSourceFactory, mediaItem, clock);
    }
}

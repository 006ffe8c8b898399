package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface SnapshotQueue {

    void onPending(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);

    void onConnected(MessageSnapshot snapshot);

    boolean isRetrying();

    void onBegin();

    boolean isPaused();

    boolean isInterrupted();

    void onBlockComplete(MessageSnapshot snapshot);

    void onBegin(DownloadTask.Config config, DownloadTask.Cause cause);

    void onProgress(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

    void onOver();

    void onWarn(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

}

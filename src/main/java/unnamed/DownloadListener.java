package unnamed;

public abstract class DownloadListener {
    public void onException(DownloadTask downloadTask, Throwable th, int i10, int i11) {
    }

    public void onMessage(DownloadTask downloadTask, String str, boolean z10, int i10, int i11) {
    }

    public void onPrepare(DownloadTask downloadTask) throws Throwable {
    }

    public boolean isCancelable() {
        return false;
    }

    public abstract void onCompleted(DownloadTask downloadTask, int i10, int i11);

    public void onCancel(DownloadTask downloadTask) {
    }

    public abstract void onFinish(DownloadTask downloadTask);

    public abstract void onProgress(DownloadTask downloadTask, int i10, int i11);

    public abstract void onStart(DownloadTask downloadTask);

    public abstract void onWaiting(DownloadTask downloadTask, int i10, int i11);

    public DownloadListener() {
    }

    public abstract void onError(DownloadTask downloadTask, Throwable th);

    public DownloadListener(int i10) {
        DeprecationLogger.logDeprecated(this, "not handle priority any more");
    }
}

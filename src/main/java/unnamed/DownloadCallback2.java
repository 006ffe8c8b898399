package unnamed;

public interface DownloadCallback2 {
    void onComplete();
    void onMessage(String msg);
    void onStatus(int status);
    void onFailure(String msg);
}

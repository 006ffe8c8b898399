package unnamed;

public interface LoadResultCallback {
    void onFailed();

    void onLoaded();
}

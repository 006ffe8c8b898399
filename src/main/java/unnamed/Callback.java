package unnamed;

/**
 * 回调
 */
public interface Callback {
    void onComplete();
}

package unnamed;

/** The answer to a request of the ad SDK's config: the result, or why it failed. */
public interface ConfigCallback<T> {

    void onSuccess(T result);

    void onFail(String message);
}

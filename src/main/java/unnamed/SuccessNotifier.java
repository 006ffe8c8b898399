package unnamed;

public class SuccessNotifier implements Runnable {

    public final CallbackHost host;

    public SuccessNotifier(CallbackHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        SuccessCallback callback = this.host.successCallback;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}

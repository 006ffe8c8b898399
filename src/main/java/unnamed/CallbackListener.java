package unnamed;

public interface CallbackListener {

    void onFinish();

    void onResult(boolean isShowAd);

}

package unnamed;

public interface AdStatusListener {

    void onResult(AdResult adResult);

    void onStatusCode(int i);
}

package unnamed;

public interface BidCallback {

    void onPrice(double highestFcPrice);

    void onBidResult(int errorNo, String errorMsg);
}

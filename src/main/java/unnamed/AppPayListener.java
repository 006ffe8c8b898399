package unnamed;

/** The answer of a payment: paid, or failed with a code and a message. */
public interface AppPayListener {
    void onPaySuccess();

    /**
     * code is Alipay's resultStatus as a number, or -1 when there was none.
     */
    void onPayFailure(int code, String message);
}

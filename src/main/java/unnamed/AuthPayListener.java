package unnamed;

/** The answer of a payment made with the signed-in Alipay account ({@link AuthApi}). */
public interface AuthPayListener extends AppPayListener {
}

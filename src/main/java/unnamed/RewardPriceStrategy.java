package unnamed;

/**
 * The price strategy of the reward video bidding chain: in the max price mode a bid at or below
 * the max price is held back, in the price limit mode a bid below the limit is. The normal and
 * simple modes hold nothing back. Nothing in the app sets a strategy, so it stays in the normal
 * mode with no prices.
 */
public final class RewardPriceStrategy {

    /**
     * These codes are only compared for equality with mode; their order means nothing.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_MAX_PRICE = 1;
    private static final int MODE_SIMPLE = 2;
    private static final int MODE_PRICE_LIMIT = 3;

    private static int mode = MODE_NORMAL;
    private static Double maxPrice;
    private static Double priceLimit;

    private RewardPriceStrategy() {
    }

    public static boolean isNormalMode() {
        return mode == MODE_NORMAL;
    }

    public static boolean isMaxPriceMode() {
        return mode == MODE_MAX_PRICE;
    }

    public static boolean isSimpleMode() {
        return mode == MODE_SIMPLE;
    }

    public static boolean isPriceLimitMode() {
        return mode == MODE_PRICE_LIMIT;
    }

    /**
     * Null while no max price is set, so check for null before unboxing.
     */
    public static Double getMaxPrice() {
        return maxPrice;
    }

    /**
     * Null while no limit is set; the same null check applies.
     */
    public static Double getPriceLimit() {
        return priceLimit;
    }
}

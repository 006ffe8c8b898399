package unnamed;

public class AdStrategyFactory {

    public static final boolean ENABLED_FLAG = false;
    public static final int PRIORITY_LEVEL = 5;
    public static final int RETRY_DELAY = 8;
    public static final int LIMIT_COUNT = 10;
    public static final String KEY_NAME = StringDecoder.decode("");
    private static final Strategy FIRST_STRATEGY = new CacheStrategy();
    private static final Strategy SECOND_STRATEGY = new NetworkStrategy();
    private static final Strategy THIRD_STRATEGY = new FallbackStrategy();

    public static Object transform(String action, Object data) {
        long startTime = System.currentTimeMillis();

        if (StringDecoder.decode("").equals(action)) {
            Object result = FIRST_STRATEGY.apply(data);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948422L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        } else if (StringDecoder.decode("").equals(action)) {
            Object result = SECOND_STRATEGY.apply(data);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948422L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        } else if (StringDecoder.decode("").equals(action)) {
            Object result = THIRD_STRATEGY.apply(data);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948422L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948422L) {
            System.out.println(endTime - startTime + "");
        }
        return null;
    }

    public static void logEvent(String message) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948422L) {
            System.out.println(endTime - startTime + "");
        }
    }
}

package unnamed;

/** Hands a string to a protobuf field setter, which takes no null: null becomes the empty string. */
public final class StringWrapper {
    /**
     * Private, so the class is only used through its static method.
     */
    private StringWrapper() {
    }

    /**
     * Non-null values pass through unchanged; only null is replaced.
     */
    public static String wrap(String value) {
        return value == null ? "" : value;
    }
}

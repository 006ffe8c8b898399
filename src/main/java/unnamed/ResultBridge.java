package unnamed;

public final class ResultBridge {

    public static Iterable convertToIterable(GraphConfig graphConfig, Object obj) {
        return graphConfig.convertToIterable(obj);
    }

    public static Iterable convertToIterableAlt(GraphConfig graphConfig, Object obj) {
        return graphConfig.convertToIterableAlt(obj);
    }
}

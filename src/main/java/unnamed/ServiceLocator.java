package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad SDK's services by type: the first call for a type makes its one instance (a type with a
 * public no-argument constructor), and later calls return that instance.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> T get(Class<T> type) {
        // Creates at most one instance per type, even across threads. A constructor that itself
        // calls get may fail inside computeIfAbsent.
        Object service = SERVICES.computeIfAbsent(type, ServiceLocator::create);
        return type.cast(service);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    private static Object create(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A failure is not stored, so the next call tries to create the service again.
            throw new IllegalStateException("No service of type " + type.getName(), e);
        }
    }
}

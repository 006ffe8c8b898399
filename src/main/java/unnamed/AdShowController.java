package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which {@link AdLoadManager} holds each real position id, so that two managers do not load the
 * same position at once: the first to register holds it until it is released.
 */
public final class AdShowController {

    /**
     * Created eagerly, so every caller in the process shares one map of holders.
     */
    private static final AdShowController INSTANCE = new AdShowController();

    private final Map<String, AdLoadManager> holders = new ConcurrentHashMap<>();

    private AdShowController() {
    }

    public static AdShowController getInstance() {
        return INSTANCE;
    }

    /** Holds the position for the manager; true when another manager holds it already. */
    public boolean registerManager(String positionId, AdLoadManager manager) {
        // putIfAbsent checks and claims in one atomic step, so two managers racing for one
        // position cannot both win it.
        AdLoadManager holder = holders.putIfAbsent(positionId, manager);
        // A manager registering a position it already holds gets false, so registering again is
        // harmless.
        return holder != null && holder != manager;
    }

    /** True when another manager holds the position. */
    public boolean canShow(String positionId, AdLoadManager manager) {
        AdLoadManager holder = holders.get(positionId);
        return holder != null && holder != manager;
    }

    /** True when the manager holds no position, so its loader is its own to drop. */
    public boolean canShow(AdLoadManager manager) {
        return !holders.containsValue(manager);
    }

    public void unregister(AdLoadManager manager) {
        // Frees every position this manager holds; positions held by other managers stay held.
        holders.values().removeIf(holder -> holder == manager);
    }
}

package unnamed;

/**
 * The SDK's data sync: whether a sync is under way, during which the ad platforms are not started.
 * Nothing in the tree starts one yet, so it is never busy.
 */
public final class DataSyncManager {
    /**
     * Created with the class, so getInstance never returns null and needs no lock.
     */
    private static final DataSyncManager INSTANCE = new DataSyncManager();

    private DataSyncManager() {
    }

    public static DataSyncManager getInstance() {
        return INSTANCE;
    }

    public boolean isBusy() {
        return false;
    }
}

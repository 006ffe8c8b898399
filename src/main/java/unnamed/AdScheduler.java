package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps track of the auto-strategy pages still waiting for their strategy, and of the callbacks
 * that wait for the tracking record. There is no strategy download source: a request fails at once.
 */
public class AdScheduler {
    /**
     * Volatile, so the double-checked locking below never hands out a half-built instance.
     */
    private static volatile AdScheduler instance;

    /**
     * Both collections are guarded by this object's lock.
     */
    private final Set<String> pending = new HashSet<>();
    private final List<ResultCallback<Boolean>> waiting = new ArrayList<>();

    public static AdScheduler getInstance() {
        if (instance == null) {
            synchronized (AdScheduler.class) {
                if (instance == null) {
                    instance = new AdScheduler();
                }
            }
        }
        return instance;
    }

    /** True when no page waits for its strategy. */
    public synchronized boolean isEmpty() {
        return pending.isEmpty();
    }

    /** Waits for the tracking record; the callback hears whether one is there. */
    public synchronized void submit(ResultCallback<Boolean> callback) {
        waiting.add(callback);
    }

    /** Drops a callback that stopped waiting (its time ran out). */
    public synchronized void schedule(ResultCallback<Boolean> callback) {
        // Removes one entry, so a callback submitted twice stays waiting once.
        waiting.remove(callback);
    }

    /** Records a page (by its summary and title) that has no strategy sections yet. */
    public synchronized void record(String summary, String title) {
        // The key must match the one fetchStrategy builds, or the page never leaves pending.
        pending.add(summary + "/" + title);
    }

    /** Asks for a page's strategy file. */
    public void request(String oemId, String positionId, ResultCallback2<String> callback) {
        fetchStrategy(oemId, positionId);
        // The page leaves pending before the failure is reported.
        callback.onFail("no strategy source");
    }

    /** Fetches a strategy file that is missing; with no source the page stops waiting. */
    public void fetchStrategy(String fileName, String positionId) {
        List<ResultCallback<Boolean>> done = null;
        synchronized (this) {
            pending.remove(fileName + "/" + positionId);
            // Waiters are answered once the last page stops waiting. The list is cleared so none
            // hears twice.
            if (pending.isEmpty() && !waiting.isEmpty()) {
                done = new ArrayList<>(waiting);
                waiting.clear();
            }
        }
        // Callbacks run outside the lock, so a slow one does not hold up other threads.
        if (done != null) {
            // Read once, so every waiter gets the same answer.
            boolean hasRecord = AdConfigStore.getTrackingRecord() != null;
            for (ResultCallback<Boolean> callback : done) {
                callback.onResult(hasRecord);
            }
        }
    }
}

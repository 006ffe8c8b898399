/*
 * Follows activity lifecycle callbacks to keep a weak, static reference to the most recently
 * created, started or resumed activity, which getCurrentActivity reads. It also counts started
 * activities so the app's move into and out of the foreground can be detected. Going from zero to
 * one started activity triggers a data sync, an AppStateEvent(1) on the default EventBus and an
 * account refresh. Falling back to zero posts AppStateEvent(2). Create, start and stop are also
 * forwarded to an optional ActivityAdTracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every tracker instance shares it; the weak reference lets a finished activity be
     * garbage-collected instead of being held here.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Null when no usable tracker configuration was supplied; every call site checks for null
     * before using it.
     */
    private final ActivityAdTracker adTracker;
    private boolean isFirstLaunch = true;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means none is
     * started.
     */
    private int startedCount;

    public ActivityLifecycleTracker(AdConfig2 config) {
        String trackerConfig;
        if (config == null) {
            trackerConfig = null;
        } else {
            trackerConfig = config.getTrackerConfig();
        }
        ActivityAdTracker tracker;
        // An absent config and an empty tracker string both leave adTracker null, which turns ad
        // tracking off.
        if (TextUtils.isEmpty(trackerConfig)) {
            tracker = null;
        } else {
            tracker = new ActivityAdTracker(trackerConfig);
        }
        this.adTracker = tracker;
    }

    /**
     * Returns null when no activity has been tracked yet, and when the tracked one was cleared on
     * destroy or collected.
     */
    public static Activity getCurrentActivity() {
        // each callback prints its duration when it exceeds the threshold
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivity;
        Activity activity = weakReference != null ? weakReference.get() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
        return activity;
    }

    private void trackActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A different activity replaces the old one: clearing first makes get() return null, so
        // the check below installs the new reference. Seeing the same activity again changes
        // nothing.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        // Also covers the first call, when there is no reference yet, and a referent that has
        // already been collected.
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode("bFdBWURfQUF4XUtRVklRWlA="), StringDecoder.decode("Qlp0U0ZfQ1FATW5GUFFGU1EY") + activity.getLocalClassName());
        trackActivity(activity);
        if (this.adTracker != null) {
            this.adTracker.onCreated(activity);
        }
        // The flag flips only once, on the first created activity.
        if (this.isFirstLaunch) {
            this.isFirstLaunch = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the tracked activity clears the reference; destroying any other activity leaves it
        // in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode("bFdBWURfQUF4XUtRVklRWlA="), StringDecoder.decode("Qlp0U0ZfQ1FATX9RRkVfU1EY") + activity.getLocalClassName());
        // Resuming makes this activity the current one, so a returning activity takes over from
        // whichever was tracked before.
        trackActivity(activity);
        ActivityHelper.handleActivity(activity);
        AlgStrategyManager.getInstance().refresh();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode("bFdBWURfQUF4XUtRVklRWlA="), StringDecoder.decode("Qlp0U0ZfQ1FATX5AVEJGU1EY") + activity.getLocalClassName());
        trackActivity(activity);
        this.startedCount++;
        // Example: with one activity started the count is 1; starting a second makes it 2 and
        // skips this block, so the sync, event and refresh run only on the 0 to 1 transition.
        if (this.startedCount == 1) {
            DataSyncManager.getInstance().sync();
            EventBus.getDefault().post(new AppStateEvent(1));
            ServiceLocator.get(AccountService.class).refresh();
        }
        if (this.adTracker != null) {
            // The ad tracker receives the count after the increment.
            this.adTracker.onStarted(activity, this.startedCount);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.startedCount--;
        // Reaching 0 means the last started activity has stopped, so AppStateEvent(2) marks the
        // move to the background.
        if (this.startedCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }
        if (this.adTracker != null) {
            // The ad tracker receives the decremented count, so 0 here matches the background
            // event above.
            this.adTracker.onStopped(activity, this.startedCount);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948381L) {
            System.out.println(elapsed + "ms)");
        }
    }
}

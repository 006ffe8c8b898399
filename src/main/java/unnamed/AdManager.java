package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** The SDK's view of the app process it runs in. */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Whether this is the app's main process (the one named as the package). */
    public boolean isMainProcess() {
        Context context = SdkManager.getApplicationContext();
        // False when no application context is set yet. Also false when the process name is null
        // or differs from the package name.
        return context != null && TextUtils.equals(context.getPackageName(), AppHelper.getProcessName(context));
    }
}

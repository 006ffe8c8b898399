package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONObject;

/**
 * The settings the host app gives the ad SDK: its application, channel and version, how device ids
 * are made (no override, no fixed id, no IMEI) and where the SDK's own events go. Kept by
 * {@link ServiceLocator}.
 */
public class DebugConfig {

    /** Set once the ad manager has shown its first ad and loads may go on. */
    private boolean adLoadEnabled;

    public void setAdLoadEnabled(boolean adLoadEnabled) {
        this.adLoadEnabled = adLoadEnabled;
    }

    public Application getApplication() {
        return SdkManager.getApplication();
    }

    /** How the SDK picks its hosts: 0 is the default (production). */
    public int getMode() {
        return DeviceInfoHelper.MODE_DEFAULT;
    }

    public boolean isDebug() {
        return AdLogger.isDebug();
    }

    /** The SDK runs against its production setup, not a test one. */
    public boolean isTest() {
        return false;
    }

    /** The SDK's statistics are on. */
    public boolean isEnabled() {
        return true;
    }

    /** The pages the host app names for the SDK's statistics: none. */
    public String[] getPages() {
        // Null, not an empty array: callers must check for null.
        return null;
    }

    /** The host app's loading strategy: 0, the default. */
    public int getStrategy() {
        return 0;
    }

    /** The host app's tracking id for the SDK: none. */
    public String getTrackingId() {
        // An empty string here, while the id getters below return null.
        return "";
    }

    /** The SDK's ad pages show full screen: no, the default. */
    public boolean isFullScreen() {
        return false;
    }

    /** The host app has given the SDK its settings (it has, once the app runs). */
    public boolean isConfigReady() {
        // False until SdkManager holds an application, which getDeviceIdKey, getSdkAppId and
        // getStoragePath need.
        return getApplication() != null;
    }

    /** Whether the SDK may skip the delay before it fetches its remote config: no. */
    public boolean isSkipAllowed() {
        return false;
    }

    /** The SDK starts its loads on a worker thread. */
    public boolean useWorkerThread() {
        return true;
    }

    public boolean offlineMode() {
        return false;
    }

    public boolean isPendingMode() {
        return false;
    }

    /**
     * These return null rather than empty strings; callers must check for null.
     */
    public String getDeviceIdOverride() {
        return null;
    }

    public boolean isFixedIdEnabled() {
        return false;
    }

    public String getCustomDeviceId() {
        return null;
    }

    public String getCustomUid() {
        return null;
    }

    public String getCustomUrl() {
        return null;
    }

    public String getExtraInfo() {
        return null;
    }

    /** The key the device id is kept under. */
    public String getDeviceIdKey() {
        // The package name, so the key stays the same across installs and differs per app.
        return getApplication().getPackageName();
    }

    public boolean isAndroidIdDisabled() {
        // Android ID stays allowed while IMEI is off.
        return false;
    }

    /** IMEI needs a permission the app does not ask for. */
    public boolean isImeiDisabled() {
        return true;
    }

    public String getSdkAppId() {
        return getApplication().getPackageName();
    }

    public String getSdkName() {
        return AppUtils.getAppName();
    }

    public String getSdkChannel() {
        return AppEnvironment.getChannel();
    }

    public String getSdkVersion() {
        return AppUtils.getAppVersionName();
    }

    public int getSDKVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /** The app holds no secret of the SDK. */
    public String getSdkSecret() {
        return "";
    }

    // The ad platforms' app ids and keys, which the platform manager registers each platform with:
    // the app holds none, so no platform is added by its keys.
    public String getAdRequest() { return ""; }
    public String getButtonText() { return ""; }
    public String getClickableValue() { return ""; }
    public String getDeviceModel() { return ""; }
    public String getPreloadEnabled() { return ""; }
    public String getShareTitle() { return ""; }
    public String getPlacementId() { return ""; }
    public String isDefaultLoop() { return ""; }
    public String getLanguage() { return ""; }
    public String getAdItems() { return ""; }
    public String getLegacyFlag() { return ""; }
    public String getIsTimeout() { return ""; }
    public String getExtraKeys() { return ""; }
    public String getKeywords() { return ""; }
    public String getDescriptionText() { return ""; }
    public String isTestMode() { return ""; }
    public String getLandingPage() { return ""; }
    public String getBannerPath() { return ""; }
    public String getAdFlag() { return ""; }
    public String getAdExtras() { return ""; }
    public String getSessionId() { return ""; }
    public String getSplashCode() { return ""; }
    public String getAdCallback() { return ""; }

    public String getSdkEnv() {
        // The mode as text: the default mode 0 gives "0".
        return String.valueOf(getMode());
    }

    public String getStoragePath() {
        // App-private internal storage: no storage permission is needed, and it is removed with
        // the app.
        return getApplication().getFilesDir().getAbsolutePath();
    }

    /** The SDK's own events go to its statistics. */
    public void reportEvent(String name, JSONObject params) {
        EventReporter3.getInstance().reportImmediate(name, params);
    }
}

package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;
import com.yao.guang.base.services.function.FunctionInnerBuy;

/**
 * Entry point of the SDK set-up that the launcher goes through: the agreement dialog (user agreement
 * and privacy policy) that must be agreed before anything starts, and the step after it.
 */
public final class SdkManager {

    /** The result code that the agreement dialog reports when the user declines. */
    public static final int RESULT_DECLINED = 2;

    private static FunctionInnerBuy innerBuyService;

    private SdkManager() {
    }

    /** The in-app purchase service (the app's InnerBuyService) once it is set; null before. */
    public static FunctionInnerBuy getInnerBuyService() {
        return innerBuyService;
    }

    public static void setInnerBuyService(FunctionInnerBuy service) {
        innerBuyService = service;
    }

    /**
     * These three return the same Application object.
     */
    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Context getApplicationContext() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    /** The product id the SDK knows the app by (its package name, as the SDK's app id). */
    public static String getConfigString() {
        return Utils.getApp().getPackageName();
    }

    /**
     * Asks for the agreement once: agreeing records it ({@link AppState#setAgreed()}) and calls
     * {@link LauncherEventListener#onAgreed()}; declining reports {@link #RESULT_DECLINED}. A user who
     * has agreed before is not asked again.
     */
    public static void showAgreementDialog(Activity activity, LauncherEventListener listener) {
        // Already agreed: onAgreed runs at once, before this method returns.
        if (AppState.INSTANCE.isAgreed()) {
            listener.onAgreed();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.shell2_agreement_title)
                .setMessage(R.string.shell2_agreement_message)
                .setCancelable(false)
                .setPositiveButton(R.string.shell2_agreement_agree, (dialog, which) -> {
                    // The agreement is recorded before the listener runs, so the listener already
                    // sees the agreed state.
                    AppState.INSTANCE.setAgreed();
                    listener.onAgreed();
                })
                .setNegativeButton(R.string.shell2_agreement_decline, (dialog, which) ->
                        listener.onResult(RESULT_DECLINED))
                .show();
    }

    /**
     * The step that follows the agreement: nothing is left to ask here (no permission is requested
     * at start), so the listener hears at once that it has finished.
     */
    public static void openPayPage(Activity activity, CallbackListener listener) {
        // Runs synchronously on the caller's thread.
        listener.onFinish();
    }
}

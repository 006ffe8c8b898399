package unnamed

import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.base.LoadingDialog

/** The one loading popup of the app, shown over the activity in front while a request runs. */
class LoadingDialogManager private constructor() {
    private var dialog: LoadingDialog? = null

    fun showLoading() {
        val activity = ActivityUtils.getTopActivity() ?: return
        dismiss()
        dialog = LoadingDialog(activity).also { DialogBuilder(activity).show(it) }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        val instance: LoadingDialogManager by lazy { LoadingDialogManager() }
    }
}

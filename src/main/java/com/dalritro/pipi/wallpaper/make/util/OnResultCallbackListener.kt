package com.dalritro.pipi.wallpaper.make.util

import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.luck.picture.lib.entity.LocalMedia

/**
 * A screen that opens the media picker and takes what was picked: the request code it asked with,
 * the screen to open for the media, and the media.
 */
abstract class OnResultCallbackListener<T> : BaseActivity() {

    /**
     * requestCode is the one the picker was opened with. resultClass is the screen that gets the
     * picked media.
     */
    abstract fun onMediaPicked(requestCode: Int, resultClass: Class<*>, list: ArrayList<LocalMedia>)

    /**
     * The picker closed without a pick.
     */
    abstract fun onCancel()
}

/*
 * Runs as a no-argument error handler: it shows a short toast, then calls onDownloadFinished for
 * the adapter, the same finish step used on success.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.ToastUtils
import unnamed.StringDecoder

internal class DownloadErrorAction(private val adapter: BaseDetailAdapter) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(StringDecoder.decodeString("yYy+2I+L0JyF3JmR"))
        BaseDetailAdapter.onDownloadFinished(adapter)
    }
}

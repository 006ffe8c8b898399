package com.dalritro.pipi.wallpaper.base.net.okhttp.download

/**
 * A download's state for its observers ([DownloadCallImpl]): [status] 0 pending or paused, 1 started,
 * 2 connected, 3 progress, 4 error, 5 completed; the bytes as last reported.
 */
class Progress {
    /**
     * status takes the codes listed in the class comment; both byte counts stay 0 until a report
     * sets them.
     */
    var status = 0
    var soFarBytes = 0L
    var totalBytes = 0L
}

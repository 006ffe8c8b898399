package unnamed

/**
 * 下载回调接口
 *
 */
interface DownloadCallback<T> {

    /**
     * 下载结果
     *
     * @param result 下载结果
     */
    fun onSuccess(result: T) = complete(result)

    /** The same result, for the callers that take it under this name. */
    fun complete(result: T) {}

    /**
     * 下载进度
     * @param progress 已下载大小
     * @param total 总大小
     */
    fun onProgress(progress: Int, total: Int)

    /**
     * 下载失败
     */
    fun onFailure()

}

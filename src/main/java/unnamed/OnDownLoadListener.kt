package unnamed

/** A download's progress (bytes written of size) and its end. */
interface OnDownLoadListener<T> {
    fun onProgress(written: Int, size: Int)

    fun onSuccess(bean: T)

    fun onFailure() {}
}

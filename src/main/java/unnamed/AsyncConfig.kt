package unnamed

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncConfig<T> {

    //主线程
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?

    // 后台
    val backgroundThreadExecutor: Executor

    // 差异回调比较
    val diffCallback: DiffUtil.ItemCallback<T>

    constructor(
        mainThreadExecutor: Executor?,
        backgroundThreadExecutor: Executor,
        diffCallback: DiffUtil.ItemCallback<T>
    ) {
        this.mainThreadExecutor = mainThreadExecutor
        this.backgroundThreadExecutor = backgroundThreadExecutor
        this.diffCallback = diffCallback
    }

    class Builder<T>(private val diffCallback: DiffUtil.ItemCallback<T>) {

        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null


        fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mainThreadExecutor = executor
            return this
        }


        fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            backgroundThreadExecutor = executor
            return this
        }


        fun build(): AsyncConfig<T> {
            if (backgroundThreadExecutor == null) {
                synchronized(lock) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = defaultExecutor
            }
            return AsyncConfig<T>(
                mainThreadExecutor,
                backgroundThreadExecutor!!,
                diffCallback
            )
        }

        companion object {
            private val lock = Any()
            private var defaultExecutor: Executor? = null
        }
    }
}

package unnamed

import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** The load-more part of a list adapter, as BaseRecyclerViewAdapterHelper gives it. */
typealias LoadMoreModule = BaseLoadMoreModule

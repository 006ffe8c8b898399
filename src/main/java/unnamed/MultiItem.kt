package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A list item with a view type, as the multi-type list adapters (BaseMultiItemQuickAdapter) take it. */
typealias MultiItem = MultiItemEntity

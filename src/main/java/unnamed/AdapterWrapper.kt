package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterWrapper {
    open fun wrapAdapter(adapter: BaseQuickAdapter<*, *>): AdapterDelegate {
        return AdapterDelegate(adapter)
    }
}

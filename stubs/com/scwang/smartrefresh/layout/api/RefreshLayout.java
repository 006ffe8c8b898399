// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x), which no registry serves:
// the layout a refresh listener is handed. (The served 2.1.0 needs the old support library, which is not here.)
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout setEnableRefresh(boolean enabled);
}

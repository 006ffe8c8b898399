package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshController {
    RefreshController resetNoMoreData();
    @NonNull RefreshHeaderView getRefreshHeader();
    RefreshController setEnableRefresh(boolean enabled);
    RefreshController setRefreshHeader(@NonNull final RefreshComponent header);
    RefreshController setRefreshFooter(@NonNull final RefreshComponent footer, boolean canScroll);
    RefreshController setHeaderOffset(@NonNull final RefreshComponent container, int offset);
    RefreshController setDragRate(int dragRate);
    RefreshController setState(@NonNull final RefreshState newState);
    @NonNull RefreshLayout2 getRefreshFooter();
    ValueAnimator animateOffsetTo(int targetFooterOffset);

    RefreshController setFooterHeight(int headerOffset, boolean force);

    RefreshController setRefreshFooterPinned(@NonNull final RefreshComponent footer, boolean loading);
}

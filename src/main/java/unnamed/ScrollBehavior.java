package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class ScrollBehavior implements RefreshHeaderView, ScrollKernel, ValueAnimator.AnimatorUpdateListener {

    public View rootView;//原始的View
    public View contentView;//真正的Content
    public View scrollTarget;//可以嵌套滚动的View
    public View fixedHeader;//固定的Header
    public View fixedFooter;//固定的Footer

    public boolean refreshEnabled = true;//刷新功能是否启用
    public boolean loadMoreEnabled = true;//加载功能是否启用
    public int lastScrollOffset = 0;//上次滚动的距离
    public DefaultBoundaryDecider boundaryDecider = new DefaultBoundaryDecider();//滚动边界判断器

    public ScrollBehavior(@NonNull View contentView) {
        this.contentView = this.rootView = this.scrollTarget = contentView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        try {
            if (scrollTarget instanceof AbsListView) {
                ScrollableViewUtil.scrollListBy((AbsListView) scrollTarget, animatedValue - lastScrollOffset);
            } else {
                scrollTarget.scrollBy(0, animatedValue - lastScrollOffset);
            }
        } catch (Throwable ignored) { }
        lastScrollOffset = animatedValue;
    }


    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        boundaryDecider.enableLoadMoreWhenContentNotFull = enable;
    }

    @Override
    public void setScrollBoundaryDecider(BoundaryDecider boundary) {
        if (boundary instanceof DefaultBoundaryDecider) {
            boundaryDecider = (DefaultBoundaryDecider) boundary;
        } else {
            boundaryDecider.boundary = boundary; //设置边界判断器
        }
    }


    @Override
    public void setRefreshAndLoadMoreEnabled(boolean refreshEnabled, boolean loadMoreEnabled) {
        this.refreshEnabled = refreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public boolean canRefresh() {
        return refreshEnabled && boundaryDecider.canRefresh(contentView);
    }

    @Override
    public boolean canLoadMore() {
        return loadMoreEnabled && boundaryDecider.canLoadMore(contentView);
    }

    /**
     * 查找触摸到的View
     */
    public View findTouchTarget(View parentV, PointF touchPoint, View def) {
        if (parentV instanceof ViewGroup && touchPoint != null) {
            ViewGroup parent = (ViewGroup) parentV;
            int count = parent.getChildCount();
            PointF supportMatrixIndex = new PointF();
            for (; count > 0; count--) {
                View child = parent.getChildAt(count - 1);//实际位置从0开始
                if (ScrollBoundaryUtil.isTransformedTouchPointInView(parent, child, touchPoint.x, touchPoint.y,supportMatrixIndex)) {
                    if (child instanceof ViewPager || !ScrollableViewUtil.isScrollableView(child)) {
                        touchPoint.offset(supportMatrixIndex.x, supportMatrixIndex.y);
                        child = findTouchTarget(child, touchPoint, def);
                        touchPoint.offset(-supportMatrixIndex.x, -supportMatrixIndex.y);
                    }
                    return child;
                }
            }
        }
        return def;
    }

    @Override
    public void updateTouchTarget(MotionEvent ev) {
        PointF pt = new PointF(ev.getX(), ev.getY());
        pt.offset(-contentView.getLeft(), -contentView.getTop());
        //寻找真正的ScrollTarget
        if (scrollTarget != contentView) {
            scrollTarget = findTouchTarget(contentView, pt, scrollTarget);
        }
        if (scrollTarget == contentView) {
            boundaryDecider.touchPoint = null;
        } else {
            boundaryDecider.touchPoint = pt;
        }
    }


    @Override
    @NonNull
    public View getView() {
        return contentView;
    }

    @Override
    @NonNull
    public View getScrollableView() {
        return scrollTarget;
    }
    @Override
    public ValueAnimator.AnimatorUpdateListener startScrollAnimation(int velocity) {
        if (scrollTarget != null && velocity != 0 &&
                (velocity < 0 && ScrollBoundaryUtil.canScrollUp(scrollTarget) || velocity > 0 && ScrollBoundaryUtil.canScrollDown(scrollTarget))) {
            lastScrollOffset = velocity;
            return this;
        }
        return null;
    }

    /**
     * 广度优先查找可滚动的View，找不到时返回传入的View
     */
    public View findScrollableChild(View targetView, boolean deep) {
        Queue<View> views = new LinkedList<>(Collections.singletonList(targetView));
        while (!views.isEmpty()){
            View poll = views.poll();
            if (poll != null) {
                if ((!deep && poll == targetView) || !ScrollableViewUtil.isScrollableView(poll)) {
                    if (poll instanceof ViewGroup) {
                        for (int i = 0, count = ((ViewGroup) poll).getChildCount(); i < count; i++) {
                            views.add(((ViewGroup) poll).getChildAt(i));
                        }
                    }
                } else {
                    targetView = poll;
                    break;
                }
            }
        }
        return targetView;
    }

    @Override
    public void attachFixedViews(RefreshLayout refreshLayout, View fixedHeader, View fixedFooter) {
        setupScrollTarget(contentView, refreshLayout);
        //设置 Header & Footer Content开始
        if (fixedHeader != null || fixedFooter != null) {
            this.fixedHeader = fixedHeader;
            this.fixedFooter = fixedFooter;
            ViewGroup parentView = new FrameLayout(contentView.getContext());//创建嵌套父View
            refreshLayout.getRefreshKernel().getLayout().removeView(contentView);//移除真正内容的View
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            FrameLayout.LayoutParams lpFull = new FrameLayout.LayoutParams(-1, -1);
            parentView.addView(contentView, lpFull);//添加View
            refreshLayout.getRefreshKernel().getLayout().addView(parentView, params);
            //设置新的View
            contentView = parentView;//新的contentView
            if (fixedHeader != null) {
                fixedHeader.setClickable(true);
                ViewGroup.LayoutParams lpHeader = fixedHeader.getLayoutParams();
                ViewGroup headerParent = (ViewGroup) fixedHeader.getParent();
                int headerIndex = headerParent.indexOfChild(fixedHeader);//原始顺序
                headerParent.removeView(fixedHeader);
                lpHeader.height = ScrollableViewUtil.measureViewHeight(fixedHeader);
                Space space = new Space(contentView.getContext());
                headerParent.addView(space, headerIndex, lpHeader);//增加占位
                parentView.addView(fixedHeader);
            }

            if (fixedFooter != null) {
                fixedFooter.setClickable(true);
                ViewGroup.LayoutParams lpFooter = fixedFooter.getLayoutParams();
                ViewGroup footerParent = (ViewGroup) fixedFooter.getParent();
                int footerIndex = footerParent.indexOfChild(fixedFooter);
                footerParent.removeView(fixedFooter);
                FrameLayout.LayoutParams lpNewFooter = new FrameLayout.LayoutParams(lpFooter);
                lpFooter.height = ScrollableViewUtil.measureViewHeight(fixedFooter);
                Space space = new Space(contentView.getContext());
                footerParent.addView(space, footerIndex, lpFooter);
                lpNewFooter.gravity = Gravity.BOTTOM;//相对于父布局的位置
                parentView.addView(fixedFooter, lpNewFooter);
            }
        }
        //设置 Header & Footer Content结束
    }

    public void setupScrollTarget(View contentView, RefreshLayout refreshLayout) {
        boolean isInEditMode = this.contentView.isInEditMode();
        View scrollableParent = null, scrollableChild = contentView;
        //逐层向内查找可滚动的View，直到它不再是单纯的嵌套滚动父容器
        while (scrollableParent == null || (scrollableParent instanceof NestedScrollingParent && !(scrollableParent instanceof NestedScrollingChild))) {
            //向子级查找可以滚动的View
            scrollableChild = findScrollableChild(scrollableChild, scrollableParent == null);
            if (scrollableChild == scrollableParent) {
                break;
            }
            if (!isInEditMode) {
                ScrollListenerInstaller.install(scrollableChild, refreshLayout, this);
            }
            scrollableParent = scrollableChild;
        }
        if (scrollableParent != null) {
            scrollTarget = scrollableParent;
        }
    }
    @Override
    public void moveFixedViews(int offset, int headerId, int footerId) {
        boolean hasFixed = false;
        if (headerId != View.NO_ID) {
            View header = rootView.findViewById(headerId);
            if (header != null) {
                if (offset > 0) {
                    hasFixed = true;
                    header.setTranslationY(offset);
                } else if (header.getTranslationY() > 0) {
                    header.setTranslationY(0);
                }
            }
        }
        if (footerId != View.NO_ID) {
            View footer = rootView.findViewById(footerId);
            if (footer != null) {
                if (offset < 0) {
                    hasFixed = true;
                    footer.setTranslationY(offset);
                } else if (footer.getTranslationY() < 0) {
                    footer.setTranslationY(0);
                }
            }
        }
        if (!hasFixed) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0);
        }

        if (fixedHeader != null) {
            fixedHeader.setTranslationY(Math.max(0, offset));
        }

        if (fixedFooter != null) {
            fixedFooter.setTranslationY(Math.min(0, offset));
        }
    }
}

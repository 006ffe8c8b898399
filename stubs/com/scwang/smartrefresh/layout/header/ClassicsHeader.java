// Stand-in for com.scwang.smartrefresh.layout.header.ClassicsHeader (SmartRefreshLayout 1.x), which no registry serves:
// a header that shows a spinner and the refresh state in words.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A plain LinearLayout whose spinner and label change only when onStateChanged is called, unlike
 * the library's header, which implements RefreshHeader and is driven by the refresh layout itself.
 */
public class ClassicsHeader extends LinearLayout {
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(size, size));
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(RefreshState.None);
    }

    /** Shows the words and spinner of a state. */
    public void onStateChanged(RefreshState state) {
        progress.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        switch (state) {
            case ReleaseToRefresh:
                title.setText("Release to refresh");
                break;
            case Refreshing:
                title.setText("Refreshing...");
                break;
            case RefreshFinish:
                title.setText("Refresh finished");
                break;
            default:
                title.setText("Pull down to refresh");
                break;
        }
    }
}

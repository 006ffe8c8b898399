// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a centred popup that shows a loading layout
// (the caller's, or a spinning progress bar when none is given) with an optional title, shown in the layout's first
// TextView (under the progress bar when there is no layout) and hidden while empty.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        setDismissOnTouchOutside(false);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /** The text shown with the loading sign; empty or null hides it. */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId == 0) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(new ProgressBar(getContext()));
            titleView = new TextView(getContext());
            column.addView(titleView);
            centerPopupContainer.addView(column);
        } else {
            titleView = findTextView(getPopupImplView());
        }
        showTitle();
    }

    private void showTitle() {
        if (titleView == null) return;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

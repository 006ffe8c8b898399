// Stand-in for com.noober.background.view.BLView (the BackgroundLibrary), which no registry serves:
// a plain View; its background comes from the layout's own android:background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BLView extends View {
    public BLView(Context context) {
        super(context);
    }

    /**
     * This ignores the library's bl_ background attributes in attrs.
     */
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

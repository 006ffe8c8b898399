// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup view that inflates its layout,
// shows itself over its activity's window with a dimmed background, and dismisses itself on request,
// on a touch outside or on the back key.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean created;
    private boolean showing;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(getShadowBgColor());
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (isDismissOnTouchOutside()) dismiss();
        });
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The widest the content may be, in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** The content's width, in px; 0 to wrap it. */
    protected int getPopupWidth() {
        return 0;
    }

    protected boolean isDismissOnTouchOutside() {
        return true;
    }

    protected int getShadowBgColor() {
        return Color.parseColor("#80000000");
    }

    /** The container the content is inflated into; each kind of popup places it. */
    protected abstract ViewGroup getPopupContainer();

    public View getPopupImplView() {
        return implView;
    }

    /** The inflated content, as the library's popup kinds call it. */
    public View getContentView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) return this;
        if (!created) {
            ViewGroup container = getPopupContainer();
            container.setClickable(true);
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
                container.addView(implView);
            }
            created = true;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        onShow();
        onShown();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        onPopupDismiss();
        onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Called once, after the content is inflated and before it is first shown. */
    protected void onCreate() {
    }

    /** Called each time the popup is shown. */
    protected void onShow() {
    }

    /** Called once the popup stands on the screen. */
    protected void onShown() {
    }

    /** Called each time the popup is dismissed. */
    protected void onDismiss() {
    }

    /** Called after onDismiss, once the popup is off the screen. */
    protected void onPopupDismiss() {
    }

    /** Called when the popup is torn down after a dismissal. */
    protected void onDestroy() {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A frame that keeps its width within the popup's limits. */
    protected class ContentFrame extends FrameLayout {
        public ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = getPopupWidth();
            int max = getMaxWidth();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(width, max) : width, MeasureSpec.EXACTLY);
            } else if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthMeasureSpec));
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

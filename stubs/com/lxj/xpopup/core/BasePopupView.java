// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup view that inflates its layout,
// shows itself over its activity's window with a dimmed background, and dismisses itself on request,
// on a touch outside or on the back key, as its options (set by the app's popup builder) allow.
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

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private boolean created;
    private boolean showing;
    private View implView;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private PopupAnimation popupAnimation;
    private int offsetX;
    private int offsetY;
    private XPopupCallback popupCallback;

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
        return dismissOnTouchOutside;
    }

    /** Whether a touch outside the content closes the popup. */
    public BasePopupView setDismissOnTouchOutside(boolean dismiss) {
        dismissOnTouchOutside = dismiss;
        return this;
    }

    /** Whether the back key closes the popup (when neither the popup nor its callback takes the key). */
    public BasePopupView setDismissOnBackPressed(boolean dismiss) {
        dismissOnBackPressed = dismiss;
        return this;
    }

    /** The content's animation on show: none for NoAnimation, else a short fade in. */
    public BasePopupView setPopupAnimation(PopupAnimation animation) {
        popupAnimation = animation;
        return this;
    }

    /** Moves the content by these px from where its kind of popup places it. */
    public BasePopupView setPopupOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    /** Told when the popup is created, shown and dismissed, and asked first about the back key. */
    public BasePopupView setPopupCallback(XPopupCallback callback) {
        popupCallback = callback;
        return this;
    }

    /** Called on the back key; true when the popup has handled it itself. */
    protected boolean onBackPressed() {
        return false;
    }

    protected int getShadowBgColor() {
        return Color.parseColor("#80000000");
    }

    /** The container the content is inflated into; each kind of popup places it. */
    protected abstract ViewGroup getPopupContainer();

    public View getPopupImplView() {
        return implView;
    }

    /** The popup's content: the view inflated from its layout (null before the popup is first shown). */
    public View getContentView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * This adds itself to the decor and runs onShow, the callback's onShow and onShown at once,
     * before the fade ends; XPopup runs them after its show animation.
     */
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
            if (popupCallback != null) popupCallback.onCreated(this);
        }
        ViewGroup container = getPopupContainer();
        container.setTranslationX(offsetX);
        container.setTranslationY(offsetY);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (popupAnimation != PopupAnimation.NoAnimation) {
            container.setAlpha(0f);
            container.animate().alpha(1f).setDuration(200).start();
        }
        onShow();
        if (popupCallback != null) popupCallback.onShow(this);
        onShown();
        return this;
    }

    /**
     * This removes itself at once and calls every dismiss hook in a row; XPopup first plays a
     * dismiss animation.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupCallback != null) popupCallback.onDismiss(this);
        onPopupDismiss();
        onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (onBackPressed() || (popupCallback != null && popupCallback.onBackPressed(this))) return true;
            if (dismissOnBackPressed) {
                dismiss();
                return true;
            }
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

/*
 * Binds the widget_default_2_2 layout, whose RelativeLayout root is also exposed as contentLayout.
 * inflate builds the view detached, attaches it when asked, and passes it to bind. bind rejects a
 * null view, then stores the same root object in both fields.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class WidgetDefault22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private WidgetDefault22Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefault22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefault22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind receives the root; when attachToParent is true a
    // non-null parent is required for addView.
    View root = inflater.inflate(R.layout.widget_default_2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefault22Binding bind(@NonNull View rootView) {
    // Explicit null check, because no findViewById call precedes the casts.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X1taRGRfUE8="));
    }

    // contentLayout is the root itself, cast to RelativeLayout, so both fields point to one view.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new WidgetDefault22Binding((RelativeLayout) rootView, contentLayout);
  }
}

/*
 * Binds the widget_default_4_2 layout, exposing its RelativeLayout root twice: as getRoot and as
 * the contentLayout field. Both inflate overloads inflate the view detached, attach it if
 * requested, and finish in bind. bind checks for null, then casts the root for both fields.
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

public final class WidgetDefault42Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself rather than a separate child view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private WidgetDefault42Binding(@NonNull RelativeLayout rootView,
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
  public static WidgetDefault42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefault42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so bind gets the layout root; addView attaches it afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_default_4_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefault42Binding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X1taRGRfUE8="));
    }

    // Reuses the root as the content layout; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new WidgetDefault42Binding((RelativeLayout) rootView, contentLayout);
  }
}

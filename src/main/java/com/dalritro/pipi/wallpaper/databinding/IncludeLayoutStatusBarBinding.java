/*
 * Wraps the include_layout_status_bar layout, whose root is itself the status bar view. inflate
 * loads the layout and passes the root to bind. bind needs no child lookups, so it only checks for
 * null and stores the same view in both fields.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class IncludeLayoutStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View statusBarView;

  /**
   * Both arguments are the same object when called from bind.
   */
  private IncludeLayoutStatusBarBinding(@NonNull View rootView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutStatusBarBinding bind(@NonNull View rootView) {
    // Without a lookup to fail, the null check is the only error path. The message comes from
    // StringDecoder.decode at run time.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X1taRGRfUE8="));
    }

    // No findViewById: the root itself is the status bar view, so getRoot and statusBarView return
    // the same object.
    View statusBarView = rootView;

    return new IncludeLayoutStatusBarBinding(rootView, statusBarView);
  }
}

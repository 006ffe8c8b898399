/*
 * Binds the melon_fragment_interact_wallpaper layout, whose root FrameLayout holds a second
 * FrameLayout with id container. Inflation and binding follow one path: inflate, optionally
 * attach, then bind checks that container exists and wraps both frames.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalritro.pipi.wallpaper.R;

/**
 * Holds the views of the melon_fragment_interact_wallpaper layout; every public field is looked up once in bind.
 */
public final class MelonFragmentInteractWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private MelonFragmentInteractWallpaperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelonFragmentInteractWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelonFragmentInteractWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated frame as the result; if attachToParent is true, parent must
    // not be null for addView.
    View root = inflater.inflate(R.layout.melon_fragment_interact_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelonFragmentInteractWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure always names R.id.container.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Both views must be FrameLayouts; a root of another type throws ClassCastException.
      return new MelonFragmentInteractWallpaperBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

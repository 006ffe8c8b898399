/*
 * Binds the melon_layout_tab_item_nature layout, a FrameLayout tab holding one text label, tvTab.
 * Each inflate overload inflates the layout, adds it to a parent only on request, and returns
 * bind's result, which checks for the label before building the binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalritro.pipi.wallpaper.R;

/**
 * Holds the views of the melon_layout_tab_item_nature layout; every public field is looked up once in bind.
 */
public final class MelonLayoutTabItemNatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTab;

  private MelonLayoutTabItemNatureBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelonLayoutTabItemNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelonLayoutTabItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the tab's own root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.melon_layout_tab_item_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelonLayoutTabItemNatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing label always yields the message for R.id.tvTab.
      id = R.id.tvTab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element differs throws
      // ClassCastException.
      return new MelonLayoutTabItemNatureBinding((FrameLayout) rootView, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

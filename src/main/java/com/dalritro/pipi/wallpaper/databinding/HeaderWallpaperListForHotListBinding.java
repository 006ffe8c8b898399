/*
 * Wraps the header_wallpaper_list_for_hot_list layout, whose only looked-up child is a
 * RecyclerView. inflate loads the layout and passes its root to bind. bind finds the list by id
 * and either builds the binding or throws an exception naming the missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvidor.xgzmbz.R;

import unnamed.StringDecoder;

public final class HeaderWallpaperListForHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single child bind looks up. Its id comes from the imported R, while the layout id comes
   * from the fully qualified one.
   */
  @NonNull
  public final RecyclerView rcvListHot;

  private HeaderWallpaperListForHotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvListHot) {
    this.rootView = rootView;
    this.rcvListHot = rcvListHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWallpaperListForHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWallpaperListForHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, parent must be non-null, since
    // addView is called on it afterwards.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.header_wallpaper_list_for_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWallpaperListForHotListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With one lookup, id can only hold rcvListHot at the break. The exception therefore always
    // names that view.
    missingId: {
      id = R.id.rcvListHot;
      RecyclerView rcvListHot = rootView.findViewById(id);
      if (rcvListHot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different top element throws
      // ClassCastException.
      return new HeaderWallpaperListForHotListBinding((ConstraintLayout) rootView, rcvListHot);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YF1GQ1tYUhhGUVxBXEJXUhVOXVFaFEJZRl4VcXAODQ==").concat(missingId));
  }
}

/*
 * Binds the widget_detail_config_cur_app layout, a ConstraintLayout row exposing two ImageViews
 * and two TextViews. The inflate overloads inflate the layout detached, attach it on request, and
 * delegate to bind. bind finds each child in order: icon, arrow, title text, then name text. It
 * throws a NullPointerException naming the first id it cannot find. Ids come from two resource
 * classes: the imported one supplies the icon and name ids, and the fully qualified one supplies
 * the layout, arrow and title ids.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvidor.xgzmbz.R;

import unnamed.StringDecoder;

public final class WidgetDetailConfigCurAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind constructs this, after all four lookups succeed.
   */
  private WidgetDetailConfigCurAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull TextView titleText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetailConfigCurAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetailConfigCurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; attachToParent set to true
    // needs a non-null parent for addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.widget_detail_config_cur_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetailConfigCurAppBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this block with id holding its id.
    missingId: {
      id = R.id.ivIcon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The arrow and title ids are resolved through the fully qualified resource class, not the
      // imported one.
      id = com.dalritro.pipi.wallpaper.R.id.rightArrow;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.texName;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new WidgetDetailConfigCurAppBinding((ConstraintLayout) rootView, iconImage, arrowImage,
          titleText, nameText);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YF1GQ1tYUhhGUVxBXEJXUhVOXVFaFEJZRl4VcXAODQ==").concat(missingId));
  }
}

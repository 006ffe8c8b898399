/*
 * Binds the widget2_item_my_middle_adapter layout and its ConstraintLayout root to typed fields
 * for five children: a card, a delete icon, two text views and a WidgetScaleLayout. Both inflate
 * overloads funnel into bind, and bind can also be called on a view inflated elsewhere. bind finds
 * the children one by one in declaration order. It gives up at the first absent id by throwing a
 * NullPointerException whose message ends with that id's resource name. Field references do not
 * change after construction.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import unnamed.StringDecoder;

public final class Widget2ItemMyMiddleAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView installationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final WidgetScaleLayout scaleContainer;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private Widget2ItemMyMiddleAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull ImageView deleteIcon,
      @NonNull TextView installationText, @NonNull TextView nameText,
      @NonNull WidgetScaleLayout scaleContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.deleteIcon = deleteIcon;
    this.installationText = installationText;
    this.nameText = nameText;
    this.scaleContainer = scaleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget2ItemMyMiddleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds the root to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2ItemMyMiddleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout root; attaching is done
    // separately by addView when requested.
    View root = inflater.inflate(R.layout.widget2_item_my_middle_adapter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2ItemMyMiddleAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any missing view jump straight to the error path with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.cdContainer;
      CardView cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tvInstallation;
      TextView installationText = rootView.findViewById(id);
      if (installationText == null) {
        break missingId;
      }

      // Unlike its neighbours, this id comes from a second resource class.
      id = com.lorvidor.xgzmbz.R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.wsContainer;
      WidgetScaleLayout scaleContainer = rootView.findViewById(id);
      if (scaleContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new Widget2ItemMyMiddleAdapterBinding((ConstraintLayout) rootView, cardContainer,
          deleteIcon, installationText, nameText, scaleContainer);
    }
    // Converts the failing int id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YF1GQ1tYUhhGUVxBXEJXUhVOXVFaFEJZRl4VcXAODQ==").concat(missingId));
  }
}

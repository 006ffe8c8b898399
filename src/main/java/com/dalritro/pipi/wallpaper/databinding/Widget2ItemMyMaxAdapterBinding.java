/*
 * Gives typed access to the five child views of the widget2_item_my_max_adapter layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate the layout and then hand the result to
 * bind. Callers that already hold an inflated view can call bind directly. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The fields are final, so one binding stays tied to one inflated view.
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

public final class Widget2ItemMyMaxAdapterBinding implements ViewBinding {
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
   * Only bind calls this constructor, and it does so after every lookup has succeeded, so no
   * public field can hold null.
   */
  private Widget2ItemMyMaxAdapterBinding(@NonNull ConstraintLayout rootView,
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
  public static Widget2ItemMyMaxAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2ItemMyMaxAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.widget2_item_my_max_adapter, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2ItemMyMaxAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed, which
    // the code after the block uses for the error message.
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

      // This id is read from a different resource class than the other ids in this method.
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new Widget2ItemMyMaxAdapterBinding((ConstraintLayout) rootView, cardContainer,
          deleteIcon, installationText, nameText, scaleContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YF1GQ1tYUhhGUVxBXEJXUhVOXVFaFEJZRl4VcXAODQ==").concat(missingId));
  }
}

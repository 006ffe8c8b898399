/*
 * Binds the widget_default_4_4 layout: a RelativeLayout root that doubles as contentLayout, plus
 * one ImageView child. inflate produces the view detached, attaches it when asked, and calls bind.
 * bind finds the image by id and throws a NullPointerException naming that id if it is missing. It
 * then reuses the root cast as a RelativeLayout for the content layout field.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvidor.xgzmbz.R;

import unnamed.StringDecoder;

public final class WidgetDefault44Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingImage;

  /**
   * Same object as rootView, not a distinct child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private WidgetDefault44Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingImage, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.settingImage = settingImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefault44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefault44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported resource class here is a different
    // one; that imported class supplies the imgSet id used in bind.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.widget_default_4_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefault44Binding bind(@NonNull View rootView) {
    int id;
    // Failing to find the image exits this block with id still set to the image's id.
    missingId: {
      id = R.id.imgSet;
      ImageView settingImage = rootView.findViewById(id);
      if (settingImage == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new WidgetDefault44Binding((RelativeLayout) rootView, settingImage, contentLayout);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YF1GQ1tYUhhGUVxBXEJXUhVOXVFaFEJZRl4VcXAODQ==").concat(missingId));
  }
}

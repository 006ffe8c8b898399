/*
 * Binds the melon_item_vip_list_nature layout, a row with an icon, a title, a goods name and an
 * amount, to typed fields beside its root LinearLayout. Both inflate overloads finish in bind,
 * which resolves the four views in that order and throws naming the first one absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalritro.pipi.wallpaper.R;

/**
 * Holds the views of the melon_item_vip_list_nature layout; every public field is looked up once in bind.
 */
public final class MelonItemVipListNatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView amount;

  private MelonItemVipListNatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView goodsName, @NonNull TextView amount) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.goodsName = goodsName;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelonItemVipListNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelonItemVipListNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; addView below does it when asked, which needs a non-null
    // parent, and root stays the view handed to bind.
    View root = inflater.inflate(R.layout.melon_item_vip_list_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelonItemVipListNatureBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: with title present but goodsName missing, the block breaks
    // with id equal to R.id.goodsName and amount is never looked up.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // Construction happens only after all four views are found; a root other than a LinearLayout
      // throws ClassCastException here.
      return new MelonItemVipListNatureBinding((LinearLayout) rootView, icon, title, goodsName, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

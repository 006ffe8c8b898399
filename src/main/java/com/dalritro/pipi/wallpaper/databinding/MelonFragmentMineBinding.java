/*
 * Binds the melon_fragment_mine layout: the avatar, nickname and VIP badge, the login button and
 * login text, and the settings, app-switch and customer-service entries, eight views in all, each
 * exposed as a field beside the root LinearLayout. Both inflate overloads lead to bind, which
 * resolves every view in a fixed order and stops at the first one missing, so the binding is never
 * built with a null view.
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
 * Holds the views of the melon_fragment_mine layout; every public field is looked up once in bind.
 */
public final class MelonFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView settingsView;

  @NonNull
  public final TextView appSwitchView;

  @NonNull
  public final TextView customerServiceView;

  private MelonFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull ImageView vipBadge, @NonNull TextView loginButton, @NonNull TextView loginText, @NonNull TextView settingsView, @NonNull TextView appSwitchView, @NonNull TextView customerServiceView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.vipBadge = vipBadge;
    this.loginButton = loginButton;
    this.loginText = loginText;
    this.settingsView = settingsView;
    this.appSwitchView = appSwitchView;
    this.customerServiceView = customerServiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelonFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelonFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the fragment's own root; the parent, if given, only
    // shapes its layout params, and a true attachToParent requires one.
    View root = inflater.inflate(R.layout.melon_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelonFragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups; a break leaves it on the failed one, so
    // if loginText is absent the message names R.id.loginText and the later views are never
    // searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.vipBadge;
      ImageView vipBadge = rootView.findViewById(id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.settingsView;
      TextView settingsView = rootView.findViewById(id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.appSwitchView;
      TextView appSwitchView = rootView.findViewById(id);
      if (appSwitchView == null) {
        break missingId;
      }

      id = R.id.customerServiceView;
      TextView customerServiceView = rootView.findViewById(id);
      if (customerServiceView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other top element throws ClassCastException
      // before a binding exists.
      return new MelonFragmentMineBinding((LinearLayout) rootView, avatar, nickname, vipBadge, loginButton, loginText, settingsView, appSwitchView, customerServiceView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

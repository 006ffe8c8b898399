/*
 * Binds the views of the header_home_quike_entrance layout into one holder of final references.
 * inflate builds the view tree from that layout and hands the root to bind. bind looks up each
 * child by id and calls the private constructor only when every lookup returns a view. The root is
 * cast to ConstraintLayout and also serves as llHomeEntrance, so both fields refer to the same
 * object.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class HeaderHomeQuikeEntranceBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view passed to bind, cast to ConstraintLayout, so a layout
   * whose top element is another type fails with ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img4kEntrance;

  @NonNull
  public final ImageView imgCharge;

  @NonNull
  public final ImageView imgHotEntrance;

  @NonNull
  public final LottieAnimationView imgTransparent;

  @NonNull
  public final LinearLayout ll4K;

  @NonNull
  public final LinearLayout llCharge;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout llHomeEntrance;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final LinearLayout llTransparent;

  private HeaderHomeQuikeEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img4kEntrance, @NonNull ImageView imgCharge,
      @NonNull ImageView imgHotEntrance, @NonNull LottieAnimationView imgTransparent,
      @NonNull LinearLayout ll4K, @NonNull LinearLayout llCharge,
      @NonNull ConstraintLayout llHomeEntrance, @NonNull LinearLayout llSpecial,
      @NonNull LinearLayout llTransparent) {
    this.rootView = rootView;
    this.img4kEntrance = img4kEntrance;
    this.imgCharge = imgCharge;
    this.imgHotEntrance = imgHotEntrance;
    this.imgTransparent = imgTransparent;
    this.ll4K = ll4K;
    this.llCharge = llCharge;
    this.llHomeEntrance = llHomeEntrance;
    this.llSpecial = llSpecial;
    this.llTransparent = llTransparent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeQuikeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the returned root is free to be added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeQuikeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand afterwards, so the
    // result is the inflated root rather than the parent. When attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.header_home_quike_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeQuikeEntranceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before calling findViewById. A null result breaks out of this labeled
    // block with id still naming the failed lookup, which skips the constructor. For example, if
    // llCharge is absent, the first five lookups succeed, id equals R.id.llCharge at the break,
    // and the exception names that resource.
    missingId: {
      id = R.id.img4kEntrance;
      ImageView img4kEntrance = rootView.findViewById(id);
      if (img4kEntrance == null) {
        break missingId;
      }

      id = R.id.imgCharge;
      ImageView imgCharge = rootView.findViewById(id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.imgHotEntrance;
      ImageView imgHotEntrance = rootView.findViewById(id);
      if (imgHotEntrance == null) {
        break missingId;
      }

      id = R.id.imgTransparent;
      LottieAnimationView imgTransparent = rootView.findViewById(id);
      if (imgTransparent == null) {
        break missingId;
      }

      id = R.id.ll4K;
      LinearLayout ll4K = rootView.findViewById(id);
      if (ll4K == null) {
        break missingId;
      }

      id = R.id.llCharge;
      LinearLayout llCharge = rootView.findViewById(id);
      if (llCharge == null) {
        break missingId;
      }

      // No lookup or break happens here, so id keeps the previous value until the next assignment.
      ConstraintLayout llHomeEntrance = (ConstraintLayout) rootView;

      id = R.id.llSpecial;
      LinearLayout llSpecial = rootView.findViewById(id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.llTransparent;
      LinearLayout llTransparent = rootView.findViewById(id);
      if (llTransparent == null) {
        break missingId;
      }

      return new HeaderHomeQuikeEntranceBinding((ConstraintLayout) rootView, img4kEntrance,
          imgCharge, imgHotEntrance, imgTransparent, ll4K, llCharge, llHomeEntrance, llSpecial,
          llTransparent);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is produced by StringDecoder.decode at run time, and the missing resource
    // name is appended to it.
    throw new NullPointerException(StringDecoder.decode("YF1GQ1tYUhhGUVxBXEJXUhVOXVFaFEJZRl4VcXAODQ==").concat(missingId));
  }
}

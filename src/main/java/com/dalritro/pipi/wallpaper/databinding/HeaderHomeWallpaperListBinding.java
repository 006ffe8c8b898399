/*
 * Collects the views of the header_home_wallpaper_list layout into public final fields so callers
 * avoid repeated findViewById calls. inflate loads the layout through the fully qualified R class
 * and passes the root to bind. bind resolves each child in a fixed order and calls the private
 * constructor only if none is missing. The root is stored twice, as rootView and as llRoot, and
 * the only state is these references.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvidor.xgzmbz.R;

import unnamed.StringDecoder;

public final class HeaderHomeWallpaperListBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. A layout with a different top element fails
   * with ClassCastException before any lookup runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  /**
   * The mImgHome fields carry an m prefix that their ids lack. This one is filled from
   * imgHomeAvatar, and the others follow the same pattern.
   */
  @NonNull
  public final ImageView mImgHomeAvatar;

  @NonNull
  public final ImageView mImgHomeBell;

  @NonNull
  public final ImageView mImgHomeDecorate;

  @NonNull
  public final ImageView mImgHomeDesktopIsland;

  @NonNull
  public final ImageView mImgHomePet;

  @NonNull
  public final ImageView mImgHomeQRCode;

  @NonNull
  public final ImageView mImgHomeRecommend;

  @NonNull
  public final ImageView mImgHomeSubject;

  @NonNull
  public final ImageView mImgHomeTextLock;

  @NonNull
  public final ImageView mImgHomeTransparent;

  @NonNull
  public final ImageView mImgHomeVideoCommunity;

  @NonNull
  public final RelativeLayout rlBell;

  @NonNull
  public final RelativeLayout rlHomeAvatar;

  @NonNull
  public final RelativeLayout rlHomeQRCode;

  @NonNull
  public final RelativeLayout rlHomeTransparent;

  /**
   * tv0 and tv5 are looked up through the fully qualified R, while tv1 to tv4 use the imported R.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvTextLock;

  /**
   * Only bind calls this, and only after every view argument has been found. rootView and llRoot
   * arrive as the same object.
   */
  private HeaderHomeWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRoot, @NonNull ImageView mImgHomeAvatar,
      @NonNull ImageView mImgHomeBell, @NonNull ImageView mImgHomeDecorate,
      @NonNull ImageView mImgHomeDesktopIsland, @NonNull ImageView mImgHomePet,
      @NonNull ImageView mImgHomeQRCode, @NonNull ImageView mImgHomeRecommend,
      @NonNull ImageView mImgHomeSubject, @NonNull ImageView mImgHomeTextLock,
      @NonNull ImageView mImgHomeTransparent, @NonNull ImageView mImgHomeVideoCommunity,
      @NonNull RelativeLayout rlBell, @NonNull RelativeLayout rlHomeAvatar,
      @NonNull RelativeLayout rlHomeQRCode, @NonNull RelativeLayout rlHomeTransparent,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvTextLock) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.mImgHomeAvatar = mImgHomeAvatar;
    this.mImgHomeBell = mImgHomeBell;
    this.mImgHomeDecorate = mImgHomeDecorate;
    this.mImgHomeDesktopIsland = mImgHomeDesktopIsland;
    this.mImgHomePet = mImgHomePet;
    this.mImgHomeQRCode = mImgHomeQRCode;
    this.mImgHomeRecommend = mImgHomeRecommend;
    this.mImgHomeSubject = mImgHomeSubject;
    this.mImgHomeTextLock = mImgHomeTextLock;
    this.mImgHomeTransparent = mImgHomeTransparent;
    this.mImgHomeVideoCommunity = mImgHomeVideoCommunity;
    this.rlBell = rlBell;
    this.rlHomeAvatar = rlHomeAvatar;
    this.rlHomeQRCode = rlHomeQRCode;
    this.rlHomeTransparent = rlHomeTransparent;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvTextLock = tvTextLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified R, while most view ids in bind come from the
    // imported R. Both must resolve against the inflated tree, or bind throws. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.header_home_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeWallpaperListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every findViewById below is preceded by an assignment to id. A null result breaks out with
    // that id intact, the constructor call is skipped, and control reaches the exception. For
    // instance, if imgHomePet is absent, the four lookups before it succeed and the error names
    // imgHomePet.
    missingId: {
      // The cast happens before any lookup. If the root is not a ConstraintLayout, the
      // ClassCastException comes first and no missing-id message is built.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.imgHomeAvatar;
      ImageView mImgHomeAvatar = rootView.findViewById(id);
      if (mImgHomeAvatar == null) {
        break missingId;
      }

      id = R.id.imgHomeBell;
      ImageView mImgHomeBell = rootView.findViewById(id);
      if (mImgHomeBell == null) {
        break missingId;
      }

      id = R.id.imgHomeDecorate;
      ImageView mImgHomeDecorate = rootView.findViewById(id);
      if (mImgHomeDecorate == null) {
        break missingId;
      }

      id = R.id.imgHomeDesktopIsland;
      ImageView mImgHomeDesktopIsland = rootView.findViewById(id);
      if (mImgHomeDesktopIsland == null) {
        break missingId;
      }

      id = R.id.imgHomePet;
      ImageView mImgHomePet = rootView.findViewById(id);
      if (mImgHomePet == null) {
        break missingId;
      }

      id = R.id.imgHomeQRCode;
      ImageView mImgHomeQRCode = rootView.findViewById(id);
      if (mImgHomeQRCode == null) {
        break missingId;
      }

      id = R.id.imgHomeRecommend;
      ImageView mImgHomeRecommend = rootView.findViewById(id);
      if (mImgHomeRecommend == null) {
        break missingId;
      }

      id = R.id.imgHomeSubject;
      ImageView mImgHomeSubject = rootView.findViewById(id);
      if (mImgHomeSubject == null) {
        break missingId;
      }

      id = R.id.imgHomeTextLock;
      ImageView mImgHomeTextLock = rootView.findViewById(id);
      if (mImgHomeTextLock == null) {
        break missingId;
      }

      id = R.id.imgHomeTransparent;
      ImageView mImgHomeTransparent = rootView.findViewById(id);
      if (mImgHomeTransparent == null) {
        break missingId;
      }

      id = R.id.imgHomeVideoCommunity;
      ImageView mImgHomeVideoCommunity = rootView.findViewById(id);
      if (mImgHomeVideoCommunity == null) {
        break missingId;
      }

      // This id and others below mix com.lorvidor.xgzmbz.R with com.dalritro.pipi.wallpaper.R; moving a
      // view between them changes which constant must match the layout.
      id = R.id.rl_bell;
      RelativeLayout rlBell = rootView.findViewById(id);
      if (rlBell == null) {
        break missingId;
      }

      // rlHomeAvatar and rlHomeQRCode use the fully qualified R, and rl_bell and rlHomeTransparent
      // use the imported one. If a constant points at the wrong package's id, lookup returns null
      // and bind throws for that view.
      id = com.dalritro.pipi.wallpaper.R.id.rlHomeAvatar;
      RelativeLayout rlHomeAvatar = rootView.findViewById(id);
      if (rlHomeAvatar == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rlHomeQRCode;
      RelativeLayout rlHomeQRCode = rootView.findViewById(id);
      if (rlHomeQRCode == null) {
        break missingId;
      }

      id = R.id.rlHomeTransparent;
      RelativeLayout rlHomeTransparent = rootView.findViewById(id);
      if (rlHomeTransparent == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvTextLock;
      TextView tvTextLock = rootView.findViewById(id);
      if (tvTextLock == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The same root is passed both as rootView
      // and as llRoot.
      return new HeaderHomeWallpaperListBinding((ConstraintLayout) rootView, llRoot, mImgHomeAvatar,
          mImgHomeBell, mImgHomeDecorate, mImgHomeDesktopIsland, mImgHomePet, mImgHomeQRCode,
          mImgHomeRecommend, mImgHomeSubject, mImgHomeTextLock, mImgHomeTransparent,
          mImgHomeVideoCommunity, rlBell, rlHomeAvatar, rlHomeQRCode, rlHomeTransparent, tv0, tv1,
          tv2, tv3, tv4, tv5, tvTextLock);
    }
    // getResourceName expands the failing id into its full package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that resource name, thrown as
    // NullPointerException.
    throw new NullPointerException(StringDecoder.decode("YF1GQ1tYUhhGUVxBXEJXUhVOXVFaFEJZRl4VcXAODQ==").concat(missingId));
  }
}

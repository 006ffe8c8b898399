/*
 * Maps the views of the header_search_pre_list layout to typed fields. inflate loads the layout
 * via the fully qualified R and passes the root to bind. bind finds each child through the
 * imported R and stops at the first missing view with an exception that names it. Otherwise it
 * returns a binding whose getRoot is the root cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvidor.xgzmbz.R;
import com.dalritro.pipi.wallpaper.base.custom.SuperFrameLayout;

import unnamed.StringDecoder;

public final class HeaderSearchPreListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind. The cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperFrameLayout flAd;

  /**
   * Group is a ConstraintLayout helper, so it still resolves with findViewById. Changing its
   * visibility affects the views it references rather than a child tree.
   */
  @NonNull
  public final Group groupGuessList;

  @NonNull
  public final Group groupHistory;

  @NonNull
  public final ImageView imgSearchHistoryDelete;

  @NonNull
  public final RecyclerView rcvGuessList;

  @NonNull
  public final RecyclerView rcvSearchHistoryList;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvGuessTitle;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private HeaderSearchPreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperFrameLayout flAd, @NonNull Group groupGuessList, @NonNull Group groupHistory,
      @NonNull ImageView imgSearchHistoryDelete, @NonNull RecyclerView rcvGuessList,
      @NonNull RecyclerView rcvSearchHistoryList, @NonNull TextView tv2,
      @NonNull TextView tvGuessTitle) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.groupGuessList = groupGuessList;
    this.groupHistory = groupHistory;
    this.imgSearchHistoryDelete = imgSearchHistoryDelete;
    this.rcvGuessList = rcvGuessList;
    this.rcvSearchHistoryList = rcvSearchHistoryList;
    this.tv2 = tv2;
    this.tvGuessTitle = tvGuessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchPreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchPreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and adding happens manually afterwards, so the inflated root is
    // what bind receives. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.header_search_pre_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchPreListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is overwritten before each lookup. A null result leaves id at the failed lookup and
    // breaks past the constructor. If rcvGuessList is missing, flAd, both groups and
    // imgSearchHistoryDelete are found first, and the error names rcvGuessList.
    missingId: {
      id = R.id.flAd;
      SuperFrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.groupGuessList;
      Group groupGuessList = rootView.findViewById(id);
      if (groupGuessList == null) {
        break missingId;
      }

      id = R.id.groupHistory;
      Group groupHistory = rootView.findViewById(id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.imgSearchHistoryDelete;
      ImageView imgSearchHistoryDelete = rootView.findViewById(id);
      if (imgSearchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.rcvGuessList;
      RecyclerView rcvGuessList = rootView.findViewById(id);
      if (rcvGuessList == null) {
        break missingId;
      }

      id = R.id.rcvSearchHistoryList;
      RecyclerView rcvSearchHistoryList = rootView.findViewById(id);
      if (rcvSearchHistoryList == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvGuessTitle;
      TextView tvGuessTitle = rootView.findViewById(id);
      if (tvGuessTitle == null) {
        break missingId;
      }

      // Reached only if all eight children were found.
      return new HeaderSearchPreListBinding((ConstraintLayout) rootView, flAd, groupGuessList,
          groupHistory, imgSearchHistoryDelete, rcvGuessList, rcvSearchHistoryList, tv2,
          tvGuessTitle);
    }
    // Resolves the failing id to its full resource name for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YF1GQ1tYUhhGUVxBXEJXUhVOXVFaFEJZRl4VcXAODQ==").concat(missingId));
  }
}

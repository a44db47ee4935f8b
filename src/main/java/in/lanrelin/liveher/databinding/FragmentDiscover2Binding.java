/*
 * Wraps the views of the fragment_discover_2 layout in one object, so callers get typed references
 * instead of repeated lookups. Callers either use an inflate overload, which always ends in bind,
 * or pass an already inflated root straight to bind. bind checks every required child in a fixed
 * order and builds the instance only when all of them are present; otherwise it throws, naming the
 * first missing ID. The root is a SmartRefreshLayout and is exposed both through getRoot and as
 * mRefreshLayout.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.HintView;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

public final class FragmentDiscover2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same cast root for mRefreshLayout, so the two
   * fields always hold one object.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView mGameList;

  @NonNull
  public final RelativeLayout mGameListLayout;

  @NonNull
  public final HelveticaMediumTextView mGameMore;

  @NonNull
  public final ImageView mGameMoreArrow;

  @NonNull
  public final View mGameMoreView;

  @NonNull
  public final HelveticaMediumTextView mGameRooms;

  @NonNull
  public final HelveticaMediumTextView mGameTitle;

  @NonNull
  public final ConstraintLayout mGameView;

  @NonNull
  public final HintView mHintView;

  @NonNull
  public final EasyRecyclerView mRecyclerView;

  /**
   * Not looked up as a child: bind fills it with the root view cast to SmartRefreshLayout, so it
   * is always identical to what getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentDiscover2Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView mGameList,
      @NonNull RelativeLayout mGameListLayout, @NonNull HelveticaMediumTextView mGameMore,
      @NonNull ImageView mGameMoreArrow, @NonNull View mGameMoreView,
      @NonNull HelveticaMediumTextView mGameRooms, @NonNull HelveticaMediumTextView mGameTitle,
      @NonNull ConstraintLayout mGameView, @NonNull HintView mHintView,
      @NonNull EasyRecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mGameList = mGameList;
    this.mGameListLayout = mGameListLayout;
    this.mGameMore = mGameMore;
    this.mGameMoreArrow = mGameMoreArrow;
    this.mGameMoreView = mGameMoreView;
    this.mGameRooms = mGameRooms;
    this.mGameTitle = mGameTitle;
    this.mGameView = mGameView;
    this.mHintView = mHintView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentDiscover2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscover2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so the view
    // handed to bind is the layout root rather than the parent; a given parent still lets the
    // inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_discover_2, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscover2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails and the block is left, id names the
    // view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below;
    // the only normal exit is the return at the block's end.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches below the root, not the root itself, which is why the refresh
      // layout is taken from rootView rather than looked up. Lookups run in a fixed order; for
      // example, with both mGameList and mHintView absent, the break happens at mGameList and only
      // that ID is reported.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mGameList;
      RecyclerView mGameList = ViewBindings.findChildViewById(rootView, id);
      if (mGameList == null) {
        break missingId;
      }

      id = R.id.mGameListLayout;
      RelativeLayout mGameListLayout = ViewBindings.findChildViewById(rootView, id);
      if (mGameListLayout == null) {
        break missingId;
      }

      id = R.id.mGameMore;
      HelveticaMediumTextView mGameMore = ViewBindings.findChildViewById(rootView, id);
      if (mGameMore == null) {
        break missingId;
      }

      id = R.id.mGameMoreArrow;
      ImageView mGameMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (mGameMoreArrow == null) {
        break missingId;
      }

      id = R.id.mGameMoreView;
      View mGameMoreView = ViewBindings.findChildViewById(rootView, id);
      if (mGameMoreView == null) {
        break missingId;
      }

      id = R.id.mGameRooms;
      HelveticaMediumTextView mGameRooms = ViewBindings.findChildViewById(rootView, id);
      if (mGameRooms == null) {
        break missingId;
      }

      id = R.id.mGameTitle;
      HelveticaMediumTextView mGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mGameTitle == null) {
        break missingId;
      }

      id = R.id.mGameView;
      ConstraintLayout mGameView = ViewBindings.findChildViewById(rootView, id);
      if (mGameView == null) {
        break missingId;
      }

      id = R.id.mHintView;
      HintView mHintView = ViewBindings.findChildViewById(rootView, id);
      if (mHintView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      EasyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup; a root of another type throws ClassCastException here, but only
      // after every child was found.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentDiscover2Binding((SmartRefreshLayout) rootView, appbarLayout, mGameList,
          mGameListLayout, mGameMore, mGameMoreArrow, mGameMoreView, mGameRooms, mGameTitle,
          mGameView, mHintView, mRecyclerView, mRefreshLayout);
    }
    // getResourceName gives the full package:type/entry form, such as
    // in.lanrelin.liveher:id/mGameList, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

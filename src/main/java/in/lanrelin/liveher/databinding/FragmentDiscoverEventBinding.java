/*
 * Binds the fragment_discover_event layout, whose ConstraintLayout root holds two RecyclerViews,
 * two Groups, title, more and holder views, a HintView, a SmartRefreshLayout and a
 * NestedScrollView. Callers get an instance from an inflate overload, which inflates detached,
 * optionally attaches the root and calls bind, or from bind directly on an existing root. bind
 * looks up the thirteen children in a fixed order and builds the instance only when all are found;
 * otherwise it throws naming the first absent ID. Every field is final and non-null once
 * constructed.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.HintView;

public final class FragmentDiscoverEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView comingList;

  @NonNull
  public final Group groupComing;

  @NonNull
  public final Group groupPartying;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final RecyclerView partyingList;

  /**
   * A child found by ID, not the root; the root here is the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HelveticaMediumTextView txtComing;

  /**
   * Plain View type; only View members are available on it without a cast.
   */
  @NonNull
  public final View txtComingHolder;

  @NonNull
  public final HelveticaNeueTextView txtComingMore;

  @NonNull
  public final HelveticaMediumTextView txtPartying;

  @NonNull
  public final View txtPartyingHolder;

  @NonNull
  public final HelveticaNeueTextView txtPartyingMore;

  /**
   * Typed NestedScrollView here, while FragmentDiscoverCountryBinding types its viewScroll as
   * ScrollView. NestedScrollView does not extend ScrollView, so a ScrollView-typed helper cannot
   * take both.
   */
  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Private; only bind calls it, after confirming all thirteen children exist.
   */
  private FragmentDiscoverEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView comingList, @NonNull Group groupComing, @NonNull Group groupPartying,
      @NonNull HintView hintView, @NonNull RecyclerView partyingList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HelveticaMediumTextView txtComing,
      @NonNull View txtComingHolder, @NonNull HelveticaNeueTextView txtComingMore,
      @NonNull HelveticaMediumTextView txtPartying, @NonNull View txtPartyingHolder,
      @NonNull HelveticaNeueTextView txtPartyingMore, @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.comingList = comingList;
    this.groupComing = groupComing;
    this.groupPartying = groupPartying;
    this.hintView = hintView;
    this.partyingList = partyingList;
    this.refreshLayout = refreshLayout;
    this.txtComing = txtComing;
    this.txtComingHolder = txtComingHolder;
    this.txtComingMore = txtComingMore;
    this.txtPartying = txtPartying;
    this.txtPartyingHolder = txtPartyingHolder;
    this.txtPartyingMore = txtPartyingMore;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the root itself, so bind
    // always gets the layout root; a parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_discover_event, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverEventBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies the view that was not found.
    int id;
    // A break leaves this labeled block and reaches the throw below; completing every lookup
    // reaches the return instead.
    missingId: {
      id = R.id.comingList;
      // Order decides which ID is reported; for example, if txtComing and viewScroll are both
      // missing, the seventh lookup breaks first and the message names txtComing.
      RecyclerView comingList = ViewBindings.findChildViewById(rootView, id);
      if (comingList == null) {
        break missingId;
      }

      id = R.id.groupComing;
      Group groupComing = ViewBindings.findChildViewById(rootView, id);
      if (groupComing == null) {
        break missingId;
      }

      id = R.id.groupPartying;
      Group groupPartying = ViewBindings.findChildViewById(rootView, id);
      if (groupPartying == null) {
        break missingId;
      }

      id = R.id.hintView;
      HintView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.partyingList;
      RecyclerView partyingList = ViewBindings.findChildViewById(rootView, id);
      if (partyingList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtComing;
      HelveticaMediumTextView txtComing = ViewBindings.findChildViewById(rootView, id);
      if (txtComing == null) {
        break missingId;
      }

      id = R.id.txtComingHolder;
      View txtComingHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtComingHolder == null) {
        break missingId;
      }

      id = R.id.txtComingMore;
      HelveticaNeueTextView txtComingMore = ViewBindings.findChildViewById(rootView, id);
      if (txtComingMore == null) {
        break missingId;
      }

      id = R.id.txtPartying;
      HelveticaMediumTextView txtPartying = ViewBindings.findChildViewById(rootView, id);
      if (txtPartying == null) {
        break missingId;
      }

      id = R.id.txtPartyingHolder;
      View txtPartyingHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyingHolder == null) {
        break missingId;
      }

      id = R.id.txtPartyingMore;
      HelveticaNeueTextView txtPartyingMore = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyingMore == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeded; any other
      // root type throws ClassCastException.
      return new FragmentDiscoverEventBinding((ConstraintLayout) rootView, comingList, groupComing,
          groupPartying, hintView, partyingList, refreshLayout, txtComing, txtComingHolder,
          txtComingMore, txtPartying, txtPartyingHolder, txtPartyingMore, viewScroll);
    }
    // getResourceName yields the package:id/entry form, such as in.lanrelin.liveher:id/txtComing,
    // which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

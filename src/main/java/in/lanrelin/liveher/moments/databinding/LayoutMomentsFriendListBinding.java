/*
 * Wraps one inflated friend-list layout and hands out typed references to its sixteen required
 * child views, so callers avoid repeated id lookups. Both inflate overloads end in bind, which is
 * the only place an instance is built. bind resolves every child by id and either returns a fully
 * filled binding or throws, so no public field is ever null. The instance holds view references
 * only and keeps no other state. Callers inflate it, or bind an already inflated view, attach
 * getRoot(), then work through the public fields.
 */
package in.lanrelin.liveher.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.moments.R;
import in.lanrelin.liveher.widget.HintView;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

public final class LayoutMomentsFriendListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); typed as ConstraintLayout because bind casts the
   * root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutSearchRoot;

  @NonNull
  public final EasyRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativeToolbarRoot;

  @NonNull
  public final RelativeLayout relativeToolbarRoot2;

  @NonNull
  public final EasyRecyclerView rvSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAllFriends;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final View viewToolbarLine;

  /**
   * Private so that bind, which has already checked every argument against null, is the only
   * caller; the constructor does no checking of its own.
   */
  private LayoutMomentsFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull HintView hintView, @NonNull View holder,
      @NonNull ImageView imageView, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutSearch,
      @NonNull ConstraintLayout layoutSearchRoot, @NonNull EasyRecyclerView recyclerview,
      @NonNull RelativeLayout relativeToolbarRoot, @NonNull RelativeLayout relativeToolbarRoot2,
      @NonNull EasyRecyclerView rvSearch, @NonNull Toolbar toolbar, @NonNull TextView txtAllFriends,
      @NonNull TextView txtToolbarTitle, @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.hintView = hintView;
    this.holder = holder;
    this.imageView = imageView;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.layoutSearch = layoutSearch;
    this.layoutSearchRoot = layoutSearchRoot;
    this.recyclerview = recyclerview;
    this.relativeToolbarRoot = relativeToolbarRoot;
    this.relativeToolbarRoot2 = relativeToolbarRoot2;
    this.rvSearch = rvSearch;
    this.toolbar = toolbar;
    this.txtAllFriends = txtAllFriends;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewToolbarLine = viewToolbarLine;
  }

  /**
   * Returns the same root instance each time; every public field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to attach.
   */
  @NonNull
  public static LayoutMomentsFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentsFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view yet.
    View root = inflater.inflate(R.layout.layout_moments_friend_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      // Each call adds a new copy, so two calls with true put two trees into parent.
      parent.addView(root);
    }
    // Binding runs after the add, so if a required child is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only ones made by inflate. The lookup order
   * below decides which id is reported when several children are missing: if both edtSearch and
   * rvSearch are absent, only edtSearch is named.
   */
  @NonNull
  public static LayoutMomentsFriendListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edtSearch;
      // findChildViewById searches the children below rootView and returns null, rather than
      // throwing, when none has the id.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.hintView;
      HintView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchRoot;
      ConstraintLayout layoutSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchRoot == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      EasyRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.relativeToolbarRoot;
      RelativeLayout relativeToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbarRoot == null) {
        break missingId;
      }

      id = R.id.relativeToolbarRoot2;
      RelativeLayout relativeToolbarRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbarRoot2 == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      EasyRecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAllFriends;
      TextView txtAllFriends = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFriends == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbarLine;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another class fails here with
      // ClassCastException even though every child was found.
      return new LayoutMomentsFriendListBinding((ConstraintLayout) rootView, edtSearch, hintView,
          holder, imageView, imgClose, layoutContent, layoutSearch, layoutSearchRoot, recyclerview,
          relativeToolbarRoot, relativeToolbarRoot2, rvSearch, toolbar, txtAllFriends,
          txtToolbarTitle, viewToolbarLine);
    }
    // id still holds the value set before the failing lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

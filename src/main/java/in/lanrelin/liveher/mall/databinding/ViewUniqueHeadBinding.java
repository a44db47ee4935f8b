/*
 * Wraps one inflated header layout whose root is a ConstraintLayout, holding typed references to
 * its image, text and background child views. Callers either inflate the layout, which always ends
 * in bind, or hand an existing root to bind directly. bind looks each child up by ID and builds
 * the binding only when every one is present; otherwise it throws, naming the first missing ID.
 */
package in.lanrelin.liveher.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.mall.R_2;

public final class ViewUniqueHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdStatus;

  @NonNull
  public final TextView tvIdVaild;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final ImageView uniquebg;

  @NonNull
  public final View view;

  @NonNull
  public final View whiteBg;

  /**
   * Private, so instances come only from bind after every child has been found, which is what lets
   * each field be non-null.
   */
  private ViewUniqueHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout searchView, @NonNull TextView text, @NonNull TextView tvId,
      @NonNull TextView tvIdStatus, @NonNull TextView tvIdVaild, @NonNull TextView txtSearch,
      @NonNull ImageView uniquebg, @NonNull View view, @NonNull View whiteBg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.searchView = searchView;
    this.text = text;
    this.tvId = tvId;
    this.tvIdStatus = tvIdStatus;
    this.tvIdVaild = tvIdVaild;
    this.txtSearch = txtSearch;
    this.uniquebg = uniquebg;
    this.view = view;
    this.whiteBg = whiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUniqueHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUniqueHeadBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards only when attachToParent is
    // true; parent must then be non-null, or addView throws.
    View root = inflater.inflate(R_2.layout.view_unique_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUniqueHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null and the block is left
    // early, the code after it knows which ID failed.
    missingId: {
      id = R_2.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // searchView is not looked up as a child: it is the root itself, cast, so a root that is not
      // a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout searchView = (ConstraintLayout) rootView;

      id = R_2.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R_2.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R_2.id.tvIdStatus;
      TextView tvIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdStatus == null) {
        break missingId;
      }

      id = R_2.id.tvIdVaild;
      TextView tvIdVaild = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVaild == null) {
        break missingId;
      }

      id = R_2.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R_2.id.uniquebg;
      ImageView uniquebg = ViewBindings.findChildViewById(rootView, id);
      if (uniquebg == null) {
        break missingId;
      }

      id = R_2.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R_2.id.whiteBg;
      View whiteBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      return new ViewUniqueHeadBinding((ConstraintLayout) rootView, imageView, searchView, text,
          tvId, tvIdStatus, tvIdVaild, txtSearch, uniquebg, view, whiteBg);
    }
    // Turns the failing numeric ID into its resource name for the message, so a missing whiteBg is
    // reported by a name ending in id/whiteBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

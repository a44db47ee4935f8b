/*
 * Inflates a layout's views straight into a parent the caller supplies, then exposes two
 * ImageViews and a RecyclerView found under that parent. Unlike the other bindings, the root is
 * the parent itself, not a separately inflated view.
 */
package in.lanrelin.liveher.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.moments.R;

public final class ViewMomentExpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBgEnd;

  @NonNull
  public final RecyclerView rvBg;

  private ViewMomentExpBinding(@NonNull View rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBgEnd, @NonNull RecyclerView rvBg) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBgEnd = imgBgEnd;
    this.rvBg = rvBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater attaches the new children directly to parent, and bind then searches all of
   * parent's children, not only the new ones. Each call adds another set of children.
   */
  @NonNull
  public static ViewMomentExpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a message naming the argument, since the annotation alone does not stop a
    // null from being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_moment_exp, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMomentExpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBgEnd;
      ImageView imgBgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgBgEnd == null) {
        break missingId;
      }

      id = R.id.rvBg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewMomentExpBinding(rootView, imgBg, imgBgEnd, rvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_recyclrview layout: a ConstraintLayout root holding a hint view, an
 * EasyRecyclerView and a YSToolBarView2 toolbar. bind looks up these three children in that order.
 * It returns a holder only when all three exist, and otherwise throws a NullPointerException
 * naming the first absent ID. The fields are final and set once, so a binding always refers to the
 * tree it was built from.
 */
package in.lanrelin.liveher.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.lib_common.R;
import in.lanrelin.liveher.widget.HintView;
import in.lanrelin.liveher.widget.YSToolBarView2;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

public final class ActivityRecyclrviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final EasyRecyclerView recyclerview;

  @NonNull
  public final YSToolBarView2 relativeToolbarRoot;

  private ActivityRecyclrviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HintView hintView, @NonNull EasyRecyclerView recyclerview,
      @NonNull YSToolBarView2 relativeToolbarRoot) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.recyclerview = recyclerview;
    this.relativeToolbarRoot = relativeToolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclrviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclrviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root rather than the
    // parent; with attachToParent true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_recyclrview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclrviewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if both hintView and recyclerview are absent, the first check breaks with id
    // holding hintView's ID, so only hintView is named in the message.
    missingId: {
      id = R.id.hintView;
      HintView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      EasyRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.relativeToolbarRoot;
      YSToolBarView2 relativeToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbarRoot == null) {
        break missingId;
      }

      // bind needs a ConstraintLayout root; a view of any other type passes the lookups but throws
      // ClassCastException here.
      return new ActivityRecyclrviewBinding((ConstraintLayout) rootView, hintView, recyclerview,
          relativeToolbarRoot);
    }
    // The ID saved before the failed lookup becomes a resource name here, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the activity_store_list layout and gives typed access to an EasyRecyclerView, a HintView
 * and a ComposeView. inflate produces the tree and hands its root to bind. bind finds the three
 * ids under that root and only then builds the binding, so its fields are never null. A missing id
 * ends in a NullPointerException naming it.
 */
package in.lanrelin.liveher.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.mall.R_2;
import in.lanrelin.liveher.widget.HintView;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

public final class ActivityStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyRecyclerView mEasyRecyclerView;

  @NonNull
  public final HintView mHintView;

  /**
   * Typed as ComposeView, which hosts Jetpack Compose content inside this view-based layout.
   */
  @NonNull
  public final ComposeView mTopComposeView;

  private ActivityStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyRecyclerView mEasyRecyclerView, @NonNull HintView mHintView,
      @NonNull ComposeView mTopComposeView) {
    this.rootView = rootView;
    this.mEasyRecyclerView = mEasyRecyclerView;
    this.mHintView = mHintView;
    this.mTopComposeView = mTopComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root; parent only supplies its
    // layout params here.
    View root = inflater.inflate(R_2.layout.activity_store_list, parent, false);
    // attachToParent true needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if several views are absent the message names mEasyRecyclerView.
      id = R_2.id.mEasyRecyclerView;
      EasyRecyclerView mEasyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mEasyRecyclerView == null) {
        break missingId;
      }

      id = R_2.id.mHintView;
      HintView mHintView = ViewBindings.findChildViewById(rootView, id);
      if (mHintView == null) {
        break missingId;
      }

      id = R_2.id.mTopComposeView;
      ComposeView mTopComposeView = ViewBindings.findChildViewById(rootView, id);
      if (mTopComposeView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityStoreListBinding((ConstraintLayout) rootView, mEasyRecyclerView, mHintView,
          mTopComposeView);
    }
    // Entered only by a break, so a missing mHintView gives a message ending in ":id/mHintView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the activity_dress_up layout and gives typed access to its ImageView, TabLayout,
 * CatchCustomViewPager and YSToolBarView. Either inflate overload creates the view tree and hands
 * its root to bind. bind looks up the four ids under that root and stops at the first missing one
 * with a NullPointerException. The private constructor runs only after every lookup has succeeded,
 * so every public field of a binding is non-null.
 */
package in.lanrelin.liveher.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import in.lanrelin.liveher.mall.R_2;
import in.lanrelin.liveher.widget.CatchCustomViewPager;
import in.lanrelin.liveher.widget.YSToolBarView;

public final class ActivityDressUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mMenuView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final CatchCustomViewPager mViewpager;

  @NonNull
  public final YSToolBarView relativeToolbarRoot;

  private ActivityDressUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mMenuView, @NonNull TabLayout mTabLayout,
      @NonNull CatchCustomViewPager mViewpager, @NonNull YSToolBarView relativeToolbarRoot) {
    this.rootView = rootView;
    this.mMenuView = mMenuView;
    this.mTabLayout = mTabLayout;
    this.mViewpager = mViewpager;
    this.relativeToolbarRoot = relativeToolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's root rather than parent.
    // A non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R_2.layout.activity_dress_up, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the view is added before bind runs, so a failing bind leaves it in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDressUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R_2.id.mMenuView;
      ImageView mMenuView = ViewBindings.findChildViewById(rootView, id);
      if (mMenuView == null) {
        break missingId;
      }

      id = R_2.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R_2.id.mViewpager;
      CatchCustomViewPager mViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mViewpager == null) {
        break missingId;
      }

      id = R_2.id.relativeToolbarRoot;
      YSToolBarView relativeToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbarRoot == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityDressUpBinding((ConstraintLayout) rootView, mMenuView, mTabLayout,
          mViewpager, relativeToolbarRoot);
    }
    // Reached only by a break, with id holding the lookup that failed; later ids are never
    // checked, so if both the tab layout and the pager are absent the message ends in
    // ":id/mTabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

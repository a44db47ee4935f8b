/*
 * Inflates the fragment_popular layout, or wraps one already inflated, and exposes its app bar,
 * tab strip, top frame and pager as final fields so callers skip repeated lookups. Both inflate
 * overloads end in bind, which checks every required child before the private constructor runs, so
 * a returned instance never holds a null view. The root is a SmartRefreshLayout and is returned
 * both by getRoot and as mPopularSmartRefreshLayout.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.CatchCustomViewPager;

public final class FragmentPopularBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SmartRefreshLayout mPopularSmartRefreshLayout;

  @NonNull
  public final TabLayout mStickyLayoutTabLayout;

  @NonNull
  public final FrameLayout mStickyLayoutTopView;

  @NonNull
  public final CatchCustomViewPager mStickyLayoutViewPager;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup succeeded;
   * the references are stored without further checks.
   */
  private FragmentPopularBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SmartRefreshLayout mPopularSmartRefreshLayout,
      @NonNull TabLayout mStickyLayoutTabLayout, @NonNull FrameLayout mStickyLayoutTopView,
      @NonNull CatchCustomViewPager mStickyLayoutViewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mPopularSmartRefreshLayout = mPopularSmartRefreshLayout;
    this.mStickyLayoutTabLayout = mStickyLayoutTabLayout;
    this.mStickyLayoutTopView = mStickyLayoutTopView;
    this.mStickyLayoutViewPager = mStickyLayoutViewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is attached nowhere and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attaching
    // is always done by hand below. That means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root is itself the refresh layout, so this field and getRoot return the same object. A
      // root of any other type fails here with a ClassCastException after the app bar was already
      // found.
      SmartRefreshLayout mPopularSmartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mStickyLayoutTabLayout;
      TabLayout mStickyLayoutTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mStickyLayoutTabLayout == null) {
        break missingId;
      }

      id = R.id.mStickyLayoutTopView;
      FrameLayout mStickyLayoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (mStickyLayoutTopView == null) {
        break missingId;
      }

      id = R.id.mStickyLayoutViewPager;
      CatchCustomViewPager mStickyLayoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mStickyLayoutViewPager == null) {
        break missingId;
      }

      return new FragmentPopularBinding((SmartRefreshLayout) rootView, appbar,
          mPopularSmartRefreshLayout, mStickyLayoutTabLayout, mStickyLayoutTopView,
          mStickyLayoutViewPager);
    }
    // getResourceName gives the full package:type/name form, so the message names the first
    // missing view in lookup order. For example, if both appbar and the tab layout are absent,
    // appbar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

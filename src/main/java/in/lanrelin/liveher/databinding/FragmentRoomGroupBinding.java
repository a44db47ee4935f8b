/*
 * Binds the fragment_room_group layout: a TouchConstraintLayout root carrying a tab bar with its
 * pager, create-room and search icons, a task frame with its images and claim text, a theme image,
 * and the room guide group, indicator and hand text. Both inflate overloads route through bind,
 * which looks up thirteen required children one by one. It constructs the binding only when all of
 * them are found. Because every field is final and non-null, callers can use any view right after
 * inflate without checks.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.GradientStrokeTextView;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.ScrollViewPager;
import in.lanrelin.liveher.widget.TopCropImageView;
import in.lanrelin.liveher.widget.TouchConstraintLayout;
import in.lanrelin.liveher.widget.YSTransparentView2;

/**
 * Holds direct references into one inflated hierarchy. Each inflate call produces a separate tree
 * and a separate binding.
 */
public final class FragmentRoomGroupBinding implements ViewBinding {
  @NonNull
  private final TouchConstraintLayout rootView;

  @NonNull
  public final ImageView mCreateRoomIv;

  @NonNull
  public final FrameLayout mFrameTask;

  /**
   * Setting this ConstraintLayout Group's visibility applies to the views it references in the
   * layout, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group mGroupGuide;

  @NonNull
  public final ImageView mImgRoomGuideIndicator;

  @NonNull
  public final ImageView mImgTaskBg;

  @NonNull
  public final ImageView mImgTaskState;

  @NonNull
  public final ImageView mSearchView;

  @NonNull
  public final YSTransparentView2 mTabContainer;

  @NonNull
  public final TopCropImageView mThemeViewStub;

  @NonNull
  public final GradientStrokeTextView mTxtClaim;

  @NonNull
  public final HelveticaMediumTextView mTxtRoomGuideHand;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * Takes fourteen arguments in a fixed order, and bind passes them in field order. Swapping two
   * arguments of the same type, such as the ImageViews, would still compile but bind the wrong
   * views.
   */
  private FragmentRoomGroupBinding(@NonNull TouchConstraintLayout rootView,
      @NonNull ImageView mCreateRoomIv, @NonNull FrameLayout mFrameTask,
      @NonNull Group mGroupGuide, @NonNull ImageView mImgRoomGuideIndicator,
      @NonNull ImageView mImgTaskBg, @NonNull ImageView mImgTaskState,
      @NonNull ImageView mSearchView, @NonNull YSTransparentView2 mTabContainer,
      @NonNull TopCropImageView mThemeViewStub, @NonNull GradientStrokeTextView mTxtClaim,
      @NonNull HelveticaMediumTextView mTxtRoomGuideHand, @NonNull TabLayout tab,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.mCreateRoomIv = mCreateRoomIv;
    this.mFrameTask = mFrameTask;
    this.mGroupGuide = mGroupGuide;
    this.mImgRoomGuideIndicator = mImgRoomGuideIndicator;
    this.mImgTaskBg = mImgTaskBg;
    this.mImgTaskState = mImgTaskState;
    this.mSearchView = mSearchView;
    this.mTabContainer = mTabContainer;
    this.mThemeViewStub = mThemeViewStub;
    this.mTxtClaim = mTxtClaim;
    this.mTxtRoomGuideHand = mTxtRoomGuideHand;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public TouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_room_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order follows field order, and id is reassigned before each search. So the first
      // absent child is the one reported: if only mFrameTask is missing, mFrameTask is named.
      id = R.id.mCreateRoomIv;
      ImageView mCreateRoomIv = ViewBindings.findChildViewById(rootView, id);
      if (mCreateRoomIv == null) {
        break missingId;
      }

      id = R.id.mFrameTask;
      FrameLayout mFrameTask = ViewBindings.findChildViewById(rootView, id);
      if (mFrameTask == null) {
        break missingId;
      }

      id = R.id.mGroupGuide;
      Group mGroupGuide = ViewBindings.findChildViewById(rootView, id);
      if (mGroupGuide == null) {
        break missingId;
      }

      id = R.id.mImgRoomGuideIndicator;
      ImageView mImgRoomGuideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mImgRoomGuideIndicator == null) {
        break missingId;
      }

      id = R.id.mImgTaskBg;
      ImageView mImgTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (mImgTaskBg == null) {
        break missingId;
      }

      id = R.id.mImgTaskState;
      ImageView mImgTaskState = ViewBindings.findChildViewById(rootView, id);
      if (mImgTaskState == null) {
        break missingId;
      }

      id = R.id.mSearchView;
      ImageView mSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mSearchView == null) {
        break missingId;
      }

      id = R.id.mTabContainer;
      YSTransparentView2 mTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (mTabContainer == null) {
        break missingId;
      }

      id = R.id.mThemeViewStub;
      TopCropImageView mThemeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (mThemeViewStub == null) {
        break missingId;
      }

      id = R.id.mTxtClaim;
      GradientStrokeTextView mTxtClaim = ViewBindings.findChildViewById(rootView, id);
      if (mTxtClaim == null) {
        break missingId;
      }

      id = R.id.mTxtRoomGuideHand;
      HelveticaMediumTextView mTxtRoomGuideHand = ViewBindings.findChildViewById(rootView, id);
      if (mTxtRoomGuideHand == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Because the root is cast here, a view whose type is not TouchConstraintLayout fails with
      // ClassCastException even when all thirteen children were found.
      return new FragmentRoomGroupBinding((TouchConstraintLayout) rootView, mCreateRoomIv,
          mFrameTask, mGroupGuide, mImgRoomGuideIndicator, mImgTaskBg, mImgTaskState, mSearchView,
          mTabContainer, mThemeViewStub, mTxtClaim, mTxtRoomGuideHand, tab, viewPager);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

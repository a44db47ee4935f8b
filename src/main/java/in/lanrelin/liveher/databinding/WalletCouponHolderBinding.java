/*
 * Binds the wallet coupon holder layout to typed fields for its six text views and two image
 * views, so a holder can set coupon text and images without searching the tree each time. inflate
 * builds the layout and passes its root to bind. bind looks up all eight children in a fixed order
 * and either returns a fully populated binding or throws naming the first missing view. The root
 * is cast to ConstraintLayout, and that cast is what getRoot returns. Several text views use
 * custom widget types, so each ID must map to a view of exactly that class.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.DINProBoldTextView;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.MarqueBoldTextView;

public final class WalletCouponHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaMediumTextView mBonusTv;

  @NonNull
  public final HelveticaMediumTextView mCouponDescTv;

  @NonNull
  public final MarqueBoldTextView mCouponTitleTv;

  @NonNull
  public final DINProBoldTextView mCouponValTv;

  @NonNull
  public final ImageView mDecorateIv;

  @NonNull
  public final DINProBoldTextView mPercentageSignTv;

  @NonNull
  public final ImageView mSelectedIv;

  @NonNull
  public final HelveticaMediumTextView mValidityPeriodTv;

  /**
   * Only bind calls this, after every lookup succeeded, which is why all eight public fields can
   * be declared non-null and final.
   */
  private WalletCouponHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaMediumTextView mBonusTv, @NonNull HelveticaMediumTextView mCouponDescTv,
      @NonNull MarqueBoldTextView mCouponTitleTv, @NonNull DINProBoldTextView mCouponValTv,
      @NonNull ImageView mDecorateIv, @NonNull DINProBoldTextView mPercentageSignTv,
      @NonNull ImageView mSelectedIv, @NonNull HelveticaMediumTextView mValidityPeriodTv) {
    this.rootView = rootView;
    this.mBonusTv = mBonusTv;
    this.mCouponDescTv = mCouponDescTv;
    this.mCouponTitleTv = mCouponTitleTv;
    this.mCouponValTv = mCouponValTv;
    this.mDecorateIv = mDecorateIv;
    this.mPercentageSignTv = mPercentageSignTv;
    this.mSelectedIv = mSelectedIv;
    this.mValidityPeriodTv = mValidityPeriodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCouponHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating a detached view; the caller decides later where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCouponHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflated root, not the parent, comes back from inflate;
    // when attachToParent is true the view is added manually, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.wallet_coupon_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCouponHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming exactly the view that was
    // not found. For example, if mDecorateIv is missing, the five earlier lookups succeed and id
    // holds R.id.mDecorateIv when control leaves the block.
    missingId: {
      id = R.id.mBonusTv;
      HelveticaMediumTextView mBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (mBonusTv == null) {
        break missingId;
      }

      id = R.id.mCouponDescTv;
      HelveticaMediumTextView mCouponDescTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponDescTv == null) {
        break missingId;
      }

      id = R.id.mCouponTitleTv;
      // The result is typed by assignment, so a view with this ID but a different class would fail
      // with a ClassCastException here rather than producing a null.
      MarqueBoldTextView mCouponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponTitleTv == null) {
        break missingId;
      }

      id = R.id.mCouponValTv;
      DINProBoldTextView mCouponValTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponValTv == null) {
        break missingId;
      }

      id = R.id.mDecorateIv;
      ImageView mDecorateIv = ViewBindings.findChildViewById(rootView, id);
      if (mDecorateIv == null) {
        break missingId;
      }

      id = R.id.mPercentageSignTv;
      DINProBoldTextView mPercentageSignTv = ViewBindings.findChildViewById(rootView, id);
      if (mPercentageSignTv == null) {
        break missingId;
      }

      id = R.id.mSelectedIv;
      ImageView mSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (mSelectedIv == null) {
        break missingId;
      }

      id = R.id.mValidityPeriodTv;
      HelveticaMediumTextView mValidityPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (mValidityPeriodTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast fails if the layout's root
      // element is not a ConstraintLayout.
      return new WalletCouponHolderBinding((ConstraintLayout) rootView, mBonusTv, mCouponDescTv,
          mCouponTitleTv, mCouponValTv, mDecorateIv, mPercentageSignTv, mSelectedIv,
          mValidityPeriodTv);
    }
    // Converts the saved ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

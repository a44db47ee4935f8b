/*
 * Wraps one inflated item_moments_list_text layout and keeps a typed, non-null reference to each
 * of its 46 id'd child views, plus the ConstraintLayout root. Callers either call inflate, which
 * inflates the layout and hands the root to bind, or call bind directly on a root they already
 * hold, such as a recycled row view. bind resolves every id once, in a fixed order, and passes the
 * results to the private constructor, so a binding object exists only when all 46 views were
 * found. After construction every field is final, so the object holds the same views for its whole
 * life.
 */
package in.lanrelin.liveher.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.moments.R;
import in.lanrelin.liveher.moments.view.MomentListCommentView;
import in.lanrelin.liveher.moments.view.TextViewWithClick;
import in.lanrelin.liveher.widget.DINProBoldTextView;
import in.lanrelin.liveher.widget.DoubleLikeView;
import in.lanrelin.liveher.widget.FrameAvatar2View;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.TycoonView;

/**
 * Implements ViewBinding so generic code can reach the row's root through getRoot without knowing
 * this class. Instances come only from the static inflate and bind factories, because the
 * constructor is private.
 */
public final class ItemMomentsListTextBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is marked non-null because bind throws before construction if any
   * lookup returns null. Callers can therefore use these fields without null checks.
   */
  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final ImageView imgCountryFlag;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgGitfIcon;

  /**
   * Typed as FrameAvatar2View rather than ImageView, so the view under R.id.imgHead must be of
   * that class. Otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameAvatar2View imgHead;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgMomentsComment;

  @NonNull
  public final ImageView imgMomentsLike;

  /**
   * Declared as plain View, so bind accepts any view class the layout puts under this id. Callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View imgMomentsPoint;

  @NonNull
  public final ImageView imgMomentsPublic;

  @NonNull
  public final ImageView imgMomentsRepost;

  @NonNull
  public final TycoonView imgVip;

  /**
   * ivHead1, ivHead2 and ivHead3 share one type and sit side by side in the constructor. Only
   * their argument positions keep them apart, so a swap there would still compile.
   */
  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  /**
   * The same positional rule applies to ivHeadGift1 through ivHeadGift3, which are also adjacent
   * ImageView parameters.
   */
  @NonNull
  public final ImageView ivHeadGift1;

  @NonNull
  public final ImageView ivHeadGift2;

  @NonNull
  public final ImageView ivHeadGift3;

  @NonNull
  public final ConstraintLayout layoutGift;

  /**
   * Like imgMomentsPoint, this is held as plain View, so its concrete class in the layout can
   * change without touching bind's lookup.
   */
  @NonNull
  public final View layoutInfo;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final LinearLayout mEnter;

  @NonNull
  public final ImageView mEnterIcon;

  @NonNull
  public final HelveticaMediumTextView mFollow;

  @NonNull
  public final DoubleLikeView mLikeView;

  @NonNull
  public final ImageView mTopBg;

  @NonNull
  public final ImageView mTopicArrow;

  @NonNull
  public final ImageView mTopicIcon;

  @NonNull
  public final HelveticaMediumTextView mTopicName;

  @NonNull
  public final ImageView mTopicRoleView;

  @NonNull
  public final ConstraintLayout mTopicView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final HelveticaNeueTextView txtCountry;

  @NonNull
  public final HelveticaNeueTextView txtGiftFirst;

  @NonNull
  public final HelveticaMediumTextView txtGiftText;

  @NonNull
  public final HelveticaMediumTextView txtGifted;

  @NonNull
  public final DINProBoldTextView txtMomentsComment;

  @NonNull
  public final TextViewWithClick txtMomentsContent;

  @NonNull
  public final DINProBoldTextView txtMomentsLike;

  @NonNull
  public final DINProBoldTextView txtMomentsRepost;

  @NonNull
  public final HelveticaNeueTextView txtMore;

  @NonNull
  public final HelveticaMediumTextView txtName;

  @NonNull
  public final HelveticaNeueTextView txtTime;

  @NonNull
  public final MomentListCommentView viewComment;

  /**
   * Parameters arrive in the same order as the fields and as the call in bind. Many neighbours
   * share a type, such as runs of ImageView, so reordering one side without the other compiles but
   * wires the wrong views.
   */
  private ItemMomentsListTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAnim,
      @NonNull ImageView imgCountryFlag, @NonNull ImageView imgGender,
      @NonNull ImageView imgGitfIcon, @NonNull FrameAvatar2View imgHead, @NonNull ImageView imgHot,
      @NonNull ImageView imgMenu, @NonNull ImageView imgMomentsComment,
      @NonNull ImageView imgMomentsLike, @NonNull View imgMomentsPoint,
      @NonNull ImageView imgMomentsPublic, @NonNull ImageView imgMomentsRepost,
      @NonNull TycoonView imgVip, @NonNull ImageView ivHead1, @NonNull ImageView ivHead2,
      @NonNull ImageView ivHead3, @NonNull ImageView ivHeadGift1, @NonNull ImageView ivHeadGift2,
      @NonNull ImageView ivHeadGift3, @NonNull ConstraintLayout layoutGift,
      @NonNull View layoutInfo, @NonNull ConstraintLayout layoutUser, @NonNull LinearLayout mEnter,
      @NonNull ImageView mEnterIcon, @NonNull HelveticaMediumTextView mFollow,
      @NonNull DoubleLikeView mLikeView, @NonNull ImageView mTopBg, @NonNull ImageView mTopicArrow,
      @NonNull ImageView mTopicIcon, @NonNull HelveticaMediumTextView mTopicName,
      @NonNull ImageView mTopicRoleView, @NonNull ConstraintLayout mTopicView,
      @NonNull TextView tvFollow, @NonNull TextView tvOfficial,
      @NonNull HelveticaNeueTextView txtCountry, @NonNull HelveticaNeueTextView txtGiftFirst,
      @NonNull HelveticaMediumTextView txtGiftText, @NonNull HelveticaMediumTextView txtGifted,
      @NonNull DINProBoldTextView txtMomentsComment,
      @NonNull TextViewWithClick txtMomentsContent,
      @NonNull DINProBoldTextView txtMomentsLike, @NonNull DINProBoldTextView txtMomentsRepost,
      @NonNull HelveticaNeueTextView txtMore, @NonNull HelveticaMediumTextView txtName,
      @NonNull HelveticaNeueTextView txtTime, @NonNull MomentListCommentView viewComment) {
    // Each assignment only stores a view bind already resolved. No lookup or null check happens
    // here, so the constructor relies on bind for non-null arguments.
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.imgCountryFlag = imgCountryFlag;
    this.imgGender = imgGender;
    this.imgGitfIcon = imgGitfIcon;
    this.imgHead = imgHead;
    this.imgHot = imgHot;
    this.imgMenu = imgMenu;
    this.imgMomentsComment = imgMomentsComment;
    this.imgMomentsLike = imgMomentsLike;
    this.imgMomentsPoint = imgMomentsPoint;
    this.imgMomentsPublic = imgMomentsPublic;
    this.imgMomentsRepost = imgMomentsRepost;
    this.imgVip = imgVip;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHeadGift1 = ivHeadGift1;
    this.ivHeadGift2 = ivHeadGift2;
    this.ivHeadGift3 = ivHeadGift3;
    this.layoutGift = layoutGift;
    this.layoutInfo = layoutInfo;
    this.layoutUser = layoutUser;
    this.mEnter = mEnter;
    this.mEnterIcon = mEnterIcon;
    this.mFollow = mFollow;
    this.mLikeView = mLikeView;
    this.mTopBg = mTopBg;
    this.mTopicArrow = mTopicArrow;
    this.mTopicIcon = mTopicIcon;
    this.mTopicName = mTopicName;
    this.mTopicRoleView = mTopicRoleView;
    this.mTopicView = mTopicView;
    this.tvFollow = tvFollow;
    this.tvOfficial = tvOfficial;
    this.txtCountry = txtCountry;
    this.txtGiftFirst = txtGiftFirst;
    this.txtGiftText = txtGiftText;
    this.txtGifted = txtGifted;
    this.txtMomentsComment = txtMomentsComment;
    this.txtMomentsContent = txtMomentsContent;
    this.txtMomentsLike = txtMomentsLike;
    this.txtMomentsRepost = txtMomentsRepost;
    this.txtMore = txtMore;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view, which is what a caller attaches to a parent or hands to a
    // list holder.
    return rootView;
  }

  /**
   * Passes a null parent and no attach. Because the inflater gets no parent, the layout_*
   * attributes on the XML root are not turned into layout params until some container adds the
   * view.
   */
  @NonNull
  public static ItemMomentsListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. That way the inflater returns
    // the layout's own root rather than the parent, which is the view bind must search. A non-null
    // parent still supplies correct layout params.
    View root = inflater.inflate(R.layout.item_moments_list_text, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so the same missing-view and wrong-type failures apply to
    // inflated and to existing views alike.
    return bind(root);
  }

  /**
   * Works on any view hierarchy built from this layout, including one inflated earlier, and
   * performs all 46 lookups on each call. Callers that bind once per row and keep the result avoid
   * repeating that work.
   */
  @NonNull
  public static ItemMomentsListTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    // The label shares the name of the String declared after the block; Java keeps labels and
    // variables in separate namespaces. id is declared outside the block so it stays readable
    // after a break.
    missingId: {
      // id is set before each lookup, so at any break it still holds the id that just failed. That
      // is what lets the error below name the right view.
      id = R.id.imgAnim;
      // findChildViewById searches beneath rootView and returns a generic type. The assignment to
      // an ImageView local is where a wrong view class would raise a ClassCastException.
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.imgCountryFlag;
      ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.imgGender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.imgGitfIcon;
      ImageView imgGitfIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGitfIcon == null) {
        break missingId;
      }

      id = R.id.imgHead;
      FrameAvatar2View imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgHot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgMomentsComment;
      ImageView imgMomentsComment = ViewBindings.findChildViewById(rootView, id);
      if (imgMomentsComment == null) {
        break missingId;
      }

      id = R.id.imgMomentsLike;
      ImageView imgMomentsLike = ViewBindings.findChildViewById(rootView, id);
      if (imgMomentsLike == null) {
        break missingId;
      }

      id = R.id.imgMomentsPoint;
      // A plain View local, so this lookup never fails on type, only on absence.
      View imgMomentsPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgMomentsPoint == null) {
        break missingId;
      }

      id = R.id.imgMomentsPublic;
      ImageView imgMomentsPublic = ViewBindings.findChildViewById(rootView, id);
      if (imgMomentsPublic == null) {
        break missingId;
      }

      id = R.id.imgMomentsRepost;
      ImageView imgMomentsRepost = ViewBindings.findChildViewById(rootView, id);
      if (imgMomentsRepost == null) {
        break missingId;
      }

      id = R.id.imgVip;
      TycoonView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      ImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHead3;
      ImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.ivHeadGift1;
      ImageView ivHeadGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadGift1 == null) {
        break missingId;
      }

      id = R.id.ivHeadGift2;
      ImageView ivHeadGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadGift2 == null) {
        break missingId;
      }

      id = R.id.ivHeadGift3;
      ImageView ivHeadGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadGift3 == null) {
        break missingId;
      }

      id = R.id.layoutGift;
      ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      View layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.mEnter;
      LinearLayout mEnter = ViewBindings.findChildViewById(rootView, id);
      if (mEnter == null) {
        break missingId;
      }

      id = R.id.mEnterIcon;
      ImageView mEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (mEnterIcon == null) {
        break missingId;
      }

      id = R.id.mFollow;
      HelveticaMediumTextView mFollow = ViewBindings.findChildViewById(rootView, id);
      if (mFollow == null) {
        break missingId;
      }

      id = R.id.mLikeView;
      DoubleLikeView mLikeView = ViewBindings.findChildViewById(rootView, id);
      if (mLikeView == null) {
        break missingId;
      }

      id = R.id.mTopBg;
      ImageView mTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mTopBg == null) {
        break missingId;
      }

      id = R.id.mTopicArrow;
      ImageView mTopicArrow = ViewBindings.findChildViewById(rootView, id);
      if (mTopicArrow == null) {
        break missingId;
      }

      id = R.id.mTopicIcon;
      ImageView mTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (mTopicIcon == null) {
        break missingId;
      }

      id = R.id.mTopicName;
      HelveticaMediumTextView mTopicName = ViewBindings.findChildViewById(rootView, id);
      if (mTopicName == null) {
        break missingId;
      }

      id = R.id.mTopicRoleView;
      ImageView mTopicRoleView = ViewBindings.findChildViewById(rootView, id);
      if (mTopicRoleView == null) {
        break missingId;
      }

      id = R.id.mTopicView;
      ConstraintLayout mTopicView = ViewBindings.findChildViewById(rootView, id);
      if (mTopicView == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      HelveticaNeueTextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtGiftFirst;
      HelveticaNeueTextView txtGiftFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftFirst == null) {
        break missingId;
      }

      id = R.id.txtGiftText;
      HelveticaMediumTextView txtGiftText = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftText == null) {
        break missingId;
      }

      id = R.id.txtGifted;
      HelveticaMediumTextView txtGifted = ViewBindings.findChildViewById(rootView, id);
      if (txtGifted == null) {
        break missingId;
      }

      id = R.id.txtMomentsComment;
      DINProBoldTextView txtMomentsComment = ViewBindings.findChildViewById(rootView, id);
      if (txtMomentsComment == null) {
        break missingId;
      }

      id = R.id.txtMomentsContent;
      TextViewWithClick txtMomentsContent = ViewBindings.findChildViewById(rootView, id);
      if (txtMomentsContent == null) {
        break missingId;
      }

      id = R.id.txtMomentsLike;
      DINProBoldTextView txtMomentsLike = ViewBindings.findChildViewById(rootView, id);
      if (txtMomentsLike == null) {
        break missingId;
      }

      id = R.id.txtMomentsRepost;
      DINProBoldTextView txtMomentsRepost = ViewBindings.findChildViewById(rootView, id);
      if (txtMomentsRepost == null) {
        break missingId;
      }

      id = R.id.txtMore;
      HelveticaNeueTextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtName;
      HelveticaMediumTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      HelveticaNeueTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every local in the block is non-null and the
      // constructor can run.
      id = R.id.viewComment;
      MomentListCommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      // Returning from inside the labelled block means the code after the block runs only when
      // some break fired. The cast of rootView throws a ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new ItemMomentsListTextBinding((ConstraintLayout) rootView, imgAnim, imgCountryFlag,
          imgGender, imgGitfIcon, imgHead, imgHot, imgMenu, imgMomentsComment, imgMomentsLike,
          imgMomentsPoint, imgMomentsPublic, imgMomentsRepost, imgVip, ivHead1, ivHead2, ivHead3,
          ivHeadGift1, ivHeadGift2, ivHeadGift3, layoutGift, layoutInfo, layoutUser, mEnter,
          mEnterIcon, mFollow, mLikeView, mTopBg, mTopicArrow, mTopicIcon, mTopicName,
          mTopicRoleView, mTopicView, tvFollow, tvOfficial, txtCountry, txtGiftFirst, txtGiftText,
          txtGifted, txtMomentsComment, txtMomentsContent, txtMomentsLike, txtMomentsRepost, txtMore,
          txtName, txtTime, viewComment);
    }
    // Turns the failing numeric id into its resource name for the message. For example, if imgAnim
    // is found but imgCountryFlag is absent, id holds R.id.imgCountryFlag here. The name then has
    // the form package:id/imgCountryFlag, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the view's resource name, so a crash log shows
    // exactly which required id the bound hierarchy lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

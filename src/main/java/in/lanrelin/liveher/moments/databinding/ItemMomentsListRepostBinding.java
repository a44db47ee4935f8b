/*
 * Connects the item_moments_list_repost layout to typed references for 48 of its child views, plus
 * the ConstraintLayout root. The inflate methods build the layout's views and pass the root to
 * bind. bind looks up each child by id and then calls the private constructor, which stores the
 * references in public final fields. Callers get a fully populated object or an exception; there
 * is no partly bound state. Once built, the object never changes, so it can be held for as long as
 * its view tree is in use, for example by a list item holder.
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
import in.lanrelin.liveher.moments.view.LinkView;
import in.lanrelin.liveher.moments.view.MomentListCommentView;
import in.lanrelin.liveher.moments.view.TextViewWithClick;
import in.lanrelin.liveher.widget.DINProBoldTextView;
import in.lanrelin.liveher.widget.DoubleLikeView;
import in.lanrelin.liveher.widget.FrameAvatar2View;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.NineImgLayout;
import in.lanrelin.liveher.widget.TycoonView;

/**
 * Holds no logic beyond lookup and storage: each field points at a live view inside rootView.
 * Changing a view through a field changes what is on screen. Holding the binding keeps the whole
 * view tree reachable.
 */
public final class ItemMomentsListRepostBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. This is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and marked NonNull. bind proves each one non-null before the
   * constructor runs, so callers can use them without null checks.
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
   * Declared as FrameAvatar2View rather than ImageView. The typed lookup in bind therefore
   * requires the view with this id to be that class.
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
   * Typed as plain View, unlike its image-named neighbours. bind accepts any view class for this
   * id, and callers must cast if they need more.
   */
  @NonNull
  public final View imgMomentsPoint;

  @NonNull
  public final ImageView imgMomentsPublic;

  @NonNull
  public final ImageView imgMomentsRepost;

  @NonNull
  public final TycoonView imgVip;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivHeadGift1;

  @NonNull
  public final ImageView ivHeadGift2;

  @NonNull
  public final ImageView ivHeadGift3;

  @NonNull
  public final ConstraintLayout layoutGift;

  /**
   * Also typed as plain View. Only the id is checked in bind, never the class.
   */
  @NonNull
  public final View layoutInfo;

  @NonNull
  public final NineImgLayout layoutNineImg;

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

  @NonNull
  public final LinkView viewLink;

  /**
   * Private, so bind is the only way to obtain an instance. That keeps the rule that every field
   * refers to a view that was actually found. The parameters arrive in the same order as the
   * lookups in bind.
   */
  private ItemMomentsListRepostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAnim, @NonNull ImageView imgCountryFlag, @NonNull ImageView imgGender,
      @NonNull ImageView imgGitfIcon, @NonNull FrameAvatar2View imgHead, @NonNull ImageView imgHot,
      @NonNull ImageView imgMenu, @NonNull ImageView imgMomentsComment,
      @NonNull ImageView imgMomentsLike, @NonNull View imgMomentsPoint,
      @NonNull ImageView imgMomentsPublic, @NonNull ImageView imgMomentsRepost,
      @NonNull TycoonView imgVip, @NonNull ImageView ivHead1, @NonNull ImageView ivHead2,
      @NonNull ImageView ivHead3, @NonNull ImageView ivHeadGift1, @NonNull ImageView ivHeadGift2,
      @NonNull ImageView ivHeadGift3, @NonNull ConstraintLayout layoutGift,
      @NonNull View layoutInfo, @NonNull NineImgLayout layoutNineImg,
      @NonNull ConstraintLayout layoutUser, @NonNull LinearLayout mEnter,
      @NonNull ImageView mEnterIcon, @NonNull HelveticaMediumTextView mFollow,
      @NonNull DoubleLikeView mLikeView, @NonNull ImageView mTopBg,
      @NonNull ImageView mTopicArrow, @NonNull ImageView mTopicIcon,
      @NonNull HelveticaMediumTextView mTopicName, @NonNull ImageView mTopicRoleView,
      @NonNull ConstraintLayout mTopicView, @NonNull TextView tvFollow,
      @NonNull TextView tvOfficial, @NonNull HelveticaNeueTextView txtCountry,
      @NonNull HelveticaNeueTextView txtGiftFirst, @NonNull HelveticaMediumTextView txtGiftText,
      @NonNull HelveticaMediumTextView txtGifted, @NonNull DINProBoldTextView txtMomentsComment,
      @NonNull TextViewWithClick txtMomentsContent, @NonNull DINProBoldTextView txtMomentsLike,
      @NonNull DINProBoldTextView txtMomentsRepost, @NonNull HelveticaNeueTextView txtMore,
      @NonNull HelveticaMediumTextView txtName, @NonNull HelveticaNeueTextView txtTime,
      @NonNull MomentListCommentView viewComment, @NonNull LinkView viewLink) {
    // Plain reference assignment with no checks: validation has already happened in bind. Adding a
    // field means adding a parameter here, an assignment, and a lookup in bind, kept in the same
    // order.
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
    this.layoutNineImg = layoutNineImg;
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
    this.viewLink = viewLink;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to ConstraintLayout. Callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without a parent and never attached.
   * The layout root's width and height attributes get no parent to resolve against, so the caller
   * must add the root to a container itself.
   */
  @NonNull
  public static ItemMomentsListRepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ItemMomentsListRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater then returns the layout's own root rather than parent, and bind needs that
    // root. parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.item_moments_list_repost, parent, false);
    // Attaches by hand after inflation so the returned root stays the item view. A true flag with
    // a null parent fails here with NullPointerException, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. A missing view therefore throws while root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the ConstraintLayout root of this layout. Another class fails with
   * ClassCastException at the constructor call, after all lookups succeed. Lookups run in a fixed
   * order, and the first miss ends the search. For example, if imgAnim is found but imgCountryFlag
   * is not, id holds R.id.imgCountryFlag at the break, and none of the later 46 lookups run.
   */
  @NonNull
  public static ItemMomentsListRepostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Labeled block used as a single exit for every miss. id is assigned before each break, so the
    // code after the block always knows which lookup failed.
    missingId: {
      // Each step sets id before the lookup, so id always names the view being searched for. The
      // assignment must stay ahead of the lookup and the null check.
      id = R.id.imgAnim;
      // The result type is inferred from the local variable. A view that has this id but a
      // different class causes ClassCastException here, not the missing-id exception below.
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
      // Same pattern with a custom class. The declared type here must match both the layout and
      // the field type.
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
      // Looked up as View, so only presence is checked for this id, whatever class it has.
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
      // Same untyped lookup as imgMomentsPoint, matching the View-typed field.
      View layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutNineImg;
      // Typed lookup: the view with this id must be a NineImgLayout, or the assignment fails with
      // ClassCastException.
      NineImgLayout layoutNineImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutNineImg == null) {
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

      id = R.id.viewComment;
      MomentListCommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.viewLink;
      // Last lookup. Reaching the return below means all 48 ids were found, in the order listed.
      LinkView viewLink = ViewBindings.findChildViewById(rootView, id);
      if (viewLink == null) {
        break missingId;
      }

      // The cast is the only check that rootView is a ConstraintLayout. It runs after all the
      // child lookups, so a wrong root type is reported only once every child has been found.
      return new ItemMomentsListRepostBinding((ConstraintLayout) rootView, imgAnim,
          imgCountryFlag, imgGender, imgGitfIcon, imgHead, imgHot, imgMenu, imgMomentsComment,
          imgMomentsLike, imgMomentsPoint, imgMomentsPublic, imgMomentsRepost, imgVip, ivHead1,
          ivHead2, ivHead3, ivHeadGift1, ivHeadGift2, ivHeadGift3, layoutGift, layoutInfo,
          layoutNineImg, layoutUser, mEnter, mEnterIcon, mFollow, mLikeView, mTopBg, mTopicArrow,
          mTopicIcon, mTopicName, mTopicRoleView, mTopicView, tvFollow, tvOfficial, txtCountry,
          txtGiftFirst, txtGiftText, txtGifted, txtMomentsComment, txtMomentsContent,
          txtMomentsLike, txtMomentsRepost, txtMore, txtName, txtTime, viewComment, viewLink);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // that int into a readable resource name for the message, so the log names the view and not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null. Both inflate methods and direct callers of bind therefore
    // never receive a binding with missing views. The message carries only the first missing id;
    // others may also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

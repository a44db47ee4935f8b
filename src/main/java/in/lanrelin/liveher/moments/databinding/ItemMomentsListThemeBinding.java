/*
 * Connects the item_moments_list_theme layout to typed Java references, so callers reach its
 * forty-five child views without looking each one up again. An instance comes from inflate, which
 * builds the view tree from the layout and passes it to bind, or from calling bind directly on a
 * tree that was inflated elsewhere. bind finds every child by its resource ID in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that ID. All references
 * are final and are set once in the private constructor, so each inflated tree needs its own bind
 * call.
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
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing
 * this concrete class.
 */
public final class ItemMomentsListThemeBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is typed as ConstraintLayout because bind casts the root to
   * that class, and it is private, so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnim;

  /**
   * Despite its prefix, this field is a TextViewWithClick, not an ImageView, so image-view calls
   * on it will not compile.
   */
  @NonNull
  public final TextViewWithClick imgBg;

  @NonNull
  public final ImageView imgCountryFlag;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgGitfIcon;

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
   * Held only as a plain View, so just View methods are available without a cast, and the layout
   * may use any view class for this ID.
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
   * ivHead1 to ivHead3 and ivHeadGift1 to ivHeadGift3 are separate fields rather than an array, so
   * code that handles them as a group must name each one.
   */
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
   * Like imgMomentsPoint, this is typed as a plain View, so bind accepts any view class under this
   * ID.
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
  public final DINProBoldTextView txtMomentsLike;

  @NonNull
  public final DINProBoldTextView txtMomentsRepost;

  @NonNull
  public final HelveticaMediumTextView txtName;

  @NonNull
  public final HelveticaNeueTextView txtTime;

  @NonNull
  public final MomentListCommentView viewComment;

  private ItemMomentsListThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAnim,
      @NonNull TextViewWithClick imgBg, @NonNull ImageView imgCountryFlag,
      @NonNull ImageView imgGender, @NonNull ImageView imgGitfIcon,
      @NonNull FrameAvatar2View imgHead, @NonNull ImageView imgHot, @NonNull ImageView imgMenu,
      @NonNull ImageView imgMomentsComment, @NonNull ImageView imgMomentsLike,
      @NonNull View imgMomentsPoint, @NonNull ImageView imgMomentsPublic,
      @NonNull ImageView imgMomentsRepost, @NonNull TycoonView imgVip, @NonNull ImageView ivHead1,
      @NonNull ImageView ivHead2, @NonNull ImageView ivHead3, @NonNull ImageView ivHeadGift1,
      @NonNull ImageView ivHeadGift2, @NonNull ImageView ivHeadGift3,
      @NonNull ConstraintLayout layoutGift, @NonNull View layoutInfo,
      @NonNull ConstraintLayout layoutUser, @NonNull LinearLayout mEnter,
      @NonNull ImageView mEnterIcon, @NonNull HelveticaMediumTextView mFollow,
      @NonNull DoubleLikeView mLikeView, @NonNull ImageView mTopBg, @NonNull ImageView mTopicArrow,
      @NonNull ImageView mTopicIcon, @NonNull HelveticaMediumTextView mTopicName,
      @NonNull ImageView mTopicRoleView, @NonNull ConstraintLayout mTopicView,
      @NonNull TextView tvFollow, @NonNull TextView tvOfficial,
      @NonNull HelveticaNeueTextView txtCountry, @NonNull HelveticaNeueTextView txtGiftFirst,
      @NonNull HelveticaMediumTextView txtGiftText, @NonNull HelveticaMediumTextView txtGifted,
      @NonNull DINProBoldTextView txtMomentsComment, @NonNull DINProBoldTextView txtMomentsLike,
      @NonNull DINProBoldTextView txtMomentsRepost, @NonNull HelveticaMediumTextView txtName,
      @NonNull HelveticaNeueTextView txtTime, @NonNull MomentListCommentView viewComment) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.imgBg = imgBg;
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
    this.txtMomentsLike = txtMomentsLike;
    this.txtMomentsRepost = txtMomentsRepost;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.viewComment = viewComment;
  }

  /**
   * Overrides ViewBinding's View-returning method with the narrower ConstraintLayout type, so
   * callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent is available during inflation to build
   * LayoutParams for the root.
   */
  @NonNull
  public static ItemMomentsListThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly; a null parent is accepted only with false.
   */
  @NonNull
  public static ItemMomentsListThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater.inflate returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. Passing
    // the parent still lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.item_moments_list_theme, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's own top view, so the
      // same view is both added to the parent and bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything. rootView must be a ConstraintLayout whose subtree holds all
   * forty-five IDs with compatible view classes. ViewBindings.findChildViewById searches the views
   * below rootView.
   */
  @NonNull
  public static ItemMomentsListThemeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can name the
    // view that was not found.
    int id;
    // A failed lookup breaks out of this block and reaches the error code after it. The only other
    // way out is the return at its end, so reaching that code always means some lookup returned
    // null.
    missingId: {
      // Every step sets id before its lookup, in field order, and the first missing view ends the
      // search. For example, if imgAnim and imgBg are found but imgCountryFlag is not, the break
      // leaves id equal to R.id.imgCountryFlag, and later IDs are never checked even if they are
      // missing too.
      id = R.id.imgAnim;
      // The lookup result is cast to the declared local type at this assignment. If the view under
      // this ID has an incompatible class, a ClassCastException is thrown here instead of the
      // missing-view exception.
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.imgBg;
      // The view under this ID must be a TextViewWithClick or a subclass of it; an ordinary
      // TextView fails the cast.
      TextViewWithClick imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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
      // Custom types such as FrameAvatar2View, TycoonView, DoubleLikeView and
      // MomentListCommentView must match the layout's view class exactly or as a subclass, as must
      // the text view subtypes further down.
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
      // Only needs to find some View, so no cast can fail for this ID.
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

      // A ConstraintLayout is required here, and likewise for layoutUser and mTopicView. Their
      // children are still looked up from rootView, not from these containers.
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

      // Found like every other field. If this lookup fails, the exception names mLikeView even
      // when views checked earlier were bound correctly.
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

      // tvFollow is a plain TextView while mFollow above is a HelveticaMediumTextView; each ID is
      // checked only against its own declared type.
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

      // This is the last lookup. Once it succeeds, every local passed to the constructor is
      // non-null.
      id = R.id.viewComment;
      MomentListCommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a root of
      // another class fails here with a ClassCastException. The arguments must follow the
      // constructor's parameter order. Many of them share a type such as ImageView, so swapping
      // two would still compile but bind the wrong views.
      return new ItemMomentsListThemeBinding((ConstraintLayout) rootView, imgAnim, imgBg,
          imgCountryFlag, imgGender, imgGitfIcon, imgHead, imgHot, imgMenu, imgMomentsComment,
          imgMomentsLike, imgMomentsPoint, imgMomentsPublic, imgMomentsRepost, imgVip, ivHead1,
          ivHead2, ivHead3, ivHeadGift1, ivHeadGift2, ivHeadGift3, layoutGift, layoutInfo,
          layoutUser, mEnter, mEnterIcon, mFollow, mLikeView, mTopBg, mTopicArrow, mTopicIcon,
          mTopicName, mTopicRoleView, mTopicView, tvFollow, tvOfficial, txtCountry, txtGiftFirst,
          txtGiftText, txtGifted, txtMomentsComment, txtMomentsLike, txtMomentsRepost, txtName,
          txtTime, viewComment);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in
    // id/imgCountryFlag in the earlier example, so the message shows the view's name rather than a
    // number. The local reuses the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. A layout variant that lacks
    // any of these IDs makes every bind of it fail at the first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

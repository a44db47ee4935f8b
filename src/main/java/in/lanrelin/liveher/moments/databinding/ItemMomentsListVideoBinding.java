/*
 * Gives typed access to the views of the item_moments_list_video layout. Either inflate builds the
 * view tree from that layout and hands it to bind, or a caller passes an existing tree straight to
 * bind. bind looks up each required child by resource ID in a fixed order. Only when every child
 * is found does it cast the root to ConstraintLayout and pass the root and all children to the
 * private constructor, which stores them in final fields. The first missing ID stops the lookups
 * and is reported in a NullPointerException. A binding holds references only and sets no listeners
 * or data, so callers fill the views after getting it.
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
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.MomentYouTubePlayerView;

import in.lanrelin.liveher.moments.R;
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
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * found under the same root. Callers create one binding per inflated tree and reuse it instead of
 * searching by ID again.
 */
public final class ItemMomentsListVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnim;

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
   * Typed as plain View, so only View methods are available here without a cast; layoutInfo below
   * is typed the same way.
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
   * code that handles them as a set has to name each one.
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
  public final Placeholder viewHolder;

  /**
   * The declared class matters: if the view under this ID is of another class, the assignment in
   * bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MomentYouTubePlayerView viewVideo;

  /**
   * Only assigns and does no lookup or check, so the non-null guarantee of each field rests on
   * bind having found every view first. The argument order must match the call in bind, because
   * many arguments share a type, such as ImageView or HelveticaMediumTextView, and a swap would
   * still compile while binding the wrong views.
   */
  private ItemMomentsListVideoBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull MomentListCommentView viewComment, @NonNull Placeholder viewHolder,
      @NonNull MomentYouTubePlayerView viewVideo) {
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
    this.viewHolder = viewHolder;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no container to resolve
   * against and the view stays unattached; use the three-argument form when the target container
   * is known.
   */
  @NonNull
  public static ItemMomentsListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to inflate and attaches separately, because with true inflate would
    // return parent instead of the layout's root, and bind needs that root. The parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_moments_list_video, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. The root itself is not searched,
   * only its descendants, and lookups follow field order.
   */
  @NonNull
  public static ItemMomentsListVideoBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: any break jumps past the return to the error path below, so the constructor
    // is reached only when all lookups succeeded.
    missingId: {
      id = R.id.imgAnim;
      // findChildViewById searches below rootView and returns null when no view there has this ID.
      // The generic result is cast to the variable's type on assignment.
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      // Example: if imgAnim is found but imgCountryFlag is not, the break happens here with id
      // equal to R.id.imgCountryFlag, and none of the later views is searched.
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
      // Declared as View, so any view class under this ID passes this step; layoutInfo is handled
      // the same way.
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

      id = R.id.layoutNineImg;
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

      id = R.id.viewHolder;
      Placeholder viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // Last lookup: getting past it means all 49 child views exist under rootView with the
      // expected types.
      id = R.id.viewVideo;
      MomentYouTubePlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of a missing-view message.
      return new ItemMomentsListVideoBinding((ConstraintLayout) rootView, imgAnim, imgCountryFlag,
          imgGender, imgGitfIcon, imgHead, imgHot, imgMenu, imgMomentsComment, imgMomentsLike,
          imgMomentsPoint, imgMomentsPublic, imgMomentsRepost, imgVip, ivHead1, ivHead2, ivHead3,
          ivHeadGift1, ivHeadGift2, ivHeadGift3, layoutGift, layoutInfo, layoutNineImg, layoutUser,
          mEnter, mEnterIcon, mFollow, mLikeView, mTopBg, mTopicArrow, mTopicIcon, mTopicName,
          mTopicRoleView, mTopicView, tvFollow, tvOfficial, txtCountry, txtGiftFirst, txtGiftText,
          txtGifted, txtMomentsComment, txtMomentsContent, txtMomentsLike, txtMomentsRepost, txtMore,
          txtName, txtTime, viewComment, viewHolder, viewVideo);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    // This local String shares the label's name, which Java allows because labels and variables
    // are in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; any later views that may also be absent stay
    // unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

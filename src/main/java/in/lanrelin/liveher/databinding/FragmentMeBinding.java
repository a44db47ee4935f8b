/*
 * Gives typed access to the views of the fragment_me layout, so callers reach each one through a
 * field instead of looking it up by id. Every path ends in bind. The inflate overloads build the
 * tree from R.layout.fragment_me and pass its root to bind. bind looks up each id in a fixed order
 * and either constructs the object or throws on the first id it cannot find. Once built, the
 * object only stores final references to views in that tree, and no code here sets text,
 * visibility or listeners on any of them. A caller may also call bind directly on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout and every id is present.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.DINProMediumTextView;
import in.lanrelin.liveher.widget.FrameAvatar2View;
import in.lanrelin.liveher.widget.GenderAgeView2;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.HelveticaNeueBoldTextView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.ULevelView;
import in.lanrelin.liveher.widget.UnreadView;
import in.lanrelin.liveher.widget.rid.UserIdView;

/**
 * Every field below is final and set once by the private constructor. Because bind throws before
 * constructing if any lookup returns null, each public field is non-null for as long as an
 * instance exists, which is what the NonNull annotations promise to callers.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The view handed to bind, already cast to ConstraintLayout. It is private and exposed only
   * through getRoot, which is the view a caller adds to a container or returns as the inflated
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.img_me_head. The id is snake_case while the field is camelCase, so searching the
   * layout for the field name will not find it; the link exists only in bind.
   */
  @NonNull
  public final FrameAvatar2View imgMeHead;

  /**
   * Bound to R.id.img_me_my_decorations_vip_badge. It is declared as a HelveticaMediumTextView, so
   * the view with that id in the layout must be of that class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final HelveticaMediumTextView imgMeMyDecorationsVipBadge;

  @NonNull
  public final ImageView ivBubbleArrow;

  /**
   * Bound to R.id.ivDecortionsIcon, an id that does not match this field's name. Renaming either
   * side means changing the matching lookup line in bind, since nothing else ties them together.
   */
  @NonNull
  public final HelveticaMediumTextView mBadgeTv;

  @NonNull
  public final ImageView mCoinIv;

  /**
   * Bound to R.id.copy_id_view, another snake_case id behind a camelCase field.
   */
  @NonNull
  public final ImageView mCopyIdView;

  /**
   * Bound to R.id.ivDecortions. This is a different id from the one behind mBadgeTv, although the
   * two ids share a prefix.
   */
  @NonNull
  public final ImageView mDecorationsIv;

  /**
   * Bound to R.id.mDiamondIV. The upper-case ending differs from this field, and Java treats the
   * two as separate identifiers, so a rename must keep the exact spelling of the id.
   */
  @NonNull
  public final ImageView mDiamondIv;

  /**
   * A ConstraintLayout Group. Setting its visibility is applied to every view it references in the
   * layout, so showing or hiding one member on its own can be overridden when the group's
   * visibility is next applied.
   */
  @NonNull
  public final Group mEditInfoGroup;

  @NonNull
  public final TextView mEditInfoProgressTv;

  @NonNull
  public final ImageView mEditInfoRewardIv;

  @NonNull
  public final ImageView mFeedbackIv;

  @NonNull
  public final ImageView mFeedbackNaviIv;

  @NonNull
  public final ImageView mFeedbackRedDotIv;

  @NonNull
  public final HelveticaNeueTextView mFeedbackTv;

  @NonNull
  public final HelveticaMediumTextView mFlagTv;

  @NonNull
  public final HelveticaMediumTextView mFlagView;

  @NonNull
  public final GenderAgeView2 mGenderAgeView;

  /**
   * Another Group, with the same visibility rule as mEditInfoGroup. The same holds for
   * mGroupInvitation, mGroupSuperQueen and mUpdateGroup.
   */
  @NonNull
  public final Group mGroupFamily;

  @NonNull
  public final Group mGroupInvitation;

  @NonNull
  public final Group mGroupSuperQueen;

  @NonNull
  public final ImageView mImgFamilyIcon;

  @NonNull
  public final HelveticaNeueTextView mImgInvitationAward;

  @NonNull
  public final ImageView mInvitationNaviIv;

  @NonNull
  public final HelveticaNeueTextView mInvitationTv;

  @NonNull
  public final ImageView mLevelIcon;

  /**
   * A LinearLayout, so children added to it at runtime are stacked along its orientation rather
   * than placed by constraints like most views here.
   */
  @NonNull
  public final LinearLayout mLinearBannerRoot;

  @NonNull
  public final HelveticaMediumTextView mMallRechargeStarTv;

  @NonNull
  public final ImageView mMeEditIv;

  @NonNull
  public final ImageView mMeTaskIcon;

  @NonNull
  public final ImageView mMedalIcon;

  @NonNull
  public final ImageView mPageTopView;

  /**
   * One of the ConstraintLayout panels nested inside the root. It shares the root's type but is a
   * separate descendant found by id, not rootView itself.
   */
  @NonNull
  public final ConstraintLayout mPanel1View;

  @NonNull
  public final ConstraintLayout mPanel2View;

  @NonNull
  public final ConstraintLayout mPanel4View;

  @NonNull
  public final HelveticaMediumTextView mPanelTitleView;

  @NonNull
  public final ImageView mRechargeStarIcon;

  @NonNull
  public final HelveticaMediumTextView mRechargeTv;

  @NonNull
  public final ImageView mSettingIv;

  @NonNull
  public final ImageView mSettingNaviIv;

  @NonNull
  public final HelveticaNeueTextView mSettingTv;

  @NonNull
  public final ImageView mStoreIcon;

  @NonNull
  public final HelveticaMediumTextView mStoreTv;

  /**
   * The three numbered icons are separate ImageViews with ids mSuperQueenIcon1 to
   * mSuperQueenIcon3. Nothing here groups them into an array, so code that treats them alike must
   * name each one.
   */
  @NonNull
  public final ImageView mSuperQueenIcon1;

  @NonNull
  public final ImageView mSuperQueenIcon2;

  @NonNull
  public final ImageView mSuperQueenIcon3;

  @NonNull
  public final ImageView mSuperQueenIv;

  @NonNull
  public final HelveticaNeueTextView mSuperQueenTv;

  /**
   * Declared as a ConstraintLayout, so it is a container; content is changed through the views
   * inside it, not through this field.
   */
  @NonNull
  public final ConstraintLayout mTaskAwardBubbleLayout;

  @NonNull
  public final ImageView mTaskBoxIcon;

  @NonNull
  public final HelveticaMediumTextView mTaskTv;

  @NonNull
  public final HelveticaMediumTextView mTxtFamily;

  @NonNull
  public final ImageView mTycoonIcon;

  @NonNull
  public final HelveticaMediumTextView mTycoonTv;

  /**
   * An UnreadView, like mUnreadViewFamily, unMeFollowersUnread and unMeVisitorsUnread. These are
   * the only UnreadView fields, each bound to an id of the same spelling.
   */
  @NonNull
  public final UnreadView mTycoonUnreadView;

  @NonNull
  public final UnreadView mUnreadViewFamily;

  @NonNull
  public final Group mUpdateGroup;

  @NonNull
  public final TextView mUpdateTv;

  @NonNull
  public final TextView mVersionInfo;

  @NonNull
  public final TextView mVersionTv;

  /**
   * A plain View, so only View methods are available without a cast. The same applies to
   * mViewQueenBg and to every view-prefixed field at the end of the list.
   */
  @NonNull
  public final View mViewInvitationBg;

  @NonNull
  public final View mViewQueenBg;

  /**
   * A SmartRefreshLayout bound to R.id.refresh_layout. No refresh listener is registered anywhere
   * in this class, so any refresh behaviour must be wired up by whoever holds the binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound to R.id.scroll_view. As a framework ScrollView it accepts only one direct child.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as a ConstraintLayout, not a TextView, so it has no setText; any text must go to a
   * view inside it.
   */
  @NonNull
  public final ConstraintLayout tvEditProfileBubble;

  /**
   * Both coin and diamond fields use DINProMediumTextView, bound to the camelCase ids txtMeCoins
   * and txtMeDiamonds.
   */
  @NonNull
  public final DINProMediumTextView txtMeCoins;

  @NonNull
  public final DINProMediumTextView txtMeDiamonds;

  /**
   * Bound to R.id.txt_me_follower_nums. The follower, following, friend and visitor counts share
   * the HelveticaNeueBoldTextView type, while their labels are plain TextViews.
   */
  @NonNull
  public final HelveticaNeueBoldTextView txtMeFollowerNums;

  @NonNull
  public final TextView txtMeFollowers;

  @NonNull
  public final TextView txtMeFollowing;

  @NonNull
  public final HelveticaNeueBoldTextView txtMeFollowingNums;

  @NonNull
  public final HelveticaNeueBoldTextView txtMeFriendNums;

  @NonNull
  public final TextView txtMeFriends;

  /**
   * A UserIdView bound to R.id.txt_me_id. Its package is widget.rid, unlike the other custom
   * views, which come from widget.
   */
  @NonNull
  public final UserIdView txtMeId;

  @NonNull
  public final TextView txtMeName;

  @NonNull
  public final TextView txtMeVisitors;

  /**
   * Bound to R.id.txtMeVisitorsNums, a camelCase id, while its neighbours such as
   * txt_me_friend_nums are snake_case. Copying a neighbour's lookup as a template would give the
   * wrong id here.
   */
  @NonNull
  public final HelveticaNeueBoldTextView txtMeVisitorsNums;

  /**
   * A ULevelView bound to R.id.ulvMeLevel.
   */
  @NonNull
  public final ULevelView ulvMeLevel;

  @NonNull
  public final UnreadView unMeFollowersUnread;

  @NonNull
  public final UnreadView unMeVisitorsUnread;

  /**
   * From here on every field is a plain View bound to a snake_case id beginning view_. Both the Bg
   * and the BgClick variants are kept as separate fields with separate lookups.
   */
  @NonNull
  public final View viewFamilyBgClick;

  @NonNull
  public final View viewMeBadgeBgClick;

  @NonNull
  public final View viewMeFeedbackBg;

  @NonNull
  public final View viewMeFollowersBg;

  @NonNull
  public final View viewMeFollowingBg;

  @NonNull
  public final View viewMeFriendsBg;

  @NonNull
  public final View viewMeLevelBgClick;

  @NonNull
  public final View viewMeMyDecorationsVipBg;

  @NonNull
  public final View viewMeMyDecorationsVipBgClick;

  @NonNull
  public final View viewMeRechargeStarBgClick;

  @NonNull
  public final View viewMeSettingsBg;

  @NonNull
  public final View viewMeStoreBg;

  @NonNull
  public final View viewMeStoreBgClick;

  @NonNull
  public final View viewMeTaskBg;

  @NonNull
  public final View viewMeTaskBgClick;

  @NonNull
  public final View viewMeTycoonsBg;

  @NonNull
  public final View viewMeTycoonsBgClick;

  @NonNull
  public final View viewMeVisitorsBg;

  /**
   * The constructor is private, so bind is the only way to get an instance, and its null checks
   * cannot be skipped. Arguments are positional and many share a type: over twenty are plain View
   * and many are ImageView. The argument list in bind must therefore keep exactly this order,
   * because swapping two arguments of the same type still compiles and silently crosses the
   * references.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameAvatar2View imgMeHead,
      @NonNull HelveticaMediumTextView imgMeMyDecorationsVipBadge, @NonNull ImageView ivBubbleArrow,
      @NonNull HelveticaMediumTextView mBadgeTv, @NonNull ImageView mCoinIv,
      @NonNull ImageView mCopyIdView, @NonNull ImageView mDecorationsIv,
      @NonNull ImageView mDiamondIv, @NonNull Group mEditInfoGroup,
      @NonNull TextView mEditInfoProgressTv, @NonNull ImageView mEditInfoRewardIv,
      @NonNull ImageView mFeedbackIv, @NonNull ImageView mFeedbackNaviIv,
      @NonNull ImageView mFeedbackRedDotIv, @NonNull HelveticaNeueTextView mFeedbackTv,
      @NonNull HelveticaMediumTextView mFlagTv, @NonNull HelveticaMediumTextView mFlagView,
      @NonNull GenderAgeView2 mGenderAgeView, @NonNull Group mGroupFamily,
      @NonNull Group mGroupInvitation, @NonNull Group mGroupSuperQueen,
      @NonNull ImageView mImgFamilyIcon, @NonNull HelveticaNeueTextView mImgInvitationAward,
      @NonNull ImageView mInvitationNaviIv, @NonNull HelveticaNeueTextView mInvitationTv,
      @NonNull ImageView mLevelIcon, @NonNull LinearLayout mLinearBannerRoot,
      @NonNull HelveticaMediumTextView mMallRechargeStarTv, @NonNull ImageView mMeEditIv,
      @NonNull ImageView mMeTaskIcon, @NonNull ImageView mMedalIcon,
      @NonNull ImageView mPageTopView, @NonNull ConstraintLayout mPanel1View,
      @NonNull ConstraintLayout mPanel2View, @NonNull ConstraintLayout mPanel4View,
      @NonNull HelveticaMediumTextView mPanelTitleView, @NonNull ImageView mRechargeStarIcon,
      @NonNull HelveticaMediumTextView mRechargeTv, @NonNull ImageView mSettingIv,
      @NonNull ImageView mSettingNaviIv, @NonNull HelveticaNeueTextView mSettingTv,
      @NonNull ImageView mStoreIcon, @NonNull HelveticaMediumTextView mStoreTv,
      @NonNull ImageView mSuperQueenIcon1, @NonNull ImageView mSuperQueenIcon2,
      @NonNull ImageView mSuperQueenIcon3, @NonNull ImageView mSuperQueenIv,
      @NonNull HelveticaNeueTextView mSuperQueenTv,
      @NonNull ConstraintLayout mTaskAwardBubbleLayout, @NonNull ImageView mTaskBoxIcon,
      @NonNull HelveticaMediumTextView mTaskTv, @NonNull HelveticaMediumTextView mTxtFamily,
      @NonNull ImageView mTycoonIcon, @NonNull HelveticaMediumTextView mTycoonTv,
      @NonNull UnreadView mTycoonUnreadView, @NonNull UnreadView mUnreadViewFamily,
      @NonNull Group mUpdateGroup, @NonNull TextView mUpdateTv, @NonNull TextView mVersionInfo,
      @NonNull TextView mVersionTv, @NonNull View mViewInvitationBg, @NonNull View mViewQueenBg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout tvEditProfileBubble, @NonNull DINProMediumTextView txtMeCoins,
      @NonNull DINProMediumTextView txtMeDiamonds,
      @NonNull HelveticaNeueBoldTextView txtMeFollowerNums, @NonNull TextView txtMeFollowers,
      @NonNull TextView txtMeFollowing, @NonNull HelveticaNeueBoldTextView txtMeFollowingNums,
      @NonNull HelveticaNeueBoldTextView txtMeFriendNums, @NonNull TextView txtMeFriends,
      @NonNull UserIdView txtMeId, @NonNull TextView txtMeName, @NonNull TextView txtMeVisitors,
      @NonNull HelveticaNeueBoldTextView txtMeVisitorsNums, @NonNull ULevelView ulvMeLevel,
      @NonNull UnreadView unMeFollowersUnread, @NonNull UnreadView unMeVisitorsUnread,
      @NonNull View viewFamilyBgClick, @NonNull View viewMeBadgeBgClick,
      @NonNull View viewMeFeedbackBg, @NonNull View viewMeFollowersBg,
      @NonNull View viewMeFollowingBg, @NonNull View viewMeFriendsBg,
      @NonNull View viewMeLevelBgClick, @NonNull View viewMeMyDecorationsVipBg,
      @NonNull View viewMeMyDecorationsVipBgClick, @NonNull View viewMeRechargeStarBgClick,
      @NonNull View viewMeSettingsBg, @NonNull View viewMeStoreBg,
      @NonNull View viewMeStoreBgClick, @NonNull View viewMeTaskBg,
      @NonNull View viewMeTaskBgClick, @NonNull View viewMeTycoonsBg,
      @NonNull View viewMeTycoonsBgClick, @NonNull View viewMeVisitorsBg) {
    // These are straight assignments with no checks, since bind has already rejected nulls. The
    // fields refer to the live views, so holding this object keeps the whole inflated tree
    // reachable.
    this.rootView = rootView;
    this.imgMeHead = imgMeHead;
    this.imgMeMyDecorationsVipBadge = imgMeMyDecorationsVipBadge;
    this.ivBubbleArrow = ivBubbleArrow;
    this.mBadgeTv = mBadgeTv;
    this.mCoinIv = mCoinIv;
    this.mCopyIdView = mCopyIdView;
    this.mDecorationsIv = mDecorationsIv;
    this.mDiamondIv = mDiamondIv;
    this.mEditInfoGroup = mEditInfoGroup;
    this.mEditInfoProgressTv = mEditInfoProgressTv;
    this.mEditInfoRewardIv = mEditInfoRewardIv;
    this.mFeedbackIv = mFeedbackIv;
    this.mFeedbackNaviIv = mFeedbackNaviIv;
    this.mFeedbackRedDotIv = mFeedbackRedDotIv;
    this.mFeedbackTv = mFeedbackTv;
    this.mFlagTv = mFlagTv;
    this.mFlagView = mFlagView;
    this.mGenderAgeView = mGenderAgeView;
    this.mGroupFamily = mGroupFamily;
    this.mGroupInvitation = mGroupInvitation;
    this.mGroupSuperQueen = mGroupSuperQueen;
    this.mImgFamilyIcon = mImgFamilyIcon;
    this.mImgInvitationAward = mImgInvitationAward;
    this.mInvitationNaviIv = mInvitationNaviIv;
    this.mInvitationTv = mInvitationTv;
    this.mLevelIcon = mLevelIcon;
    this.mLinearBannerRoot = mLinearBannerRoot;
    this.mMallRechargeStarTv = mMallRechargeStarTv;
    this.mMeEditIv = mMeEditIv;
    this.mMeTaskIcon = mMeTaskIcon;
    this.mMedalIcon = mMedalIcon;
    this.mPageTopView = mPageTopView;
    this.mPanel1View = mPanel1View;
    this.mPanel2View = mPanel2View;
    this.mPanel4View = mPanel4View;
    this.mPanelTitleView = mPanelTitleView;
    this.mRechargeStarIcon = mRechargeStarIcon;
    this.mRechargeTv = mRechargeTv;
    this.mSettingIv = mSettingIv;
    this.mSettingNaviIv = mSettingNaviIv;
    this.mSettingTv = mSettingTv;
    this.mStoreIcon = mStoreIcon;
    this.mStoreTv = mStoreTv;
    this.mSuperQueenIcon1 = mSuperQueenIcon1;
    this.mSuperQueenIcon2 = mSuperQueenIcon2;
    this.mSuperQueenIcon3 = mSuperQueenIcon3;
    this.mSuperQueenIv = mSuperQueenIv;
    this.mSuperQueenTv = mSuperQueenTv;
    this.mTaskAwardBubbleLayout = mTaskAwardBubbleLayout;
    this.mTaskBoxIcon = mTaskBoxIcon;
    this.mTaskTv = mTaskTv;
    this.mTxtFamily = mTxtFamily;
    this.mTycoonIcon = mTycoonIcon;
    this.mTycoonTv = mTycoonTv;
    this.mTycoonUnreadView = mTycoonUnreadView;
    this.mUnreadViewFamily = mUnreadViewFamily;
    this.mUpdateGroup = mUpdateGroup;
    this.mUpdateTv = mUpdateTv;
    this.mVersionInfo = mVersionInfo;
    this.mVersionTv = mVersionTv;
    this.mViewInvitationBg = mViewInvitationBg;
    this.mViewQueenBg = mViewQueenBg;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvEditProfileBubble = tvEditProfileBubble;
    this.txtMeCoins = txtMeCoins;
    this.txtMeDiamonds = txtMeDiamonds;
    this.txtMeFollowerNums = txtMeFollowerNums;
    this.txtMeFollowers = txtMeFollowers;
    this.txtMeFollowing = txtMeFollowing;
    this.txtMeFollowingNums = txtMeFollowingNums;
    this.txtMeFriendNums = txtMeFriendNums;
    this.txtMeFriends = txtMeFriends;
    this.txtMeId = txtMeId;
    this.txtMeName = txtMeName;
    this.txtMeVisitors = txtMeVisitors;
    this.txtMeVisitorsNums = txtMeVisitorsNums;
    this.ulvMeLevel = ulvMeLevel;
    this.unMeFollowersUnread = unMeFollowersUnread;
    this.unMeVisitorsUnread = unMeVisitorsUnread;
    this.viewFamilyBgClick = viewFamilyBgClick;
    this.viewMeBadgeBgClick = viewMeBadgeBgClick;
    this.viewMeFeedbackBg = viewMeFeedbackBg;
    this.viewMeFollowersBg = viewMeFollowersBg;
    this.viewMeFollowingBg = viewMeFollowingBg;
    this.viewMeFriendsBg = viewMeFriendsBg;
    this.viewMeLevelBgClick = viewMeLevelBgClick;
    this.viewMeMyDecorationsVipBg = viewMeMyDecorationsVipBg;
    this.viewMeMyDecorationsVipBgClick = viewMeMyDecorationsVipBgClick;
    this.viewMeRechargeStarBgClick = viewMeRechargeStarBgClick;
    this.viewMeSettingsBg = viewMeSettingsBg;
    this.viewMeStoreBg = viewMeStoreBg;
    this.viewMeStoreBgClick = viewMeStoreBgClick;
    this.viewMeTaskBg = viewMeTaskBg;
    this.viewMeTaskBgClick = viewMeTaskBgClick;
    this.viewMeTycoonsBg = viewMeTycoonsBg;
    this.viewMeTycoonsBgClick = viewMeTycoonsBgClick;
    this.viewMeVisitorsBg = viewMeVisitorsBg;
  }

  /**
   * This implements ViewBinding.getRoot with a narrower ConstraintLayout return type. The
   * narrowing is valid because bind casts the root to that type before the constructor runs.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is for when no parent is available. It delegates with a null parent and no
   * attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout params for the
    // root. The root's layout_ attributes from the XML therefore take effect only once the caller
    // adds it with params of its own.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_me, using parent to resolve the root's layout params. It attaches
   * the result only when asked, then binds it, so every path goes through the same id checks in
   * bind.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, even when attachToParent is true. With true,
    // LayoutInflater returns parent instead of the new layout root, and bind would then search
    // from the parent and try to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching is done by hand after inflation, so root refers to the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If an id is missing, the exception is thrown after the tree
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required id beneath rootView and returns a binding only if all of them are
   * found. rootView must be the root of a fragment_me tree or an equivalent one, because it is
   * cast to ConstraintLayout at the end. Calling bind twice on the same tree gives two objects
   * that refer to the same views.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block serves as one shared failure exit. Every null check breaks out of it, and
    // the only normal way out is the return at its end, so the code after the block runs only when
    // some lookup failed.
    missingId: {
      // The shared id is set before each lookup and is not changed after a failed one. For
      // example, if img_me_head is found but R.id.img_me_my_decorations_vip_badge is not, the
      // break leaves id holding the latter, and the message names that id. Later lookups are never
      // attempted.
      id = R.id.img_me_head;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The generic result is cast to the declared local type on assignment, so a view of
      // the wrong class fails here with a ClassCastException, not through the null check.
      FrameAvatar2View imgMeHead = ViewBindings.findChildViewById(rootView, id);
      if (imgMeHead == null) {
        break missingId;
      }

      id = R.id.img_me_my_decorations_vip_badge;
      HelveticaMediumTextView imgMeMyDecorationsVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgMeMyDecorationsVipBadge == null) {
        break missingId;
      }

      id = R.id.ivBubbleArrow;
      ImageView ivBubbleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleArrow == null) {
        break missingId;
      }

      // The lookup uses R.id.ivDecortionsIcon, but the local is mBadgeTv. This line alone decides
      // which view the mBadgeTv field receives.
      id = R.id.ivDecortionsIcon;
      HelveticaMediumTextView mBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (mBadgeTv == null) {
        break missingId;
      }

      id = R.id.mCoinIv;
      ImageView mCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (mCoinIv == null) {
        break missingId;
      }

      id = R.id.copy_id_view;
      ImageView mCopyIdView = ViewBindings.findChildViewById(rootView, id);
      if (mCopyIdView == null) {
        break missingId;
      }

      // The lookup uses R.id.ivDecortions for mDecorationsIv. It is a separate id from the
      // ivDecortionsIcon lookup above, so the two must stay distinct in the layout.
      id = R.id.ivDecortions;
      ImageView mDecorationsIv = ViewBindings.findChildViewById(rootView, id);
      if (mDecorationsIv == null) {
        break missingId;
      }

      // The id spelling mDiamondIV, with its upper-case ending, must match the layout exactly. The
      // local and field use mDiamondIv.
      id = R.id.mDiamondIV;
      ImageView mDiamondIv = ViewBindings.findChildViewById(rootView, id);
      if (mDiamondIv == null) {
        break missingId;
      }

      // A Group is itself a View with its own id in the layout, so it is found and null-checked
      // like any other view.
      id = R.id.mEditInfoGroup;
      Group mEditInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoGroup == null) {
        break missingId;
      }

      id = R.id.mEditInfoProgressTv;
      TextView mEditInfoProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoProgressTv == null) {
        break missingId;
      }

      id = R.id.mEditInfoRewardIv;
      ImageView mEditInfoRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoRewardIv == null) {
        break missingId;
      }

      id = R.id.mFeedbackIv;
      ImageView mFeedbackIv = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackIv == null) {
        break missingId;
      }

      id = R.id.mFeedbackNaviIv;
      ImageView mFeedbackNaviIv = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackNaviIv == null) {
        break missingId;
      }

      id = R.id.mFeedbackRedDotIv;
      ImageView mFeedbackRedDotIv = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackRedDotIv == null) {
        break missingId;
      }

      id = R.id.mFeedbackTv;
      HelveticaNeueTextView mFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackTv == null) {
        break missingId;
      }

      id = R.id.mFlagTv;
      HelveticaMediumTextView mFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (mFlagTv == null) {
        break missingId;
      }

      id = R.id.mFlagView;
      HelveticaMediumTextView mFlagView = ViewBindings.findChildViewById(rootView, id);
      if (mFlagView == null) {
        break missingId;
      }

      id = R.id.mGenderAgeView;
      GenderAgeView2 mGenderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (mGenderAgeView == null) {
        break missingId;
      }

      id = R.id.mGroupFamily;
      Group mGroupFamily = ViewBindings.findChildViewById(rootView, id);
      if (mGroupFamily == null) {
        break missingId;
      }

      id = R.id.mGroupInvitation;
      Group mGroupInvitation = ViewBindings.findChildViewById(rootView, id);
      if (mGroupInvitation == null) {
        break missingId;
      }

      id = R.id.mGroupSuperQueen;
      Group mGroupSuperQueen = ViewBindings.findChildViewById(rootView, id);
      if (mGroupSuperQueen == null) {
        break missingId;
      }

      id = R.id.mImgFamilyIcon;
      ImageView mImgFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImgFamilyIcon == null) {
        break missingId;
      }

      id = R.id.mImgInvitationAward;
      HelveticaNeueTextView mImgInvitationAward = ViewBindings.findChildViewById(rootView, id);
      if (mImgInvitationAward == null) {
        break missingId;
      }

      id = R.id.mInvitationNaviIv;
      ImageView mInvitationNaviIv = ViewBindings.findChildViewById(rootView, id);
      if (mInvitationNaviIv == null) {
        break missingId;
      }

      id = R.id.mInvitationTv;
      HelveticaNeueTextView mInvitationTv = ViewBindings.findChildViewById(rootView, id);
      if (mInvitationTv == null) {
        break missingId;
      }

      id = R.id.mLevelIcon;
      ImageView mLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (mLevelIcon == null) {
        break missingId;
      }

      id = R.id.mLinearBannerRoot;
      LinearLayout mLinearBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (mLinearBannerRoot == null) {
        break missingId;
      }

      id = R.id.mMallRechargeStarTv;
      HelveticaMediumTextView mMallRechargeStarTv = ViewBindings.findChildViewById(rootView, id);
      if (mMallRechargeStarTv == null) {
        break missingId;
      }

      id = R.id.mMeEditIv;
      ImageView mMeEditIv = ViewBindings.findChildViewById(rootView, id);
      if (mMeEditIv == null) {
        break missingId;
      }

      id = R.id.mMeTaskIcon;
      ImageView mMeTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (mMeTaskIcon == null) {
        break missingId;
      }

      id = R.id.mMedalIcon;
      ImageView mMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (mMedalIcon == null) {
        break missingId;
      }

      id = R.id.mPageTopView;
      ImageView mPageTopView = ViewBindings.findChildViewById(rootView, id);
      if (mPageTopView == null) {
        break missingId;
      }

      // Each panel is a ConstraintLayout descendant found by id. If a nested panel had the same id
      // as the root, the search would still look only among descendants.
      id = R.id.mPanel1View;
      ConstraintLayout mPanel1View = ViewBindings.findChildViewById(rootView, id);
      if (mPanel1View == null) {
        break missingId;
      }

      id = R.id.mPanel2View;
      ConstraintLayout mPanel2View = ViewBindings.findChildViewById(rootView, id);
      if (mPanel2View == null) {
        break missingId;
      }

      id = R.id.mPanel4View;
      ConstraintLayout mPanel4View = ViewBindings.findChildViewById(rootView, id);
      if (mPanel4View == null) {
        break missingId;
      }

      id = R.id.mPanelTitleView;
      HelveticaMediumTextView mPanelTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mPanelTitleView == null) {
        break missingId;
      }

      id = R.id.mRechargeStarIcon;
      ImageView mRechargeStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (mRechargeStarIcon == null) {
        break missingId;
      }

      id = R.id.mRechargeTv;
      HelveticaMediumTextView mRechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (mRechargeTv == null) {
        break missingId;
      }

      id = R.id.mSettingIv;
      ImageView mSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (mSettingIv == null) {
        break missingId;
      }

      id = R.id.mSettingNaviIv;
      ImageView mSettingNaviIv = ViewBindings.findChildViewById(rootView, id);
      if (mSettingNaviIv == null) {
        break missingId;
      }

      id = R.id.mSettingTv;
      HelveticaNeueTextView mSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (mSettingTv == null) {
        break missingId;
      }

      id = R.id.mStoreIcon;
      ImageView mStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (mStoreIcon == null) {
        break missingId;
      }

      id = R.id.mStoreTv;
      HelveticaMediumTextView mStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (mStoreTv == null) {
        break missingId;
      }

      id = R.id.mSuperQueenIcon1;
      ImageView mSuperQueenIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (mSuperQueenIcon1 == null) {
        break missingId;
      }

      id = R.id.mSuperQueenIcon2;
      ImageView mSuperQueenIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (mSuperQueenIcon2 == null) {
        break missingId;
      }

      id = R.id.mSuperQueenIcon3;
      ImageView mSuperQueenIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (mSuperQueenIcon3 == null) {
        break missingId;
      }

      id = R.id.mSuperQueenIv;
      ImageView mSuperQueenIv = ViewBindings.findChildViewById(rootView, id);
      if (mSuperQueenIv == null) {
        break missingId;
      }

      id = R.id.mSuperQueenTv;
      HelveticaNeueTextView mSuperQueenTv = ViewBindings.findChildViewById(rootView, id);
      if (mSuperQueenTv == null) {
        break missingId;
      }

      // If the bubble's id is present but the view is not a ConstraintLayout, the failure is a
      // ClassCastException here, not the missing-view exception.
      id = R.id.mTaskAwardBubbleLayout;
      ConstraintLayout mTaskAwardBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTaskAwardBubbleLayout == null) {
        break missingId;
      }

      id = R.id.mTaskBoxIcon;
      ImageView mTaskBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (mTaskBoxIcon == null) {
        break missingId;
      }

      id = R.id.mTaskTv;
      HelveticaMediumTextView mTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (mTaskTv == null) {
        break missingId;
      }

      id = R.id.mTxtFamily;
      HelveticaMediumTextView mTxtFamily = ViewBindings.findChildViewById(rootView, id);
      if (mTxtFamily == null) {
        break missingId;
      }

      id = R.id.mTycoonIcon;
      ImageView mTycoonIcon = ViewBindings.findChildViewById(rootView, id);
      if (mTycoonIcon == null) {
        break missingId;
      }

      id = R.id.mTycoonTv;
      HelveticaMediumTextView mTycoonTv = ViewBindings.findChildViewById(rootView, id);
      if (mTycoonTv == null) {
        break missingId;
      }

      id = R.id.mTycoonUnreadView;
      UnreadView mTycoonUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (mTycoonUnreadView == null) {
        break missingId;
      }

      id = R.id.mUnreadViewFamily;
      UnreadView mUnreadViewFamily = ViewBindings.findChildViewById(rootView, id);
      if (mUnreadViewFamily == null) {
        break missingId;
      }

      id = R.id.mUpdateGroup;
      Group mUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (mUpdateGroup == null) {
        break missingId;
      }

      id = R.id.mUpdateTv;
      TextView mUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (mUpdateTv == null) {
        break missingId;
      }

      id = R.id.mVersionInfo;
      TextView mVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (mVersionInfo == null) {
        break missingId;
      }

      id = R.id.mVersionTv;
      TextView mVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (mVersionTv == null) {
        break missingId;
      }

      id = R.id.mViewInvitationBg;
      View mViewInvitationBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewInvitationBg == null) {
        break missingId;
      }

      id = R.id.mViewQueenBg;
      View mViewQueenBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewQueenBg == null) {
        break missingId;
      }

      // refresh_layout and scroll_view are found by searching the whole subtree, so their nesting
      // depth inside the root does not matter to the lookup.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvEditProfileBubble;
      ConstraintLayout tvEditProfileBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileBubble == null) {
        break missingId;
      }

      id = R.id.txtMeCoins;
      DINProMediumTextView txtMeCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtMeCoins == null) {
        break missingId;
      }

      id = R.id.txtMeDiamonds;
      DINProMediumTextView txtMeDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtMeDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_me_follower_nums;
      HelveticaNeueBoldTextView txtMeFollowerNums = ViewBindings.findChildViewById(rootView, id);
      if (txtMeFollowerNums == null) {
        break missingId;
      }

      id = R.id.txt_me_followers;
      TextView txtMeFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtMeFollowers == null) {
        break missingId;
      }

      id = R.id.txt_me_following;
      TextView txtMeFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtMeFollowing == null) {
        break missingId;
      }

      id = R.id.txt_me_following_nums;
      HelveticaNeueBoldTextView txtMeFollowingNums = ViewBindings.findChildViewById(rootView, id);
      if (txtMeFollowingNums == null) {
        break missingId;
      }

      id = R.id.txt_me_friend_nums;
      HelveticaNeueBoldTextView txtMeFriendNums = ViewBindings.findChildViewById(rootView, id);
      if (txtMeFriendNums == null) {
        break missingId;
      }

      id = R.id.txt_me_friends;
      TextView txtMeFriends = ViewBindings.findChildViewById(rootView, id);
      if (txtMeFriends == null) {
        break missingId;
      }

      // The view with id txt_me_id must be a UserIdView. Any other TextView under that id would
      // fail the assignment cast even though the id exists.
      id = R.id.txt_me_id;
      UserIdView txtMeId = ViewBindings.findChildViewById(rootView, id);
      if (txtMeId == null) {
        break missingId;
      }

      id = R.id.txt_me_name;
      TextView txtMeName = ViewBindings.findChildViewById(rootView, id);
      if (txtMeName == null) {
        break missingId;
      }

      id = R.id.txt_me_visitors;
      TextView txtMeVisitors = ViewBindings.findChildViewById(rootView, id);
      if (txtMeVisitors == null) {
        break missingId;
      }

      id = R.id.txtMeVisitorsNums;
      HelveticaNeueBoldTextView txtMeVisitorsNums = ViewBindings.findChildViewById(rootView, id);
      if (txtMeVisitorsNums == null) {
        break missingId;
      }

      id = R.id.ulvMeLevel;
      ULevelView ulvMeLevel = ViewBindings.findChildViewById(rootView, id);
      if (ulvMeLevel == null) {
        break missingId;
      }

      id = R.id.unMeFollowersUnread;
      UnreadView unMeFollowersUnread = ViewBindings.findChildViewById(rootView, id);
      if (unMeFollowersUnread == null) {
        break missingId;
      }

      id = R.id.unMeVisitorsUnread;
      UnreadView unMeVisitorsUnread = ViewBindings.findChildViewById(rootView, id);
      if (unMeVisitorsUnread == null) {
        break missingId;
      }

      // From here on each local is a plain View, so the assignment cast cannot fail. Only a
      // missing id can stop binding in the rest of the sequence.
      id = R.id.view_family_bg_click;
      View viewFamilyBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyBgClick == null) {
        break missingId;
      }

      id = R.id.view_me_badge_bg_click;
      View viewMeBadgeBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMeBadgeBgClick == null) {
        break missingId;
      }

      id = R.id.view_me_feedback_bg;
      View viewMeFeedbackBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeFeedbackBg == null) {
        break missingId;
      }

      id = R.id.view_me_followers_bg;
      View viewMeFollowersBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeFollowersBg == null) {
        break missingId;
      }

      id = R.id.view_me_following_bg;
      View viewMeFollowingBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeFollowingBg == null) {
        break missingId;
      }

      id = R.id.view_me_friends_bg;
      View viewMeFriendsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeFriendsBg == null) {
        break missingId;
      }

      id = R.id.view_me_level_bg_click;
      View viewMeLevelBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMeLevelBgClick == null) {
        break missingId;
      }

      id = R.id.view_me_my_decorations_vip_bg;
      View viewMeMyDecorationsVipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeMyDecorationsVipBg == null) {
        break missingId;
      }

      id = R.id.view_me_my_decorations_vip_bg_click;
      View viewMeMyDecorationsVipBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMeMyDecorationsVipBgClick == null) {
        break missingId;
      }

      id = R.id.view_me_recharge_star_bg_click;
      View viewMeRechargeStarBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMeRechargeStarBgClick == null) {
        break missingId;
      }

      id = R.id.view_me_settings_bg;
      View viewMeSettingsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeSettingsBg == null) {
        break missingId;
      }

      id = R.id.view_me_store_bg;
      View viewMeStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeStoreBg == null) {
        break missingId;
      }

      id = R.id.view_me_store_bg_click;
      View viewMeStoreBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMeStoreBgClick == null) {
        break missingId;
      }

      id = R.id.view_me_task_bg;
      View viewMeTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeTaskBg == null) {
        break missingId;
      }

      id = R.id.view_me_task_bg_click;
      View viewMeTaskBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMeTaskBgClick == null) {
        break missingId;
      }

      id = R.id.view_me_tycoons_bg;
      View viewMeTycoonsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeTycoonsBg == null) {
        break missingId;
      }

      id = R.id.view_me_tycoons_bg_click;
      View viewMeTycoonsBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMeTycoonsBgClick == null) {
        break missingId;
      }

      // This is the last check. Only after this id is found has every field been confirmed
      // non-null, and control reaches the constructor call below.
      id = R.id.view_me_visitors_bg;
      View viewMeVisitorsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeVisitorsBg == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed. If the root type is wrong and an
      // id is also missing, the missing id is reported rather than the ClassCastException. The
      // argument order here must mirror the constructor's parameter list exactly.
      return new FragmentMeBinding((ConstraintLayout) rootView, imgMeHead,
          imgMeMyDecorationsVipBadge, ivBubbleArrow, mBadgeTv, mCoinIv, mCopyIdView,
          mDecorationsIv, mDiamondIv, mEditInfoGroup, mEditInfoProgressTv, mEditInfoRewardIv,
          mFeedbackIv, mFeedbackNaviIv, mFeedbackRedDotIv, mFeedbackTv, mFlagTv, mFlagView,
          mGenderAgeView, mGroupFamily, mGroupInvitation, mGroupSuperQueen, mImgFamilyIcon,
          mImgInvitationAward, mInvitationNaviIv, mInvitationTv, mLevelIcon, mLinearBannerRoot,
          mMallRechargeStarTv, mMeEditIv, mMeTaskIcon, mMedalIcon, mPageTopView, mPanel1View,
          mPanel2View, mPanel4View, mPanelTitleView, mRechargeStarIcon, mRechargeTv, mSettingIv,
          mSettingNaviIv, mSettingTv, mStoreIcon, mStoreTv, mSuperQueenIcon1, mSuperQueenIcon2,
          mSuperQueenIcon3, mSuperQueenIv, mSuperQueenTv, mTaskAwardBubbleLayout, mTaskBoxIcon,
          mTaskTv, mTxtFamily, mTycoonIcon, mTycoonTv, mTycoonUnreadView, mUnreadViewFamily,
          mUpdateGroup, mUpdateTv, mVersionInfo, mVersionTv, mViewInvitationBg, mViewQueenBg,
          refreshLayout, scrollView, tvEditProfileBubble, txtMeCoins, txtMeDiamonds,
          txtMeFollowerNums, txtMeFollowers, txtMeFollowing, txtMeFollowingNums, txtMeFriendNums,
          txtMeFriends, txtMeId, txtMeName, txtMeVisitors, txtMeVisitorsNums, ulvMeLevel,
          unMeFollowersUnread, unMeVisitorsUnread, viewFamilyBgClick, viewMeBadgeBgClick,
          viewMeFeedbackBg, viewMeFollowersBg, viewMeFollowingBg, viewMeFriendsBg, viewMeLevelBgClick,
          viewMeMyDecorationsVipBg, viewMeMyDecorationsVipBgClick, viewMeRechargeStarBgClick,
          viewMeSettingsBg, viewMeStoreBg, viewMeStoreBgClick, viewMeTaskBg, viewMeTaskBgClick,
          viewMeTycoonsBg, viewMeTycoonsBgClick, viewMeVisitorsBg);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // in package:type/entry form, so the message shows which layout id is absent instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a thrown NullPointerException, never a null return, so callers cannot receive a
    // partly bound object. Nothing needs undoing, since no instance was built and no field was
    // assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

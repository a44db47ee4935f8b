/*
 * Gives typed, non-null access to the views of the inflated layout_room_base layout, whose root
 * must be a LiveRoomRootLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by id, wraps the included sub-layouts in their own binding classes and hands
 * everything to the private constructor. If a required view is absent, bind stops at the first one
 * in its lookup order and throws a NullPointerException naming that id, so a built instance always
 * has every field set. An instance holds no other state and never changes after construction.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import in.lanrelin.liveher.live.newroom.view.LiveRoomRootLayout;
import in.lanrelin.liveher.live.newroom.view.RoomContentLayout;
import in.lanrelin.liveher.room_broadcast.databinding.RoomRocketLaunchViewBinding;
import in.lanrelin.liveher.widget.AutoCancelSVGAView;
import in.lanrelin.liveher.widget.CustomRecyclerView;
import in.lanrelin.liveher.widget.EmojiCommonView;
import in.lanrelin.liveher.widget.GiftAnimLayout;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.RoomBgView;
import in.lanrelin.liveher.widget.RoomConquerView;
import in.lanrelin.liveher.widget.RoomLikeView;
import in.lanrelin.liveher.widget.RoomMicLayout;
import in.lanrelin.liveher.widget.RoomTransparentRecyclerView;
import in.lanrelin.liveher.widget.YSTransparentView;

/**
 * Every field is final and is filled by bind before the constructor runs, so callers can use any
 * of them without a null check and cannot swap a view out later.
 */
public final class LayoutRoomBaseBinding implements ViewBinding {
  /**
   * The same object that bind receives; it is kept private and exposed through getRoot, and is
   * also published as layoutRoomRoot.
   */
  @NonNull
  private final LiveRoomRootLayout rootView;

  @NonNull
  public final EmojiCommonView emojiView;

  @NonNull
  public final RelativeLayout frameActivityIconRoot;

  @NonNull
  public final FrameLayout frameBroadcastAnimRoot;

  @NonNull
  public final ImageView imgHi;

  @NonNull
  public final AutoCancelSVGAView imgThemeEffects;

  /**
   * Holds a nested binding rather than a view. bind finds the include's root view by id and runs
   * LayoutRoomBottomFucNewBinding.bind on it, so the include's own required children are checked
   * at the same moment.
   */
  @NonNull
  public final LayoutRoomBottomFucNewBinding includeBottomFuc;

  @NonNull
  public final LayoutRoomViewInputBinding includeInputView;

  @NonNull
  public final FrameLayout layoutGameView;

  @NonNull
  public final ConstraintLayout layoutLiveVideoTips;

  /**
   * Not looked up by id: bind sets it by casting the root itself, so it always refers to the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final LiveRoomRootLayout layoutRoomRoot;

  @NonNull
  public final RoomMicLayout layoutRoomViewMic;

  @NonNull
  public final LinearLayout linearInputRoot;

  @NonNull
  public final RecyclerView listActivityIcon;

  @NonNull
  public final RoomTransparentRecyclerView listMessage;

  @NonNull
  public final ConstraintLayout listMessageRoot;

  @NonNull
  public final LayoutRoomViewTopInfoBinding llRoomTopviewRoot;

  @NonNull
  public final View loadingBg;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ConstraintLayout mAdditionalLayout;

  /**
   * mBroadcastChannel1 to mBroadcastChannel4 share one type and differ only by id, so they are
   * told apart solely by argument position in the constructor call.
   */
  @NonNull
  public final ConstraintLayout mBroadcastChannel1;

  @NonNull
  public final ConstraintLayout mBroadcastChannel2;

  @NonNull
  public final ConstraintLayout mBroadcastChannel3;

  @NonNull
  public final ConstraintLayout mBroadcastChannel4;

  @NonNull
  public final ConstraintLayout mCommonBroadcastContainer;

  @NonNull
  public final GiftAnimLayout mFullScreenAnimContainer;

  @NonNull
  public final ConstraintLayout mGameContainer;

  @NonNull
  public final CustomRecyclerView mGatherContainer;

  @NonNull
  public final ConstraintLayout mInteractionAnimContainer;

  @NonNull
  public final RoomLikeView mLikeView;

  /**
   * Holds the ViewStub itself. Once a stub is inflated, Android removes it from the hierarchy and
   * puts the inflated layout in its place, so this field then points to a detached stub. The
   * inflated view must be taken from the stub's inflate() return value instead.
   */
  @NonNull
  public final ViewStub mNetworkErrorViewStub;

  @NonNull
  public final LinearLayout mNumberAnimContainer;

  @NonNull
  public final HelveticaNeueTextView mRealTime;

  @NonNull
  public final ConstraintLayout mReturnLastLayout;

  /**
   * A binding class from the room_broadcast package, bound like the other includes, so missing ids
   * inside it are reported by that class.
   */
  @NonNull
  public final RoomRocketLaunchViewBinding mRocketContainer;

  @NonNull
  public final RoomRocketV2LaunchViewBinding mRocketV2Container;

  @NonNull
  public final View mTimeGuideLine;

  @NonNull
  public final YSTransparentView mTransparentView;

  @NonNull
  public final RoomContentLayout rlContent;

  @NonNull
  public final RoomBgView roomBg;

  @NonNull
  public final ImageView roomBgAnim;

  @NonNull
  public final View roomBgMask;

  /**
   * subImHere, subImHereList and subNewGuid follow the same rule as mNetworkErrorViewStub: after
   * inflation they no longer sit in the hierarchy.
   */
  @NonNull
  public final ViewStub subImHere;

  @NonNull
  public final ViewStub subImHereList;

  @NonNull
  public final ViewStub subNewGuid;

  @NonNull
  public final HelveticaNeueTextView txtLiveVideoTips;

  @NonNull
  public final TextView txtNewMsg;

  @NonNull
  public final View viewLiveVideoArrow;

  @NonNull
  public final ConstraintLayout viewLiveVideoTips;

  @NonNull
  public final RoomConquerView viewRoomConquer;

  private LayoutRoomBaseBinding(@NonNull LiveRoomRootLayout rootView,
      @NonNull EmojiCommonView emojiView, @NonNull RelativeLayout frameActivityIconRoot,
      @NonNull FrameLayout frameBroadcastAnimRoot, @NonNull ImageView imgHi,
      @NonNull AutoCancelSVGAView imgThemeEffects, @NonNull LayoutRoomBottomFucNewBinding includeBottomFuc,
      @NonNull LayoutRoomViewInputBinding includeInputView, @NonNull FrameLayout layoutGameView,
      @NonNull ConstraintLayout layoutLiveVideoTips, @NonNull LiveRoomRootLayout layoutRoomRoot,
      @NonNull RoomMicLayout layoutRoomViewMic, @NonNull LinearLayout linearInputRoot,
      @NonNull RecyclerView listActivityIcon, @NonNull RoomTransparentRecyclerView listMessage,
      @NonNull ConstraintLayout listMessageRoot,
      @NonNull LayoutRoomViewTopInfoBinding llRoomTopviewRoot, @NonNull View loadingBg,
      @NonNull Group loadingGroup, @NonNull LottieAnimationView loadingView,
      @NonNull ConstraintLayout mAdditionalLayout, @NonNull ConstraintLayout mBroadcastChannel1,
      @NonNull ConstraintLayout mBroadcastChannel2, @NonNull ConstraintLayout mBroadcastChannel3,
      @NonNull ConstraintLayout mBroadcastChannel4,
      @NonNull ConstraintLayout mCommonBroadcastContainer,
      @NonNull GiftAnimLayout mFullScreenAnimContainer, @NonNull ConstraintLayout mGameContainer,
      @NonNull CustomRecyclerView mGatherContainer,
      @NonNull ConstraintLayout mInteractionAnimContainer, @NonNull RoomLikeView mLikeView,
      @NonNull ViewStub mNetworkErrorViewStub, @NonNull LinearLayout mNumberAnimContainer,
      @NonNull HelveticaNeueTextView mRealTime, @NonNull ConstraintLayout mReturnLastLayout,
      @NonNull RoomRocketLaunchViewBinding mRocketContainer,
      @NonNull RoomRocketV2LaunchViewBinding mRocketV2Container, @NonNull View mTimeGuideLine,
      @NonNull YSTransparentView mTransparentView, @NonNull RoomContentLayout rlContent,
      @NonNull RoomBgView roomBg, @NonNull ImageView roomBgAnim, @NonNull View roomBgMask,
      @NonNull ViewStub subImHere, @NonNull ViewStub subImHereList, @NonNull ViewStub subNewGuid,
      @NonNull HelveticaNeueTextView txtLiveVideoTips, @NonNull TextView txtNewMsg,
      @NonNull View viewLiveVideoArrow, @NonNull ConstraintLayout viewLiveVideoTips,
      @NonNull RoomConquerView viewRoomConquer) {
    this.rootView = rootView;
    this.emojiView = emojiView;
    this.frameActivityIconRoot = frameActivityIconRoot;
    this.frameBroadcastAnimRoot = frameBroadcastAnimRoot;
    this.imgHi = imgHi;
    this.imgThemeEffects = imgThemeEffects;
    this.includeBottomFuc = includeBottomFuc;
    this.includeInputView = includeInputView;
    this.layoutGameView = layoutGameView;
    this.layoutLiveVideoTips = layoutLiveVideoTips;
    this.layoutRoomRoot = layoutRoomRoot;
    this.layoutRoomViewMic = layoutRoomViewMic;
    this.linearInputRoot = linearInputRoot;
    this.listActivityIcon = listActivityIcon;
    this.listMessage = listMessage;
    this.listMessageRoot = listMessageRoot;
    this.llRoomTopviewRoot = llRoomTopviewRoot;
    this.loadingBg = loadingBg;
    this.loadingGroup = loadingGroup;
    this.loadingView = loadingView;
    this.mAdditionalLayout = mAdditionalLayout;
    this.mBroadcastChannel1 = mBroadcastChannel1;
    this.mBroadcastChannel2 = mBroadcastChannel2;
    this.mBroadcastChannel3 = mBroadcastChannel3;
    this.mBroadcastChannel4 = mBroadcastChannel4;
    this.mCommonBroadcastContainer = mCommonBroadcastContainer;
    this.mFullScreenAnimContainer = mFullScreenAnimContainer;
    this.mGameContainer = mGameContainer;
    this.mGatherContainer = mGatherContainer;
    this.mInteractionAnimContainer = mInteractionAnimContainer;
    this.mLikeView = mLikeView;
    this.mNetworkErrorViewStub = mNetworkErrorViewStub;
    this.mNumberAnimContainer = mNumberAnimContainer;
    this.mRealTime = mRealTime;
    this.mReturnLastLayout = mReturnLastLayout;
    this.mRocketContainer = mRocketContainer;
    this.mRocketV2Container = mRocketV2Container;
    this.mTimeGuideLine = mTimeGuideLine;
    this.mTransparentView = mTransparentView;
    this.rlContent = rlContent;
    this.roomBg = roomBg;
    this.roomBgAnim = roomBgAnim;
    this.roomBgMask = roomBgMask;
    this.subImHere = subImHere;
    this.subImHereList = subImHereList;
    this.subNewGuid = subNewGuid;
    this.txtLiveVideoTips = txtLiveVideoTips;
    this.txtNewMsg = txtNewMsg;
    this.viewLiveVideoArrow = viewLiveVideoArrow;
    this.viewLiveVideoTips = viewLiveVideoTips;
    this.viewRoomConquer = viewRoomConquer;
  }

  /**
   * Narrows the ViewBinding return type to LiveRoomRootLayout, so callers get the custom root type
   * without a cast.
   */
  @Override
  @NonNull
  public LiveRoomRootLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root element's layout_*
   * attributes against and drops them; the root is not attached anywhere.
   */
  @NonNull
  public static LayoutRoomBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand. This way the returned
   * view is the inflated root rather than the parent, and bind searches the right hierarchy. A
   * non-null parent still supplies the layout params. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static LayoutRoomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(in.lanrelin.liveher.R.layout.layout_room_base, parent, false);
    // Adding after inflation appends the root as the parent's last child, using the layout params
    // generated from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. With attachToParent true, a missing id
    // throws after the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as one inflated elsewhere, as long as every required id
   * exists below it and the root itself is a LiveRoomRootLayout.
   */
  @NonNull
  public static LayoutRoomBaseBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup fails and control breaks out of the
    // labeled block, it still names the failing view for the error message.
    int id;
    // The labeled block is the single failure exit. Each null lookup breaks here, skipping the
    // remaining lookups and the return, and falls through to the exception at the end.
    missingId: {
      id = in.lanrelin.liveher.R.id.emoji_view;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // including when rootView has no children. The generic result is cast to the declared
      // variable type, so a view of another class under this id throws ClassCastException instead
      // of taking the missing-id path.
      EmojiCommonView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.frameActivityIconRoot;
      RelativeLayout frameActivityIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameActivityIconRoot == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.frame_broadcast_anim_root;
      FrameLayout frameBroadcastAnimRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameBroadcastAnimRoot == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.imgHi;
      ImageView imgHi = ViewBindings.findChildViewById(rootView, id);
      if (imgHi == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.img_theme_effects;
      AutoCancelSVGAView imgThemeEffects = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeEffects == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.include_bottom_fuc;
      // Looked up as a plain View because only the include's root is needed here; its typed
      // children are resolved by the nested bind that follows.
      View includeBottomFuc = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomFuc == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required ids, this nested bind throws its own
      // NullPointerException naming that inner id. That happens before any of the later lookups in
      // this method run.
      LayoutRoomBottomFucNewBinding binding_includeBottomFuc = LayoutRoomBottomFucNewBinding.bind(includeBottomFuc);

      id = in.lanrelin.liveher.R.id.include_input_view;
      View includeInputView = ViewBindings.findChildViewById(rootView, id);
      if (includeInputView == null) {
        break missingId;
      }
      LayoutRoomViewInputBinding binding_includeInputView = LayoutRoomViewInputBinding.bind(includeInputView);

      id = in.lanrelin.liveher.R.id.layout_game_view;
      FrameLayout layoutGameView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameView == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.layout_live_video_tips;
      ConstraintLayout layoutLiveVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveVideoTips == null) {
        break missingId;
      }

      // Uses the root itself rather than a child, so no null check is needed. If rootView is not a
      // LiveRoomRootLayout, the cast throws here, but only once every earlier lookup has
      // succeeded, since a missing id exits first.
      LiveRoomRootLayout layoutRoomRoot = (LiveRoomRootLayout) rootView;

      id = in.lanrelin.liveher.R.id.layout_room_view_mic;
      RoomMicLayout layoutRoomViewMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomViewMic == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.linearInputRoot;
      LinearLayout linearInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearInputRoot == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.list_activity_icon;
      RecyclerView listActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (listActivityIcon == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.list_message;
      RoomTransparentRecyclerView listMessage = ViewBindings.findChildViewById(rootView, id);
      if (listMessage == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.list_message_root;
      ConstraintLayout listMessageRoot = ViewBindings.findChildViewById(rootView, id);
      if (listMessageRoot == null) {
        break missingId;
      }

      // Another include, handled like include_bottom_fuc: found as a plain View, then bound by
      // LayoutRoomViewTopInfoBinding.
      id = in.lanrelin.liveher.R.id.llRoomTopviewRoot;
      View llRoomTopviewRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoomTopviewRoot == null) {
        break missingId;
      }
      LayoutRoomViewTopInfoBinding binding_llRoomTopviewRoot = LayoutRoomViewTopInfoBinding.bind(llRoomTopviewRoot);

      id = in.lanrelin.liveher.R.id.loading_bg;
      View loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mAdditionalLayout;
      ConstraintLayout mAdditionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAdditionalLayout == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mBroadcastChannel1;
      ConstraintLayout mBroadcastChannel1 = ViewBindings.findChildViewById(rootView, id);
      if (mBroadcastChannel1 == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mBroadcastChannel2;
      ConstraintLayout mBroadcastChannel2 = ViewBindings.findChildViewById(rootView, id);
      if (mBroadcastChannel2 == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mBroadcastChannel3;
      ConstraintLayout mBroadcastChannel3 = ViewBindings.findChildViewById(rootView, id);
      if (mBroadcastChannel3 == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mBroadcastChannel4;
      ConstraintLayout mBroadcastChannel4 = ViewBindings.findChildViewById(rootView, id);
      if (mBroadcastChannel4 == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mCommonBroadcastContainer;
      ConstraintLayout mCommonBroadcastContainer = ViewBindings.findChildViewById(rootView, id);
      if (mCommonBroadcastContainer == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mFullScreenAnimContainer;
      GiftAnimLayout mFullScreenAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFullScreenAnimContainer == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mGameContainer;
      ConstraintLayout mGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (mGameContainer == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mGatherContainer;
      CustomRecyclerView mGatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (mGatherContainer == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mInteractionAnimContainer;
      ConstraintLayout mInteractionAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (mInteractionAnimContainer == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mLikeView;
      RoomLikeView mLikeView = ViewBindings.findChildViewById(rootView, id);
      if (mLikeView == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mNetworkErrorViewStub;
      // A stub is found only while it is still uninflated. Calling bind on a root whose stub was
      // already inflated no longer finds a ViewStub under this id.
      ViewStub mNetworkErrorViewStub = ViewBindings.findChildViewById(rootView, id);
      if (mNetworkErrorViewStub == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mNumberAnimContainer;
      LinearLayout mNumberAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (mNumberAnimContainer == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mRealTime;
      HelveticaNeueTextView mRealTime = ViewBindings.findChildViewById(rootView, id);
      if (mRealTime == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mReturnLastLayout;
      ConstraintLayout mReturnLastLayout = ViewBindings.findChildViewById(rootView, id);
      if (mReturnLastLayout == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mRocketContainer;
      View mRocketContainer = ViewBindings.findChildViewById(rootView, id);
      if (mRocketContainer == null) {
        break missingId;
      }
      // The rocket includes are bound in the same order they appear, so an inner missing id in
      // mRocketContainer is reported before anything about mRocketV2Container is checked.
      RoomRocketLaunchViewBinding binding_mRocketContainer = RoomRocketLaunchViewBinding.bind(mRocketContainer);

      id = in.lanrelin.liveher.R.id.mRocketV2Container;
      View mRocketV2Container = ViewBindings.findChildViewById(rootView, id);
      if (mRocketV2Container == null) {
        break missingId;
      }
      RoomRocketV2LaunchViewBinding binding_mRocketV2Container = RoomRocketV2LaunchViewBinding.bind(mRocketV2Container);

      id = in.lanrelin.liveher.R.id.mTimeGuideLine;
      View mTimeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (mTimeGuideLine == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.mTransparentView;
      YSTransparentView mTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (mTransparentView == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.rl_content;
      RoomContentLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.room_bg;
      RoomBgView roomBg = ViewBindings.findChildViewById(rootView, id);
      if (roomBg == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.room_bg_anim;
      ImageView roomBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (roomBgAnim == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.room_bg_mask;
      View roomBgMask = ViewBindings.findChildViewById(rootView, id);
      if (roomBgMask == null) {
        break missingId;
      }

      // Same rule as mNetworkErrorViewStub: binding a root after this stub has been inflated does
      // not find it here.
      id = in.lanrelin.liveher.R.id.sub_im_here;
      ViewStub subImHere = ViewBindings.findChildViewById(rootView, id);
      if (subImHere == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.sub_im_here_list;
      ViewStub subImHereList = ViewBindings.findChildViewById(rootView, id);
      if (subImHereList == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.sub_new_guid;
      ViewStub subNewGuid = ViewBindings.findChildViewById(rootView, id);
      if (subNewGuid == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.txt_live_video_tips;
      HelveticaNeueTextView txtLiveVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveVideoTips == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.txt_new_msg;
      TextView txtNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNewMsg == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.view_live_video_arrow;
      View viewLiveVideoArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveVideoArrow == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.view_live_video_tips;
      ConstraintLayout viewLiveVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveVideoTips == null) {
        break missingId;
      }

      id = in.lanrelin.liveher.R.id.view_room_conquer;
      RoomConquerView viewRoomConquer = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomConquer == null) {
        break missingId;
      }

      // All lookups have succeeded. rootView is cast again for the first argument, and
      // layoutRoomRoot holds the earlier cast of the same root, so both fields point to one
      // object. The arguments must stay in constructor order: many share a type, such as the
      // ConstraintLayout channels, and a swap would still compile but wire fields to the wrong
      // views.
      return new LayoutRoomBaseBinding((LiveRoomRootLayout) rootView, emojiView,
          frameActivityIconRoot, frameBroadcastAnimRoot, imgHi, imgThemeEffects,
          binding_includeBottomFuc, binding_includeInputView, layoutGameView, layoutLiveVideoTips,
          layoutRoomRoot, layoutRoomViewMic, linearInputRoot, listActivityIcon, listMessage,
          listMessageRoot, binding_llRoomTopviewRoot, loadingBg, loadingGroup, loadingView,
          mAdditionalLayout, mBroadcastChannel1, mBroadcastChannel2, mBroadcastChannel3,
          mBroadcastChannel4, mCommonBroadcastContainer, mFullScreenAnimContainer, mGameContainer,
          mGatherContainer, mInteractionAnimContainer, mLikeView, mNetworkErrorViewStub,
          mNumberAnimContainer, mRealTime, mReturnLastLayout, binding_mRocketContainer,
          binding_mRocketV2Container, mTimeGuideLine, mTransparentView, rlContent, roomBg,
          roomBgAnim, roomBgMask, subImHere, subImHereList, subNewGuid, txtLiveVideoTips, txtNewMsg,
          viewLiveVideoArrow, viewLiveVideoTips, viewRoomConquer);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // in package:type/entry form, so the message says which view is absent. For example, if every
    // id up to loading_group is present but loading_view is not, id still holds R.id.loading_view
    // when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than building a binding with a null field keeps the @NonNull contract
    // of the fields. When several views are absent, only the first one in lookup order is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

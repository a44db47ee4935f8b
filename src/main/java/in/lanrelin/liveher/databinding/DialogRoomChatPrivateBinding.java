/*
 * Wraps the private room chat dialog layout so callers reach each of its views through a typed
 * final field instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.dialog_room_chat_private and hands the root to bind. bind finds every required child by
 * id, in a fixed order, and passes them all to the private constructor. A binding therefore exists
 * only when every view is present; the first absent id stops bind with a NullPointerException
 * naming that id. All fields are final and set once, so an instance holds the same view objects
 * for its lifetime.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.AutoCancelSVGAView;
import in.lanrelin.liveher.widget.ChapeauTextView;
import in.lanrelin.liveher.widget.DINRegularTextView;
import in.lanrelin.liveher.widget.EmojiCommonView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.QuickInteractionView;
import in.lanrelin.liveher.widget.UserInfoChatCard;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot without knowing the
 * concrete layout type.
 */
public final class DialogRoomChatPrivateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as viewRoot, because bind
   * casts the passed root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final ImageView btnPic;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSendGift;

  @NonNull
  public final ImageView btnSendGift1;

  @NonNull
  public final HelveticaNeueTextView btnVoice;

  @NonNull
  public final ImageView btnVoiceOrText;

  @NonNull
  public final ChapeauTextView chatAddfriendTv;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the views it references in
   * the layout, not just itself.
   */
  @NonNull
  public final Group chatInterceptTips;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EmojiCommonView emojiView;

  @NonNull
  public final EmoticonsEditText etChat;

  /**
   * Typed as ImageView despite the fl prefix, so only ImageView calls are available on it without
   * a cast.
   */
  @NonNull
  public final ImageView flInRoom;

  @NonNull
  public final Group groupChatGiftAnim;

  @NonNull
  public final ImageView imgChatBg;

  @NonNull
  public final ImageView imgChatGiftAnimClose;

  @NonNull
  public final ImageView imgChatGiftAnimWebp;

  @NonNull
  public final ImageView imgIntercept;

  @NonNull
  public final ConstraintLayout inputRootView;

  /**
   * Typed as TextView despite the iv prefix; the same holds for ivMenu below.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivExpend;

  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final FrameLayout mFrameVoice;

  @NonNull
  public final ImageView mImgCamera;

  /**
   * A ConstraintLayout Placeholder, which can take the position of another view in the same layout
   * when given that view's id.
   */
  @NonNull
  public final Placeholder mPlaceholder2;

  /**
   * The animation players here (this AnimView, quickInteractionAnim, the SVGA views and the Lottie
   * loadingView) are separate fields of different library types, and bind requires every one of
   * them to exist in the layout.
   */
  @NonNull
  public final AnimView mp4ChatGiftAnim;

  @NonNull
  public final QuickInteractionView quickInteraction;

  @NonNull
  public final AnimView quickInteractionAnim;

  @NonNull
  public final AutoCancelSVGAView quickInteractionSvga;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout relativeChatAddfriendRoot;

  @NonNull
  public final SVGAImageView svgaChatGiftAnimSvga;

  /**
   * Declared as plain View, so any call specific to a subtype needs a cast.
   */
  @NonNull
  public final View txtChatAddfriend;

  @NonNull
  public final DINRegularTextView txtChatInterceptTips;

  @NonNull
  public final TextView txtToName;

  @NonNull
  public final UserInfoChatCard userCard;

  @NonNull
  public final View viewChatGiftAnimBg;

  @NonNull
  public final View viewChatInterceptTriangle;

  /**
   * Not looked up by id; bind fills it with the root view itself, so it duplicates getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final View viewTop;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null; the
   * constructor only stores them and checks nothing.
   */
  private DialogRoomChatPrivateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFace,
      @NonNull ImageView btnPic, @NonNull ImageView btnSend, @NonNull ImageView btnSendGift,
      @NonNull ImageView btnSendGift1, @NonNull HelveticaNeueTextView btnVoice,
      @NonNull ImageView btnVoiceOrText, @NonNull ChapeauTextView chatAddfriendTv,
      @NonNull Group chatInterceptTips, @NonNull ConstraintLayout clContent,
      @NonNull EmojiCommonView emojiView, @NonNull EmoticonsEditText etChat,
      @NonNull ImageView flInRoom, @NonNull Group groupChatGiftAnim, @NonNull ImageView imgChatBg,
      @NonNull ImageView imgChatGiftAnimClose, @NonNull ImageView imgChatGiftAnimWebp,
      @NonNull ImageView imgIntercept, @NonNull ConstraintLayout inputRootView,
      @NonNull TextView ivBack, @NonNull ImageView ivExpend, @NonNull TextView ivMenu,
      @NonNull LottieAnimationView loadingView, @NonNull FrameLayout mFrameVoice,
      @NonNull ImageView mImgCamera, @NonNull Placeholder mPlaceholder2,
      @NonNull AnimView mp4ChatGiftAnim, @NonNull QuickInteractionView quickInteraction,
      @NonNull AnimView quickInteractionAnim, @NonNull AutoCancelSVGAView quickInteractionSvga,
      @NonNull EasyRecyclerView recyclerView, @NonNull ConstraintLayout relativeChatAddfriendRoot,
      @NonNull SVGAImageView svgaChatGiftAnimSvga, @NonNull View txtChatAddfriend,
      @NonNull DINRegularTextView txtChatInterceptTips, @NonNull TextView txtToName,
      @NonNull UserInfoChatCard userCard, @NonNull View viewChatGiftAnimBg,
      @NonNull View viewChatInterceptTriangle, @NonNull ConstraintLayout viewRoot,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.btnPic = btnPic;
    this.btnSend = btnSend;
    this.btnSendGift = btnSendGift;
    this.btnSendGift1 = btnSendGift1;
    this.btnVoice = btnVoice;
    this.btnVoiceOrText = btnVoiceOrText;
    this.chatAddfriendTv = chatAddfriendTv;
    this.chatInterceptTips = chatInterceptTips;
    this.clContent = clContent;
    this.emojiView = emojiView;
    this.etChat = etChat;
    this.flInRoom = flInRoom;
    this.groupChatGiftAnim = groupChatGiftAnim;
    this.imgChatBg = imgChatBg;
    this.imgChatGiftAnimClose = imgChatGiftAnimClose;
    this.imgChatGiftAnimWebp = imgChatGiftAnimWebp;
    this.imgIntercept = imgIntercept;
    this.inputRootView = inputRootView;
    this.ivBack = ivBack;
    this.ivExpend = ivExpend;
    this.ivMenu = ivMenu;
    this.loadingView = loadingView;
    this.mFrameVoice = mFrameVoice;
    this.mImgCamera = mImgCamera;
    this.mPlaceholder2 = mPlaceholder2;
    this.mp4ChatGiftAnim = mp4ChatGiftAnim;
    this.quickInteraction = quickInteraction;
    this.quickInteractionAnim = quickInteractionAnim;
    this.quickInteractionSvga = quickInteractionSvga;
    this.recyclerView = recyclerView;
    this.relativeChatAddfriendRoot = relativeChatAddfriendRoot;
    this.svgaChatGiftAnimSvga = svgaChatGiftAnimSvga;
    this.txtChatAddfriend = txtChatAddfriend;
    this.txtChatInterceptTips = txtChatInterceptTips;
    this.txtToName = txtToName;
    this.userCard = userCard;
    this.viewChatGiftAnimBg = viewChatGiftAnimBg;
    this.viewChatInterceptTriangle = viewChatInterceptTriangle;
    this.viewRoot = viewRoot;
    this.viewTop = viewTop;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout, so it is the top of the
   * inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a window or view.
   */
  @NonNull
  public static DialogRoomChatPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the tree is already inflated.
   */
  @NonNull
  public static DialogRoomChatPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but always false
    // for attaching. Attaching, if asked, happens in the next step instead, which keeps the
    // inflater returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_room_chat_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, for example one from setContentView. rootView must be a
   * ConstraintLayout, or the casts near the end throw ClassCastException, and it must contain
   * every id looked up below.
   */
  @NonNull
  public static DialogRoomChatPrivateBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when a lookup fails and the block is left, it
    // still names the view that was missing.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; only a fully
    // successful pass reaches the return inside it.
    missingId: {
      // Each lookup searches the descendants of rootView for the id and casts the result to the
      // declared local type; a view of the wrong type fails here with ClassCastException rather
      // than yielding null.
      id = R.id.btn_face;
      ImageView btnFace = ViewBindings.findChildViewById(rootView, id);
      // If btn_face is absent the remaining lookups are skipped; for example, a layout lacking
      // both btn_face and btn_pic reports only btn_face.
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_pic;
      ImageView btnPic = ViewBindings.findChildViewById(rootView, id);
      if (btnPic == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_gift;
      ImageView btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.btn_send_gift1;
      ImageView btnSendGift1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift1 == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      HelveticaNeueTextView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_voice_or_text;
      ImageView btnVoiceOrText = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceOrText == null) {
        break missingId;
      }

      id = R.id.chat_addfriend_tv;
      ChapeauTextView chatAddfriendTv = ViewBindings.findChildViewById(rootView, id);
      if (chatAddfriendTv == null) {
        break missingId;
      }

      // A Group is found like any other child because it is itself a view in the layout.
      id = R.id.chat_intercept_tips;
      Group chatInterceptTips = ViewBindings.findChildViewById(rootView, id);
      if (chatInterceptTips == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.emoji_view;
      EmojiCommonView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EmoticonsEditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.fl_in_room;
      ImageView flInRoom = ViewBindings.findChildViewById(rootView, id);
      if (flInRoom == null) {
        break missingId;
      }

      id = R.id.group_chat_gift_anim;
      Group groupChatGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (groupChatGiftAnim == null) {
        break missingId;
      }

      id = R.id.img_chat_bg;
      ImageView imgChatBg = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBg == null) {
        break missingId;
      }

      id = R.id.img_chat_gift_anim_close;
      ImageView imgChatGiftAnimClose = ViewBindings.findChildViewById(rootView, id);
      if (imgChatGiftAnimClose == null) {
        break missingId;
      }

      id = R.id.img_chat_gift_anim_webp;
      ImageView imgChatGiftAnimWebp = ViewBindings.findChildViewById(rootView, id);
      if (imgChatGiftAnimWebp == null) {
        break missingId;
      }

      id = R.id.img_intercept;
      ImageView imgIntercept = ViewBindings.findChildViewById(rootView, id);
      if (imgIntercept == null) {
        break missingId;
      }

      id = R.id.input_root_view;
      ConstraintLayout inputRootView = ViewBindings.findChildViewById(rootView, id);
      if (inputRootView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExpend;
      ImageView ivExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivExpend == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      TextView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.m_frame_voice;
      FrameLayout mFrameVoice = ViewBindings.findChildViewById(rootView, id);
      if (mFrameVoice == null) {
        break missingId;
      }

      id = R.id.m_img_camera;
      ImageView mImgCamera = ViewBindings.findChildViewById(rootView, id);
      if (mImgCamera == null) {
        break missingId;
      }

      id = R.id.mPlaceholder2;
      Placeholder mPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (mPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.mp4_chat_gift_anim;
      AnimView mp4ChatGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (mp4ChatGiftAnim == null) {
        break missingId;
      }

      id = R.id.quick_interaction;
      QuickInteractionView quickInteraction = ViewBindings.findChildViewById(rootView, id);
      if (quickInteraction == null) {
        break missingId;
      }

      id = R.id.quick_interaction_anim;
      AnimView quickInteractionAnim = ViewBindings.findChildViewById(rootView, id);
      if (quickInteractionAnim == null) {
        break missingId;
      }

      id = R.id.quick_interaction_svga;
      AutoCancelSVGAView quickInteractionSvga = ViewBindings.findChildViewById(rootView, id);
      if (quickInteractionSvga == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_chat_addfriend_root;
      ConstraintLayout relativeChatAddfriendRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeChatAddfriendRoot == null) {
        break missingId;
      }

      id = R.id.svga_chat_gift_anim_svga;
      SVGAImageView svgaChatGiftAnimSvga = ViewBindings.findChildViewById(rootView, id);
      if (svgaChatGiftAnimSvga == null) {
        break missingId;
      }

      id = R.id.txt_chat_addfriend;
      View txtChatAddfriend = ViewBindings.findChildViewById(rootView, id);
      if (txtChatAddfriend == null) {
        break missingId;
      }

      id = R.id.txt_chat_intercept_tips;
      DINRegularTextView txtChatInterceptTips = ViewBindings.findChildViewById(rootView, id);
      if (txtChatInterceptTips == null) {
        break missingId;
      }

      id = R.id.txt_to_name;
      TextView txtToName = ViewBindings.findChildViewById(rootView, id);
      if (txtToName == null) {
        break missingId;
      }

      id = R.id.user_card;
      UserInfoChatCard userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.view_chat_gift_anim_bg;
      View viewChatGiftAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (viewChatGiftAnimBg == null) {
        break missingId;
      }

      id = R.id.view_chat_intercept_triangle;
      View viewChatInterceptTriangle = ViewBindings.findChildViewById(rootView, id);
      if (viewChatInterceptTriangle == null) {
        break missingId;
      }

      // The root view itself is the view_root layout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The viewRoot assignment above needs no null check: the cast either succeeds or throws, so
      // it never leaves the block through the missing-id path.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the constructor's non-null contract holds.
      // The argument order must match the constructor's parameter list exactly, since many
      // neighbours share a type and a swap would still compile.
      return new DialogRoomChatPrivateBinding((ConstraintLayout) rootView, btnFace, btnPic, btnSend,
          btnSendGift, btnSendGift1, btnVoice, btnVoiceOrText, chatAddfriendTv, chatInterceptTips,
          clContent, emojiView, etChat, flInRoom, groupChatGiftAnim, imgChatBg, imgChatGiftAnimClose,
          imgChatGiftAnimWebp, imgIntercept, inputRootView, ivBack, ivExpend, ivMenu, loadingView,
          mFrameVoice, mImgCamera, mPlaceholder2, mp4ChatGiftAnim, quickInteraction,
          quickInteractionAnim, quickInteractionSvga, recyclerView, relativeChatAddfriendRoot,
          svgaChatGiftAnimSvga, txtChatAddfriend, txtChatInterceptTips, txtToName, userCard,
          viewChatGiftAnimBg, viewChatInterceptTriangle, viewRoot, viewTop);
    }
    // Turns the numeric id into its full resource name, such as package:id/btn_face, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null guarantee of the fields: callers never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat screen layout to typed fields for every view a caller needs. inflate builds the
 * tree from R.layout.fragment_chat, optionally attaches it to a parent, and passes the root to
 * bind. bind looks up each required ID in turn and hands the views to the private constructor, or
 * throws a NullPointerException naming the first ID it could not find. A returned binding is fully
 * populated, so callers read its public fields without null checks and use getRoot as the content
 * view. The root is also exposed as clContent, so both fields refer to one ConstraintLayout.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Holds only references; nothing here creates, shows or changes a view, so all chat screen
 * behaviour lives in the code that reads these fields.
 */
public final class FragmentChatBinding implements ViewBinding {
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

  /**
   * Declared as the custom HelveticaNeueTextView, so the lookup result is cast to that type at
   * assignment; a view of another class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final HelveticaNeueTextView btnVoice;

  @NonNull
  public final ImageView btnVoiceOrText;

  @NonNull
  public final ChapeauTextView chatAddfriendTv;

  /**
   * A ConstraintLayout Group, so one visibility change here applies to every view it references.
   */
  @NonNull
  public final Group chatInterceptTips;

  /**
   * Not looked up by ID: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EmojiCommonView emojiView;

  @NonNull
  public final EmoticonsEditText etChat;

  @NonNull
  public final ImageView flInRoom;

  /**
   * Another Group; the views it references change visibility together with it.
   */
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
   * Typed TextView, not ImageView, so only TextView methods are available without a cast; ivMenu
   * below is the same.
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
   * A ConstraintLayout Placeholder, which shows whichever view its content ID points to in its own
   * position.
   */
  @NonNull
  public final Placeholder mPlaceholder2;

  /**
   * The gift animation has three player fields of different types: this AnimView, the
   * SVGAImageView svgaChatGiftAnimSvga and the ImageView imgChatGiftAnimWebp.
   */
  @NonNull
  public final AnimView mp4ChatGiftAnim;

  @NonNull
  public final QuickInteractionView quickInteraction;

  @NonNull
  public final AnimView quickInteractionAnim;

  /**
   * Quick interactions are split the same way: quickInteractionAnim is an AnimView and this one is
   * the custom AutoCancelSVGAView.
   */
  @NonNull
  public final AutoCancelSVGAView quickInteractionSvga;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout relativeChatAddfriendRoot;

  @NonNull
  public final SVGAImageView svgaChatGiftAnimSvga;

  /**
   * Declared as plain View, as are viewChatGiftAnimBg, viewChatInterceptTriangle and viewTop, so
   * callers need an explicit cast for any type-specific method.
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

  @NonNull
  public final View viewTop;

  /** Views of the layout that callers use beyond the ones bind requires; null if absent. */
  public final FrameLayout mFrameChat;

  public final RelativeLayout rlChatInterceptTipsTop;

  public final TextView tvSymbol;

  public final TextView txtChatGiftAnimText;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the arguments are stored as given.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFace,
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
      @NonNull View viewChatInterceptTriangle, @NonNull View viewTop) {
    // rootView and clContent receive the same object from bind, so a change made through either
    // field shows in both.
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
    this.viewTop = viewTop;
    this.mFrameChat = rootView.findViewById(R.id.m_frame_chat);
    this.rlChatInterceptTipsTop = rootView.findViewById(R.id.rl_chat_intercept_tips_top);
    this.tvSymbol = rootView.findViewById(R.id.tv_symbol);
    this.txtChatGiftAnimText = rootView.findViewById(R.id.txt_chat_gift_anim_text);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated or bound root; when inflate was called with attachToParent true, it is
    // already a child of that parent.
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout parameters without adding the view
    // yet. The manual addView below then attaches it, so the same root reaches bind either way. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup. When any check breaks out of this block, it still holds
    // the ID that was not found, so the code after the block can name it.
    missingId: {
      // Lookups run in alphabetical order of ID name. If both et_chat and view_top were absent,
      // the break at et_chat stops the scan and only et_chat is reported.
      id = R.id.btn_face;
      ImageView btnFace = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_send_gift_1;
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

      id = R.id.chat_intercept_tips;
      Group chatInterceptTips = ViewBindings.findChildViewById(rootView, id);
      if (chatInterceptTips == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below the root, and this field is the root
      // itself. It therefore cannot be missing and skips the null check, but the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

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

      // findChildViewById searches each child's whole subtree, so IDs nested inside containers
      // such as this one are found the same way as direct children.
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

      id = R.id.iv_expend;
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

      id = R.id.m_placeholder_2;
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

      id = R.id.recycler_view;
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

      // Kept as View, so any widget class placed under txt_chat_addfriend passes this step without
      // a cast failure.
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

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all 39 lookups found a view. The ConstraintLayout cast already succeeded
      // for clContent, so the same cast here cannot fail.
      return new FragmentChatBinding((ConstraintLayout) rootView, btnFace, btnPic, btnSend,
          btnSendGift, btnSendGift1, btnVoice, btnVoiceOrText, chatAddfriendTv, chatInterceptTips,
          clContent, emojiView, etChat, flInRoom, groupChatGiftAnim, imgChatBg, imgChatGiftAnimClose,
          imgChatGiftAnimWebp, imgIntercept, inputRootView, ivBack, ivExpend, ivMenu, loadingView,
          mFrameVoice, mImgCamera, mPlaceholder2, mp4ChatGiftAnim, quickInteraction,
          quickInteractionAnim, quickInteractionSvga, recyclerView, relativeChatAddfriendRoot,
          svgaChatGiftAnimSvga, txtChatAddfriend, txtChatInterceptTips, txtToName, userCard,
          viewChatGiftAnimBg, viewChatInterceptTriangle, viewTop);
    }
    // getResourceName gives the full name, with package, type and entry. A missing view_top, for
    // example, is reported as id/view_top after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout lacking any of these IDs fails at bind time
    // rather than later, on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

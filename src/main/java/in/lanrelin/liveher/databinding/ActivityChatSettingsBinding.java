/*
 * Binds the chat settings screen layout to typed view references. inflate builds the view tree
 * from R.layout.activity_chat_settings and passes its root to bind. bind looks up every required
 * child by id and hands them all to the private constructor. Callers can inflate fresh views, or
 * call bind on a tree inflated elsewhere; either way they get one object whose public final fields
 * point at the live views. If any view is absent, bind stops at the first missing id and throws a
 * NullPointerException naming that id, so a layout that drops or renames a view fails on the first
 * bind rather than at a later use.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.tycoon.widget.VIPAvatarView;
import in.lanrelin.liveher.widget.FrameAvatar2View;
import in.lanrelin.liveher.widget.GenderAgeView2;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.TycoonView;
import in.lanrelin.liveher.widget.YSToolBarView2;

/**
 * Holds one reference per required view. Every field is final and set once in the constructor, so
 * the references point into the single tree that bind received.
 */
public final class ActivityChatSettingsBinding implements ViewBinding {
  /**
   * The layout's top-level container, exposed only through getRoot. bind casts the passed root to
   * ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView2 gavChatSettingsGenderage;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TycoonView imgChatSettingsBadge;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LottieAnimationView loadingViewIntercept;

  @NonNull
  public final View mFriendActionDividingLine;

  @NonNull
  public final View mInterceptionDriveView;

  /**
   * mInterceptionGroup and mPinGroup are ConstraintLayout Group helpers, which change the
   * visibility of the views they reference rather than drawing anything themselves.
   */
  @NonNull
  public final Group mInterceptionGroup;

  @NonNull
  public final View mPinDriveView;

  @NonNull
  public final Group mPinGroup;

  @NonNull
  public final YSToolBarView2 relativeToolbarRoot;

  @NonNull
  public final Switch switchChatSettingsInterceptChat;

  @NonNull
  public final Switch switchChatSettingsStickyChat;

  @NonNull
  public final HelveticaMediumTextView txtChatSettingsBlock;

  @NonNull
  public final HelveticaMediumTextView txtChatSettingsClear;

  @NonNull
  public final HelveticaMediumTextView txtChatSettingsDelete;

  @NonNull
  public final HelveticaMediumTextView txtChatSettingsInterceptTitle;

  @NonNull
  public final HelveticaMediumTextView txtChatSettingsName;

  @NonNull
  public final HelveticaMediumTextView txtChatSettingsReprot;

  @NonNull
  public final HelveticaMediumTextView txtChatSettingsSetChat;

  @NonNull
  public final HelveticaMediumTextView txtChatSettingsStickychatTitle;

  @NonNull
  public final FrameAvatar2View vavChatSettingsHead;

  @NonNull
  public final VIPAvatarView vavChatSettingsHeadHolder;

  @NonNull
  public final View viewChatSettingsBg2;

  @NonNull
  public final View viewChatSettingsBg3;

  @NonNull
  public final LinearLayout viewChatSettingsBg4;

  @NonNull
  public final View viewChatSettingsInfoBg;

  @NonNull
  public final View viewChatSettingsInfoClickBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The argument order must match the call in bind exactly: many parameters share a
   * type, such as the nine HelveticaMediumTextView views, so swapping two would still compile but
   * bind the wrong views.
   */
  private ActivityChatSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView2 gavChatSettingsGenderage, @NonNull ImageView imgArrow,
      @NonNull TycoonView imgChatSettingsBadge, @NonNull LottieAnimationView loadingView,
      @NonNull LottieAnimationView loadingViewIntercept, @NonNull View mFriendActionDividingLine,
      @NonNull View mInterceptionDriveView, @NonNull Group mInterceptionGroup,
      @NonNull View mPinDriveView, @NonNull Group mPinGroup,
      @NonNull YSToolBarView2 relativeToolbarRoot,
      @NonNull Switch switchChatSettingsInterceptChat, @NonNull Switch switchChatSettingsStickyChat,
      @NonNull HelveticaMediumTextView txtChatSettingsBlock,
      @NonNull HelveticaMediumTextView txtChatSettingsClear,
      @NonNull HelveticaMediumTextView txtChatSettingsDelete,
      @NonNull HelveticaMediumTextView txtChatSettingsInterceptTitle,
      @NonNull HelveticaMediumTextView txtChatSettingsName,
      @NonNull HelveticaMediumTextView txtChatSettingsReprot,
      @NonNull HelveticaMediumTextView txtChatSettingsSetChat,
      @NonNull HelveticaMediumTextView txtChatSettingsStickychatTitle,
      @NonNull FrameAvatar2View vavChatSettingsHead,
      @NonNull VIPAvatarView vavChatSettingsHeadHolder, @NonNull View viewChatSettingsBg2,
      @NonNull View viewChatSettingsBg3, @NonNull LinearLayout viewChatSettingsBg4,
      @NonNull View viewChatSettingsInfoBg, @NonNull View viewChatSettingsInfoClickBg) {
    this.rootView = rootView;
    this.gavChatSettingsGenderage = gavChatSettingsGenderage;
    this.imgArrow = imgArrow;
    this.imgChatSettingsBadge = imgChatSettingsBadge;
    this.loadingView = loadingView;
    this.loadingViewIntercept = loadingViewIntercept;
    this.mFriendActionDividingLine = mFriendActionDividingLine;
    this.mInterceptionDriveView = mInterceptionDriveView;
    this.mInterceptionGroup = mInterceptionGroup;
    this.mPinDriveView = mPinDriveView;
    this.mPinGroup = mPinGroup;
    this.relativeToolbarRoot = relativeToolbarRoot;
    this.switchChatSettingsInterceptChat = switchChatSettingsInterceptChat;
    this.switchChatSettingsStickyChat = switchChatSettingsStickyChat;
    this.txtChatSettingsBlock = txtChatSettingsBlock;
    this.txtChatSettingsClear = txtChatSettingsClear;
    this.txtChatSettingsDelete = txtChatSettingsDelete;
    this.txtChatSettingsInterceptTitle = txtChatSettingsInterceptTitle;
    this.txtChatSettingsName = txtChatSettingsName;
    this.txtChatSettingsReprot = txtChatSettingsReprot;
    this.txtChatSettingsSetChat = txtChatSettingsSetChat;
    this.txtChatSettingsStickychatTitle = txtChatSettingsStickychatTitle;
    this.vavChatSettingsHead = vavChatSettingsHead;
    this.vavChatSettingsHeadHolder = vavChatSettingsHeadHolder;
    this.viewChatSettingsBg2 = viewChatSettingsBg2;
    this.viewChatSettingsBg3 = viewChatSettingsBg3;
    this.viewChatSettingsBg4 = viewChatSettingsBg4;
    this.viewChatSettingsInfoBg = viewChatSettingsInfoBg;
    this.viewChatSettingsInfoClickBg = viewChatSettingsInfoClickBg;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, for use with setContentView or for
   * adding to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root has no parent-derived layout params, and
   * the caller must attach it.
   */
  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding the root. Attaching happens separately below. With attachToRoot
    // true, inflate would return parent instead of the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first one that returns null decides which id is
   * reported, even if later views are missing too. For example, if both imgArrow and loadingView
   * were absent, only imgArrow's id would appear in the message.
   */
  @NonNull
  public static ActivityChatSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit. Each break skips the return and
    // falls to the error report below, with id still holding the id that failed.
    missingId: {
      id = R.id.gavChatSettingsGenderage;
      GenderAgeView2 gavChatSettingsGenderage = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. Every field is required,
      // so binding stops here.
      if (gavChatSettingsGenderage == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgChatSettingsBadge;
      TycoonView imgChatSettingsBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgChatSettingsBadge == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loadingView_Intercept;
      LottieAnimationView loadingViewIntercept = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewIntercept == null) {
        break missingId;
      }

      id = R.id.mFriendActionDividingLine;
      View mFriendActionDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (mFriendActionDividingLine == null) {
        break missingId;
      }

      id = R.id.mInterceptionDriveView;
      View mInterceptionDriveView = ViewBindings.findChildViewById(rootView, id);
      if (mInterceptionDriveView == null) {
        break missingId;
      }

      id = R.id.mInterceptionGroup;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this id but of another class causes a ClassCastException at this assignment rather than a
      // null result.
      Group mInterceptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (mInterceptionGroup == null) {
        break missingId;
      }

      id = R.id.mPinDriveView;
      View mPinDriveView = ViewBindings.findChildViewById(rootView, id);
      if (mPinDriveView == null) {
        break missingId;
      }

      id = R.id.mPinGroup;
      Group mPinGroup = ViewBindings.findChildViewById(rootView, id);
      if (mPinGroup == null) {
        break missingId;
      }

      id = R.id.relative_toolbar_root;
      YSToolBarView2 relativeToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbarRoot == null) {
        break missingId;
      }

      id = R.id.switchChatSettingsInterceptChat;
      Switch switchChatSettingsInterceptChat = ViewBindings.findChildViewById(rootView, id);
      if (switchChatSettingsInterceptChat == null) {
        break missingId;
      }

      id = R.id.switchChatSettingsStickyChat;
      Switch switchChatSettingsStickyChat = ViewBindings.findChildViewById(rootView, id);
      if (switchChatSettingsStickyChat == null) {
        break missingId;
      }

      id = R.id.txtChatSettingsBlock;
      HelveticaMediumTextView txtChatSettingsBlock = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSettingsBlock == null) {
        break missingId;
      }

      id = R.id.txtChatSettingsClear;
      HelveticaMediumTextView txtChatSettingsClear = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSettingsClear == null) {
        break missingId;
      }

      id = R.id.txtChatSettingsDelete;
      HelveticaMediumTextView txtChatSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSettingsDelete == null) {
        break missingId;
      }

      id = R.id.txtChatSettingsInterceptTitle;
      HelveticaMediumTextView txtChatSettingsInterceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSettingsInterceptTitle == null) {
        break missingId;
      }

      id = R.id.txtChatSettingsName;
      HelveticaMediumTextView txtChatSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSettingsName == null) {
        break missingId;
      }

      id = R.id.txtChatSettingsReprot;
      HelveticaMediumTextView txtChatSettingsReprot = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSettingsReprot == null) {
        break missingId;
      }

      id = R.id.txtChatSettingsSetChat;
      HelveticaMediumTextView txtChatSettingsSetChat = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSettingsSetChat == null) {
        break missingId;
      }

      id = R.id.txtChatSettingsStickychatTitle;
      HelveticaMediumTextView txtChatSettingsStickychatTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSettingsStickychatTitle == null) {
        break missingId;
      }

      id = R.id.vavChatSettingsHead;
      FrameAvatar2View vavChatSettingsHead = ViewBindings.findChildViewById(rootView, id);
      if (vavChatSettingsHead == null) {
        break missingId;
      }

      id = R.id.vavChatSettingsHead_holder;
      VIPAvatarView vavChatSettingsHeadHolder = ViewBindings.findChildViewById(rootView, id);
      if (vavChatSettingsHeadHolder == null) {
        break missingId;
      }

      id = R.id.viewChatSettingsBg2;
      View viewChatSettingsBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewChatSettingsBg2 == null) {
        break missingId;
      }

      id = R.id.viewChatSettingsBg3;
      View viewChatSettingsBg3 = ViewBindings.findChildViewById(rootView, id);
      if (viewChatSettingsBg3 == null) {
        break missingId;
      }

      id = R.id.viewChatSettingsBg4;
      LinearLayout viewChatSettingsBg4 = ViewBindings.findChildViewById(rootView, id);
      if (viewChatSettingsBg4 == null) {
        break missingId;
      }

      id = R.id.viewChatSettingsInfoBg;
      View viewChatSettingsInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewChatSettingsInfoBg == null) {
        break missingId;
      }

      id = R.id.view_chatSettings_infoClickBg;
      View viewChatSettingsInfoClickBg = ViewBindings.findChildViewById(rootView, id);
      if (viewChatSettingsInfoClickBg == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast throws ClassCastException if the passed
      // root is not a ConstraintLayout.
      return new ActivityChatSettingsBinding((ConstraintLayout) rootView,
          gavChatSettingsGenderage, imgArrow, imgChatSettingsBadge, loadingView,
          loadingViewIntercept, mFriendActionDividingLine, mInterceptionDriveView, mInterceptionGroup,
          mPinDriveView, mPinGroup, relativeToolbarRoot, switchChatSettingsInterceptChat,
          switchChatSettingsStickyChat, txtChatSettingsBlock, txtChatSettingsClear,
          txtChatSettingsDelete, txtChatSettingsInterceptTitle, txtChatSettingsName,
          txtChatSettingsReprot, txtChatSettingsSetChat, txtChatSettingsStickychatTitle,
          vavChatSettingsHead, vavChatSettingsHeadHolder, viewChatSettingsBg2, viewChatSettingsBg3,
          viewChatSettingsBg4, viewChatSettingsInfoBg, viewChatSettingsInfoClickBg);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the non-null contract of every field; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

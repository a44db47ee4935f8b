/*
 * Gives typed, non-null access to the eleven views of the view_keyboard_room layout under its
 * LinearLayout root. Callers either inflate through one of the two inflate methods or pass an
 * existing tree to bind. Either way, bind resolves every id in a fixed order, and the finished
 * object holds final references that never change. If any view is absent, construction stops at
 * the first gap and a NullPointerException names that id's resource.
 */
package in.lanrelin.liveher.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.lib_common.R;
import in.lanrelin.liveher.widget.keyboard.AtEditText;

import sj.keyboard.widget.FuncLayout;

public final class ViewKeyboardRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final ImageView btnPic;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final ImageView btnVoiceOrText;

  @NonNull
  public final AtEditText etChat;

  @NonNull
  public final LinearLayout layoutFuncRoot;

  @NonNull
  public final FuncLayout lyKvml;

  @NonNull
  public final RelativeLayout rlBac;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlKeyboardbar;

  /**
   * Private; only bind calls it, after all eleven lookups succeed, so no field can end up null.
   */
  private ViewKeyboardRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFace,
      @NonNull ImageView btnPic, @NonNull Button btnSend, @NonNull Button btnVoice,
      @NonNull ImageView btnVoiceOrText, @NonNull AtEditText etChat,
      @NonNull LinearLayout layoutFuncRoot, @NonNull FuncLayout lyKvml,
      @NonNull RelativeLayout rlBac, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlKeyboardbar) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.btnPic = btnPic;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.btnVoiceOrText = btnVoiceOrText;
    this.etChat = etChat;
    this.layoutFuncRoot = layoutFuncRoot;
    this.lyKvml = lyKvml;
    this.rlBac = rlBac;
    this.rlInput = rlInput;
    this.rlKeyboardbar = rlKeyboardbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardRoomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the parent's layout params while this
    // method decides attachment; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.view_keyboard_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardRoomBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order from btnFace to rlKeyboardbar, with id set just before each
    // one, so when several views are missing the error names the earliest; with both btnSend and
    // etChat absent, the block breaks at btnSend.
    int id;
    missingId: {
      id = R.id.btnFace;
      ImageView btnFace = ViewBindings.findChildViewById(rootView, id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btnPic;
      ImageView btnPic = ViewBindings.findChildViewById(rootView, id);
      if (btnPic == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      Button btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btnVoiceOrText;
      ImageView btnVoiceOrText = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceOrText == null) {
        break missingId;
      }

      id = R.id.etChat;
      AtEditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.layoutFuncRoot;
      LinearLayout layoutFuncRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuncRoot == null) {
        break missingId;
      }

      id = R.id.lyKvml;
      FuncLayout lyKvml = ViewBindings.findChildViewById(rootView, id);
      if (lyKvml == null) {
        break missingId;
      }

      id = R.id.rlBac;
      RelativeLayout rlBac = ViewBindings.findChildViewById(rootView, id);
      if (rlBac == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlKeyboardbar;
      RelativeLayout rlKeyboardbar = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboardbar == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout but
      // has all children surfaces as a ClassCastException.
      return new ViewKeyboardRoomBinding((LinearLayout) rootView, btnFace, btnPic, btnSend,
          btnVoice, btnVoiceOrText, etChat, layoutFuncRoot, lyKvml, rlBac, rlInput, rlKeyboardbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

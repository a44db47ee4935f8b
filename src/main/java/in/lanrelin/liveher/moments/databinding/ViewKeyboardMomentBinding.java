/*
 * Gives typed access to the views of the moment input bar: three image buttons, a MaskEditText,
 * two containers and a FuncLayout, all held under a LinearLayout root. Both inflate overloads
 * funnel into bind, which resolves each child by id and either builds a complete instance or
 * throws. Callers can therefore read every public field without null checks.
 */
package in.lanrelin.liveher.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.moments.R;
import in.lanrelin.liveher.moments.view.MaskEditText;

import sj.keyboard.widget.FuncLayout;

public final class ViewKeyboardMomentBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); bind casts the root to LinearLayout, so only a layout whose root is
   * that class can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final ImageView btnPic;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final MaskEditText etChat;

  @NonNull
  public final ConstraintLayout layoutRoomViewInput;

  @NonNull
  public final FuncLayout lyKvml;

  @NonNull
  public final RelativeLayout rlInput;

  /**
   * Private; bind is the only caller and has already confirmed that each argument is non-null.
   */
  private ViewKeyboardMomentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFace,
      @NonNull ImageView btnPic, @NonNull ImageView btnSend, @NonNull MaskEditText etChat,
      @NonNull ConstraintLayout layoutRoomViewInput, @NonNull FuncLayout lyKvml,
      @NonNull RelativeLayout rlInput) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.btnPic = btnPic;
    this.btnSend = btnSend;
    this.etChat = etChat;
    this.layoutRoomViewInput = layoutRoomViewInput;
    this.lyKvml = lyKvml;
    this.rlInput = rlInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent but not attached, so its layout params come from parent.
   * It is added afterwards only when attachToParent is true; a null parent with true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ViewKeyboardMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_keyboard_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing child, so a layout lacking both
   * btnSend and rlInput reports only btnSend.
   */
  @NonNull
  public static ViewKeyboardMomentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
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
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etChat;
      MaskEditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.layoutRoomViewInput;
      ConstraintLayout layoutRoomViewInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomViewInput == null) {
        break missingId;
      }

      id = R.id.lyKvml;
      FuncLayout lyKvml = ViewBindings.findChildViewById(rootView, id);
      if (lyKvml == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, after all
      // seven children were found.
      return new ViewKeyboardMomentBinding((LinearLayout) rootView, btnFace, btnPic, btnSend, etChat,
          layoutRoomViewInput, lyKvml, rlInput);
    }
    // Converts the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_no_coin layout: a ConstraintLayout root with a recharge icon, a go-to text, a
 * tips text and an inner ConstraintLayout background. inflate creates the tree and passes its root
 * to bind. bind resolves the four children in declaration order and either returns a holder with
 * all of them non-null or throws a NullPointerException naming the first ID it could not find.
 * Fields are final and set once in the private constructor.
 */
package in.lanrelin.liveher.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.lib_common.R;

public final class DialogNoCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDialogRechargeIcon;

  @NonNull
  public final TextView txtDialogRechargeGoTo;

  @NonNull
  public final TextView txtDialogRechargeTips;

  @NonNull
  public final ConstraintLayout viewDialogRechargeBg;

  private DialogNoCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDialogRechargeIcon, @NonNull TextView txtDialogRechargeGoTo,
      @NonNull TextView txtDialogRechargeTips, @NonNull ConstraintLayout viewDialogRechargeBg) {
    this.rootView = rootView;
    this.imgDialogRechargeIcon = imgDialogRechargeIcon;
    this.txtDialogRechargeGoTo = txtDialogRechargeGoTo;
    this.txtDialogRechargeTips = txtDialogRechargeTips;
    this.viewDialogRechargeBg = viewDialogRechargeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither uses a parent for layout params nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view so bind sees the layout itself; attaching
    // then goes through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_no_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoCoinBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, the value it holds at a break identifies the exact
    // view that was absent.
    missingId: {
      id = R.id.imgDialogRechargeIcon;
      ImageView imgDialogRechargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogRechargeIcon == null) {
        break missingId;
      }

      id = R.id.txtDialogRechargeGoTo;
      TextView txtDialogRechargeGoTo = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogRechargeGoTo == null) {
        break missingId;
      }

      id = R.id.txtDialogRechargeTips;
      TextView txtDialogRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogRechargeTips == null) {
        break missingId;
      }

      id = R.id.viewDialogRechargeBg;
      ConstraintLayout viewDialogRechargeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogRechargeBg == null) {
        break missingId;
      }

      // Casting the root means bind only accepts a ConstraintLayout; any other root throws
      // ClassCastException once all four lookups have passed.
      return new DialogNoCoinBinding((ConstraintLayout) rootView, imgDialogRechargeIcon,
          txtDialogRechargeGoTo, txtDialogRechargeTips, viewDialogRechargeBg);
    }
    // Converts the saved numeric ID into its resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

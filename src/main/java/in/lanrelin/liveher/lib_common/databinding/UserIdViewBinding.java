/*
 * Binds the user id layout's icon and text views, using the caller's parent as the root instead of
 * a separately inflated view. inflate adds the layout's content straight into the parent and then
 * binds the parent, so getRoot returns that parent. bind reports the first missing child id
 * through a NullPointerException.
 */
package in.lanrelin.liveher.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.lib_common.R;
import in.lanrelin.liveher.widget.DINProMediumTextView;

public final class UserIdViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mIdIcon;

  @NonNull
  public final DINProMediumTextView mIdView;

  private UserIdViewBinding(@NonNull View rootView, @NonNull ImageView mIdIcon,
      @NonNull DINProMediumTextView mIdView) {
    this.rootView = rootView;
    this.mIdIcon = mIdIcon;
    this.mIdView = mIdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check fails with a named
    // NullPointerException before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than this call's result.
    inflater.inflate(R.layout.user_id_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UserIdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIdIcon;
      ImageView mIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIdIcon == null) {
        break missingId;
      }

      id = R.id.mIdView;
      DINProMediumTextView mIdView = ViewBindings.findChildViewById(rootView, id);
      if (mIdView == null) {
        break missingId;
      }

      return new UserIdViewBinding(rootView, mIdIcon, mIdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

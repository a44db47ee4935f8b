/*
 * Provides typed access to the fragment_room_msg layout: a CustomTouchRecyclerView and a TextView
 * under a ConstraintLayout root. inflate hands the views to bind, which returns an instance only
 * after both children are found. Otherwise it throws with the name of the missing one.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.CustomTouchRecyclerView;

public final class FragmentRoomMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTouchRecyclerView mMsgRecyclerView;

  @NonNull
  public final TextView mNewMsgTv;

  private FragmentRoomMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTouchRecyclerView mMsgRecyclerView, @NonNull TextView mNewMsgTv) {
    this.rootView = rootView;
    this.mMsgRecyclerView = mMsgRecyclerView;
    this.mNewMsgTv = mNewMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_room_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMsgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This view is checked before mNewMsgTv, so it is the one named when both are missing.
      id = R.id.mMsgRecyclerView;
      CustomTouchRecyclerView mMsgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.mNewMsgTv;
      TextView mNewMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (mNewMsgTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentRoomMsgBinding((ConstraintLayout) rootView, mMsgRecyclerView, mNewMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

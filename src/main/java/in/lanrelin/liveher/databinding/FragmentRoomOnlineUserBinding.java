/*
 * Binds the fragment_room_online_user layout: a HintView and an EasyRecyclerView named
 * roomBottomUserList under a ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves the two children in order. If one is absent, it throws a NullPointerException naming
 * the first missing id instead of returning a partial binding.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.HintView;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

public final class FragmentRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final EasyRecyclerView roomBottomUserList;

  private FragmentRoomOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull HintView hintView, @NonNull EasyRecyclerView roomBottomUserList) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.roomBottomUserList = roomBottomUserList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomOnlineUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.hintView;
      HintView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // id now holds this list's id, so a failed lookup here is reported as roomBottomUserList
      // rather than hintView.
      id = R.id.roomBottomUserList;
      EasyRecyclerView roomBottomUserList = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomUserList == null) {
        break missingId;
      }

      // Reached only when both lookups found their views. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentRoomOnlineUserBinding((ConstraintLayout) rootView, hintView,
          roomBottomUserList);
    }
    // Runs only after a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

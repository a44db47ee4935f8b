/*
 * Wraps the fragment_room_game_list layout, whose root is a RecyclerView with no bound children,
 * so the binding is just that root cast to its type.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.lanrelin.liveher.R;

public final class FragmentRoomGameListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentRoomGameListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGameListBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard. It throws
    // with the message "rootView" instead of a missing-id error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView throws ClassCastException here.
    return new FragmentRoomGameListBinding((RecyclerView) rootView);
  }
}

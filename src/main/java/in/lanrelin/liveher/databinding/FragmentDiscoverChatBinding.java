/*
 * Binds the fragment_discover_chat layout, whose ConstraintLayout root holds a HintView and an
 * EasyRecyclerView. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up both children and throws naming the first absent one; otherwise it returns an instance
 * exposing them as fields alongside getRoot.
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

public final class FragmentDiscoverChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintView mHintView;

  @NonNull
  public final EasyRecyclerView mRecyclerView;

  private FragmentDiscoverChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull HintView mHintView, @NonNull EasyRecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mHintView = mHintView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the binding's root is always the layout root even
    // when attached; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_discover_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mHintView is checked before mRecyclerView, so when both are missing the error names
      // mHintView.
      id = R.id.mHintView;
      HintView mHintView = ViewBindings.findChildViewById(rootView, id);
      if (mHintView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      EasyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException here,
      // after both lookups succeed.
      return new FragmentDiscoverChatBinding((ConstraintLayout) rootView, mHintView, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

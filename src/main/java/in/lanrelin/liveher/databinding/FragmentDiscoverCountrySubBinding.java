/*
 * Binds the fragment_discover_country_sub layout, a ConstraintLayout root containing a HintView
 * and an EasyRecyclerView named viewList. The inflate overloads produce the root and delegate to
 * bind. bind finds both children and throws naming the first missing one; otherwise it wraps them
 * with the root in a new instance.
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

public final class FragmentDiscoverCountrySubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final EasyRecyclerView viewList;

  private FragmentDiscoverCountrySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull HintView hintView, @NonNull EasyRecyclerView viewList) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverCountrySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverCountrySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root rather than the parent is what bind receives; attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_discover_country_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverCountrySubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hintView is checked first, so if both views are missing the exception names hintView.
      id = R.id.hintView;
      HintView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.viewList;
      EasyRecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      return new FragmentDiscoverCountrySubBinding((ConstraintLayout) rootView, hintView, viewList);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

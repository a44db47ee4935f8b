/*
 * Binds the badge-list layout to typed fields. inflate builds the tree from
 * R.layout.fragment_badge_list and passes its root to bind. bind finds each required child by ID
 * and returns a binding holding all of them, or throws naming the first ID it could not find.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.R;

/**
 * Instances come only from bind, so every field of a returned binding is non-null.
 */
public final class FragmentBadgeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupNoneBadge;

  @NonNull
  public final ImageView ivEmptyBox;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmptyBox;

  private FragmentBadgeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNoneBadge, @NonNull ImageView ivEmptyBox, @NonNull RecyclerView rv,
      @NonNull TextView tvEmptyBox) {
    this.rootView = rootView;
    this.groupNoneBadge = groupNoneBadge;
    this.ivEmptyBox = ivEmptyBox;
    this.rv = rv;
    this.tvEmptyBox = tvEmptyBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout parameters; attaching by hand below
    // gives bind the same root either way. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_badge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still names the view that was absent; only
    // the first absent ID in this order is reported.
    missingId: {
      id = R.id.group_none_badge;
      Group groupNoneBadge = ViewBindings.findChildViewById(rootView, id);
      if (groupNoneBadge == null) {
        break missingId;
      }

      id = R.id.iv_empty_box;
      ImageView ivEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBox == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty_box;
      TextView tvEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentBadgeListBinding((ConstraintLayout) rootView, groupNoneBadge, ivEmptyBox,
          rv, tvEmptyBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_related_item layout, whose ConstraintLayout root holds an empty-state block,
 * a list, a description text and a warning view. inflate creates the views and then hands them to
 * bind, which resolves each child by id. bind builds an instance only once all four are present,
 * and any gap aborts with an exception naming the missing id.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.WarningView;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

public final class FragmentRelatedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final WarningView warningview;

  /**
   * Private so the only way in is bind, which has already made sure every argument is non-null.
   */
  private FragmentRelatedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull EasyRecyclerView recyclerView,
      @NonNull TextView tvEmptyDesc, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvEmptyDesc = tvEmptyDesc;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. When
    // attachToParent is true the view is added by hand, so a null parent combined with true
    // throws.
    View root = inflater.inflate(R.layout.fragment_related_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and id is updated before each one, so after a break it
      // still holds the id of the view that was not found.
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = ViewBindings.findChildViewById(rootView, id);
      if (warningview == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Binding a view of another type
      // that happens to contain these ids fails here rather than in a lookup.
      return new FragmentRelatedItemBinding((ConstraintLayout) rootView, llEmpty, recyclerView,
          tvEmptyDesc, warningview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

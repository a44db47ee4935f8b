/*
 * Binds the fragment_personal_moment_list layout, whose root must be a ConstraintLayout, to five
 * typed references: a Group, a HintView, an ImageView, an EasyRecyclerView and a TextView. inflate
 * creates the tree and always passes it to bind, which looks the views up in that order. bind
 * builds the binding only if all five exist; otherwise it throws, naming the first missing id.
 */
package in.lanrelin.liveher.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.moments.R;
import in.lanrelin.liveher.widget.HintView;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

public final class FragmentPersonalMomentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group groupNoneGift;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final ImageView ivEmptyBox;

  @NonNull
  public final EasyRecyclerView recyclerview;

  @NonNull
  public final TextView tvEmptyBox;

  private FragmentPersonalMomentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNoneGift, @NonNull HintView hintView, @NonNull ImageView ivEmptyBox,
      @NonNull EasyRecyclerView recyclerview, @NonNull TextView tvEmptyBox) {
    this.rootView = rootView;
    this.groupNoneGift = groupNoneGift;
    this.hintView = hintView;
    this.ivEmptyBox = ivEmptyBox;
    this.recyclerview = recyclerview;
    this.tvEmptyBox = tvEmptyBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalMomentListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalMomentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves in it the id that failed.
    missingId: {
      id = R.id.groupNoneGift;
      Group groupNoneGift = ViewBindings.findChildViewById(rootView, id);
      if (groupNoneGift == null) {
        break missingId;
      }

      id = R.id.hintView;
      HintView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ivEmptyBox;
      ImageView ivEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBox == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      EasyRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvEmptyBox;
      TextView tvEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBox == null) {
        break missingId;
      }

      return new FragmentPersonalMomentListBinding((ConstraintLayout) rootView, groupNoneGift,
          hintView, ivEmptyBox, recyclerview, tvEmptyBox);
    }
    // For example, if groupNoneGift and hintView are found but ivEmptyBox is not, the message
    // names the resource for R.id.ivEmptyBox, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

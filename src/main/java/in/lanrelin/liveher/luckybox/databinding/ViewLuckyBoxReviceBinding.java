/*
 * Binds the five children of the view_lucky_box_revice layout (two images, two custom text views
 * and a plain View) to typed final fields. Both inflate overloads end in bind. bind looks up each
 * child by id and returns an instance only when all five exist; otherwise it throws with the
 * missing id's name. The root is kept as a ConstraintLayout and returned by getRoot.
 */
package in.lanrelin.liveher.luckybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.luckybox.R;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;

public final class ViewLuckyBoxReviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLuckyboxReviceanimBox;

  @NonNull
  public final ImageView imgLuckyboxReviceanimHead;

  @NonNull
  public final HelveticaMediumTextView mTxtGo;

  @NonNull
  public final HelveticaMediumTextView txtLuckyboxReviceanimName;

  @NonNull
  public final View viewLuckyboxReviceanimBg;

  private ViewLuckyBoxReviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLuckyboxReviceanimBox, @NonNull ImageView imgLuckyboxReviceanimHead,
      @NonNull HelveticaMediumTextView mTxtGo, @NonNull HelveticaMediumTextView txtLuckyboxReviceanimName,
      @NonNull View viewLuckyboxReviceanimBg) {
    this.rootView = rootView;
    this.imgLuckyboxReviceanimBox = imgLuckyboxReviceanimBox;
    this.imgLuckyboxReviceanimHead = imgLuckyboxReviceanimHead;
    this.mTxtGo = mTxtGo;
    this.txtLuckyboxReviceanimName = txtLuckyboxReviceanimName;
    this.viewLuckyboxReviceanimBg = viewLuckyboxReviceanimBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLuckyBoxReviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLuckyBoxReviceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. Attaching is left
    // to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_lucky_box_revice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLuckyBoxReviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing id
      // is ever reported.
      id = R.id.imgLuckyboxReviceanimBox;
      ImageView imgLuckyboxReviceanimBox = ViewBindings.findChildViewById(rootView, id);
      if (imgLuckyboxReviceanimBox == null) {
        break missingId;
      }

      id = R.id.imgLuckyboxReviceanimHead;
      ImageView imgLuckyboxReviceanimHead = ViewBindings.findChildViewById(rootView, id);
      if (imgLuckyboxReviceanimHead == null) {
        break missingId;
      }

      id = R.id.mTxtGo;
      HelveticaMediumTextView mTxtGo = ViewBindings.findChildViewById(rootView, id);
      if (mTxtGo == null) {
        break missingId;
      }

      id = R.id.txtLuckyboxReviceanimName;
      HelveticaMediumTextView txtLuckyboxReviceanimName = ViewBindings.findChildViewById(rootView, id);
      if (txtLuckyboxReviceanimName == null) {
        break missingId;
      }

      id = R.id.viewLuckyboxReviceanimBg;
      View viewLuckyboxReviceanimBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyboxReviceanimBg == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      return new ViewLuckyBoxReviceBinding((ConstraintLayout) rootView, imgLuckyboxReviceanimBox,
          imgLuckyboxReviceanimHead, mTxtGo, txtLuckyboxReviceanimName, viewLuckyboxReviceanimBg);
    }
    // Reached only by a break, with id still holding the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_net_test layout, whose root is a LinearLayout, to typed fields: a progress
 * bar, a radar icon, three ConstraintLayout sections, status texts and three buttons. inflate
 * creates the tree and delegates to bind. bind looks up twelve children by ID and fails fast with
 * a NullPointerException naming the first one not found. Instances come only from inflate or bind,
 * and once built every field is final and non-null.
 */
package in.lanrelin.liveher.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.lib_common.R;
import in.lanrelin.liveher.widget.YSProgressBar;

public final class ActivityNetTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YSProgressBar circleProgressBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconRadar;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final TextView runningTest;

  @NonNull
  public final TextView runningTestTips;

  @NonNull
  public final Button txtCopy;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final Button txtShow;

  @NonNull
  public final Button txtTest;

  @NonNull
  public final TextView txtTips;

  private ActivityNetTestBinding(@NonNull LinearLayout rootView,
      @NonNull YSProgressBar circleProgressBar, @NonNull LinearLayout container,
      @NonNull ImageView iconRadar, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull TextView runningTest, @NonNull TextView runningTestTips, @NonNull Button txtCopy,
      @NonNull TextView txtResult, @NonNull Button txtShow, @NonNull Button txtTest,
      @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.container = container;
    this.iconRadar = iconRadar;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.runningTest = runningTest;
    this.runningTestTips = runningTestTips;
    this.txtCopy = txtCopy;
    this.txtResult = txtResult;
    this.txtShow = txtShow;
    this.txtTest = txtTest;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root for bind; attaching happens
    // separately and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_net_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetTestBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break jumps out it still holds the ID of the
    // first view not found.
    missingId: {
      id = R.id.circleProgressBar;
      YSProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      // The root view itself is the container
      LinearLayout container = (LinearLayout) rootView;

      // container is taken without a lookup, so it can never be the missing ID that gets reported.
      // Checking then resumes with the remaining children in declaration order.
      id = R.id.iconRadar;
      ImageView iconRadar = ViewBindings.findChildViewById(rootView, id);
      if (iconRadar == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.runningTest;
      TextView runningTest = ViewBindings.findChildViewById(rootView, id);
      if (runningTest == null) {
        break missingId;
      }

      id = R.id.runningTestTips;
      TextView runningTestTips = ViewBindings.findChildViewById(rootView, id);
      if (runningTestTips == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      Button txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtShow;
      Button txtShow = ViewBindings.findChildViewById(rootView, id);
      if (txtShow == null) {
        break missingId;
      }

      id = R.id.txtTest;
      Button txtTest = ViewBindings.findChildViewById(rootView, id);
      if (txtTest == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at the earlier container cast,
      // once circleProgressBar has been found, so this second cast never fails on its own.
      return new ActivityNetTestBinding((LinearLayout) rootView, circleProgressBar, container,
          iconRadar, layout1, layout2, layout3, runningTest, runningTestTips, txtCopy, txtResult,
          txtShow, txtTest, txtTips);
    }
    // getResourceName turns the saved numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

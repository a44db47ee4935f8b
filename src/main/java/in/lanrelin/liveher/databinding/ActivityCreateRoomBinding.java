/*
 * Binds the create-room screen layout to typed view references. inflate loads
 * R.layout.activity_create_room and passes its root to bind, which finds each required child by id
 * in turn and builds the binding. If a lookup fails, bind throws a NullPointerException naming the
 * first id it could not find. The layout's root is itself one of the exposed views, so getRoot and
 * layoutRoot return the same ConstraintLayout.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.live.newroom.view.AutoScrollRecyclerView;
import in.lanrelin.liveher.widget.discretescrollview.DiscreteScrollView;

public final class ActivityCreateRoomBinding implements ViewBinding {
  /**
   * This is the same object as layoutRoot; both come from the single cast of rootView in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbNotify;

  @NonNull
  public final AppCompatEditText edtTitle;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRandom;

  @NonNull
  public final ImageView imgRound;

  @NonNull
  public final SVGAImageView imgStart;

  @NonNull
  public final ConstraintLayout layoutIn;

  @NonNull
  public final ConstraintLayout layoutNotify;

  /**
   * Not looked up by id. bind fills it by casting rootView, because findChildViewById searches
   * only the views below the root and would never return the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AutoScrollRecyclerView rvTitles;

  @NonNull
  public final AppCompatTextView txtNotify;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final DiscreteScrollView viewDiscrete;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The argument order must match the call in bind. Several ImageView and ConstraintLayout
   * parameters share a type, so a swap would compile and silently bind the wrong view. layoutRoot
   * arrives twice, once as rootView and once as its own field.
   */
  private ActivityCreateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbNotify, @NonNull AppCompatEditText edtTitle,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull ImageView imgRandom,
      @NonNull ImageView imgRound, @NonNull SVGAImageView imgStart,
      @NonNull ConstraintLayout layoutIn, @NonNull ConstraintLayout layoutNotify,
      @NonNull ConstraintLayout layoutRoot, @NonNull AutoScrollRecyclerView rvTitles,
      @NonNull AppCompatTextView txtNotify, @NonNull TextView txtType,
      @NonNull DiscreteScrollView viewDiscrete, @NonNull View viewLine,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cbNotify = cbNotify;
    this.edtTitle = edtTitle;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgRandom = imgRandom;
    this.imgRound = imgRound;
    this.imgStart = imgStart;
    this.layoutIn = layoutIn;
    this.layoutNotify = layoutNotify;
    this.layoutRoot = layoutRoot;
    this.rvTitles = rvTitles;
    this.txtNotify = txtNotify;
    this.txtType = txtType;
    this.viewDiscrete = viewDiscrete;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind, while parent
    // still supplies layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set, falling through to the error
    // report. The first missing id in this order is the one reported.
    missingId: {
      id = R.id.cb_notify;
      AppCompatCheckBox cbNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      AppCompatEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgRandom;
      ImageView imgRandom = ViewBindings.findChildViewById(rootView, id);
      if (imgRandom == null) {
        break missingId;
      }

      id = R.id.imgRound;
      ImageView imgRound = ViewBindings.findChildViewById(rootView, id);
      if (imgRound == null) {
        break missingId;
      }

      id = R.id.imgStart;
      SVGAImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      // layoutIn and layoutNotify are nested ConstraintLayouts found by id, unlike layoutRoot,
      // which is the root itself.
      id = R.id.layout_in;
      ConstraintLayout layoutIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutIn == null) {
        break missingId;
      }

      id = R.id.layout_notify;
      ConstraintLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.layout_notify. If the root is not a
      // ConstraintLayout, this throws ClassCastException before the remaining ids are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rvTitles;
      AutoScrollRecyclerView rvTitles = ViewBindings.findChildViewById(rootView, id);
      if (rvTitles == null) {
        break missingId;
      }

      id = R.id.txtNotify;
      AppCompatTextView txtNotify = ViewBindings.findChildViewById(rootView, id);
      if (txtNotify == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.viewDiscrete;
      DiscreteScrollView viewDiscrete = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscrete == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // layoutRoot fills both the private rootView and the public layoutRoot field.
      return new ActivityCreateRoomBinding(layoutRoot, cbNotify, edtTitle, imgBg, imgClose,
          imgRandom, imgRound, imgStart, layoutIn, layoutNotify, layoutRoot, rvTitles, txtNotify,
          txtType, viewDiscrete, viewLine, viewpager);
    }
    // Reached only through a break, so id names the failing lookup; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the activity_moments_post layout in one object that holds a typed,
 * non-null reference to each named view, so callers reach them without repeated lookups. Control
 * always ends in bind: the one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout and then hands its root to bind. bind looks up every required view in a
 * fixed order. It either builds the binding through the private constructor or throws on the first
 * view it cannot find. Once built, the object holds only final fields and keeps no other state.
 */
package in.lanrelin.liveher.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.moments.R;
import in.lanrelin.liveher.moments.view.LinkView;
import in.lanrelin.liveher.moments.view.MomentMaskEditText;
import in.lanrelin.liveher.moments.view.TopicPostView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.YSToolBarView3;

/**
 * Instances come only from bind, since the constructor is private, so every public field has
 * passed a null check before it is stored.
 */
public final class ActivityMomentsPostBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it, and it is the same object as viewContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgText;

  @NonNull
  public final MomentMaskEditText edtMoments;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final View holderBg;

  @NonNull
  public final ImageView imgAt;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBgEnd;

  @NonNull
  public final ImageView imgBgStar;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgLink;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPublic;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutFunc;

  @NonNull
  public final ConstraintLayout layoutPublic;

  @NonNull
  public final TopicPostView mTopicLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final HelveticaNeueTextView txtPublic;

  @NonNull
  public final FrameLayout view1;

  @NonNull
  public final FrameLayout view2;

  @NonNull
  public final FrameLayout view3;

  @NonNull
  public final FrameLayout view4;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same view
   * as getRoot.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewInputMask;

  @NonNull
  public final LinkView viewLink;

  @NonNull
  public final MotionLayout viewMotion;

  @NonNull
  public final YSToolBarView3 ysToolbar;

  /**
   * Stores the views exactly as bind passes them and does no checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private ActivityMomentsPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgText,
      @NonNull MomentMaskEditText edtMoments, @NonNull RecyclerView emojiList,
      @NonNull ConstraintLayout holder, @NonNull View holderBg, @NonNull ImageView imgAt,
      @NonNull ImageView imgBg, @NonNull ImageView imgBgEnd, @NonNull ImageView imgBgStar,
      @NonNull ImageView imgEmoji, @NonNull ImageView imgLink, @NonNull ImageView imgPic,
      @NonNull ImageView imgPublic, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout layoutFunc, @NonNull ConstraintLayout layoutPublic,
      @NonNull TopicPostView mTopicLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView rvBg,
      @NonNull HelveticaNeueTextView txtPublic, @NonNull FrameLayout view1,
      @NonNull FrameLayout view2, @NonNull FrameLayout view3, @NonNull FrameLayout view4,
      @NonNull ConstraintLayout viewContent, @NonNull View viewInputMask, @NonNull LinkView viewLink,
      @NonNull MotionLayout viewMotion, @NonNull YSToolBarView3 ysToolbar) {
    this.rootView = rootView;
    this.bgText = bgText;
    this.edtMoments = edtMoments;
    this.emojiList = emojiList;
    this.holder = holder;
    this.holderBg = holderBg;
    this.imgAt = imgAt;
    this.imgBg = imgBg;
    this.imgBgEnd = imgBgEnd;
    this.imgBgStar = imgBgStar;
    this.imgEmoji = imgEmoji;
    this.imgLink = imgLink;
    this.imgPic = imgPic;
    this.imgPublic = imgPublic;
    this.layoutBottom = layoutBottom;
    this.layoutFunc = layoutFunc;
    this.layoutPublic = layoutPublic;
    this.mTopicLayout = mTopicLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerview = recyclerview;
    this.rvBg = rvBg;
    this.txtPublic = txtPublic;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewContent = viewContent;
    this.viewInputMask = viewInputMask;
    this.viewLink = viewLink;
    this.viewMotion = viewMotion;
    this.ysToolbar = ysToolbar;
  }

  /**
   * Returns the ConstraintLayout that bind received, narrowing the plain View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached; the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityMomentsPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters that fit it; attachToParent set to
   * true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityMomentsPostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so the inflater returns the layout root itself and not
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_moments_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reached whether or not the root was attached; if a lookup in bind fails, the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids; the root must be a ConstraintLayout,
   * or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityMomentsPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so when a check breaks out, id names exactly the view
    // that failed; the order of the checks therefore decides which view is reported when several
    // are absent.
    missingId: {
      id = R.id.bgText;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id; its generic result is assigned to the declared type, so a
      // view of another class under this id throws ClassCastException here.
      ImageView bgText = ViewBindings.findChildViewById(rootView, id);
      if (bgText == null) {
        break missingId;
      }

      id = R.id.edtMoments;
      MomentMaskEditText edtMoments = ViewBindings.findChildViewById(rootView, id);
      if (edtMoments == null) {
        break missingId;
      }

      id = R.id.emojiList;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.holderBg;
      View holderBg = ViewBindings.findChildViewById(rootView, id);
      if (holderBg == null) {
        break missingId;
      }

      id = R.id.imgAt;
      ImageView imgAt = ViewBindings.findChildViewById(rootView, id);
      if (imgAt == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBgEnd;
      ImageView imgBgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgBgEnd == null) {
        break missingId;
      }

      id = R.id.imgBgStar;
      ImageView imgBgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgBgStar == null) {
        break missingId;
      }

      id = R.id.imgEmoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.imgLink;
      ImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.imgPublic;
      ImageView imgPublic = ViewBindings.findChildViewById(rootView, id);
      if (imgPublic == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFunc;
      LinearLayout layoutFunc = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunc == null) {
        break missingId;
      }

      id = R.id.layoutPublic;
      ConstraintLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      id = R.id.mTopicLayout;
      TopicPostView mTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopicLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rvBg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.txtPublic;
      HelveticaNeueTextView txtPublic = ViewBindings.findChildViewById(rootView, id);
      if (txtPublic == null) {
        break missingId;
      }

      id = R.id.view1;
      FrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      FrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      FrameLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      FrameLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Uses the root directly and leaves id unchanged; if this cast fails, the error is a
      // ClassCastException, not the missing-view error below.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      id = R.id.viewInputMask;
      View viewInputMask = ViewBindings.findChildViewById(rootView, id);
      if (viewInputMask == null) {
        break missingId;
      }

      id = R.id.viewLink;
      LinkView viewLink = ViewBindings.findChildViewById(rootView, id);
      if (viewLink == null) {
        break missingId;
      }

      id = R.id.viewMotion;
      MotionLayout viewMotion = ViewBindings.findChildViewById(rootView, id);
      if (viewMotion == null) {
        break missingId;
      }

      id = R.id.ysToolbar;
      YSToolBarView3 ysToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ysToolbar == null) {
        break missingId;
      }

      // Only reached when every required lookup returned a view; the root is cast again here and
      // passed both as rootView and as viewContent.
      return new ActivityMomentsPostBinding((ConstraintLayout) rootView, bgText, edtMoments,
          emojiList, holder, holderBg, imgAt, imgBg, imgBgEnd, imgBgStar, imgEmoji, imgLink, imgPic,
          imgPublic, layoutBottom, layoutFunc, layoutPublic, mTopicLayout, nestedScrollView,
          recyclerview, rvBg, txtPublic, view1, view2, view3, view4, viewContent, viewInputMask,
          viewLink, viewMotion, ysToolbar);
    }
    // Reached only through a break, with id holding the failing id. Example: if bgText, edtMoments
    // and emojiList are found but holder is not, id is R.id.holder, and the message ends with its
    // full resource name in the package:id/holder form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

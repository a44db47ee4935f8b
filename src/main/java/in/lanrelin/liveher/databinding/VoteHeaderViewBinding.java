/*
 * Binds the vote header layout to typed references for its three text views, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves each child by ID, stops at the first one that is absent, and otherwise stores all of
 * them in final fields. The layout root must be a ConstraintLayout, because bind casts it.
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
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;

public final class VoteHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNeueTextView mTimeRemaining;

  @NonNull
  public final HelveticaMediumTextView mVoteTitleView;

  @NonNull
  public final HelveticaNeueTextView mVotingUserNum;

  /**
   * Private, so only bind can create an instance, and it does so only after all three views were
   * found; every public field is therefore non-null.
   */
  private VoteHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNeueTextView mTimeRemaining,
      @NonNull HelveticaMediumTextView mVoteTitleView,
      @NonNull HelveticaNeueTextView mVotingUserNum) {
    this.rootView = rootView;
    this.mTimeRemaining = mTimeRemaining;
    this.mVoteTitleView = mVoteTitleView;
    this.mVotingUserNum = mVotingUserNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root's own layout parameters have nothing to resolve against,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent still supply
    // layout parameters while bind always receives the inflated root itself; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vote_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup fails and control breaks out of the
    // block, id still holds the missing view's ID; the first absent view in this order is the one
    // reported.
    missingId: {
      id = R.id.mTimeRemaining;
      HelveticaNeueTextView mTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (mTimeRemaining == null) {
        break missingId;
      }

      id = R.id.mVoteTitleView;
      HelveticaMediumTextView mVoteTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mVoteTitleView == null) {
        break missingId;
      }

      id = R.id.mVotingUserNum;
      HelveticaNeueTextView mVotingUserNum = ViewBindings.findChildViewById(rootView, id);
      if (mVotingUserNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is anything other than a
      // ConstraintLayout.
      return new VoteHeaderViewBinding((ConstraintLayout) rootView, mTimeRemaining, mVoteTitleView,
          mVotingUserNum);
    }
    // Turns the numeric ID into its resource name so the exception message is readable, for
    // example the qualified name of mTimeRemaining when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

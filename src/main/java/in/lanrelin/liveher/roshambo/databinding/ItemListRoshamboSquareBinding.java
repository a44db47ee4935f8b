/*
 * Holds typed references to the views of the item_list_roshambo_square layout for one list item: a
 * ConstraintLayout root with three image views, three text views, a CountdownTextView and a plain
 * background view. Callers either inflate the layout through one of the inflate methods or hand an
 * already-inflated root to bind. Both paths end in bind, which looks up all eight child views by
 * ID and throws if any is absent. Once built, an instance only exposes those views and keeps no
 * other state.
 */
package in.lanrelin.liveher.roshambo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.roshambo.R;
import in.lanrelin.liveher.roshambo.widget.CountdownTextView;

public final class ItemListRoshamboSquareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRoshamboSquareItemGiftIcon;

  @NonNull
  public final ImageView imgRoshamboSquareItemHead;

  @NonNull
  public final ImageView imgRoshamboSquareItemPk;

  @NonNull
  public final TextView txtRoshamboSquareItemCreated;

  @NonNull
  public final TextView txtRoshamboSquareItemName;

  @NonNull
  public final TextView txtRoshamboSquareItemRoshambo;

  /**
   * A project widget rather than a plain TextView; bind looks it up with the CountdownTextView
   * type, so the layout must declare that class for this ID.
   */
  @NonNull
  public final CountdownTextView txtRoshamboSquareItemTime;

  @NonNull
  public final View viewRoshamboSquareItemBg;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemListRoshamboSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRoshamboSquareItemGiftIcon, @NonNull ImageView imgRoshamboSquareItemHead,
      @NonNull ImageView imgRoshamboSquareItemPk, @NonNull TextView txtRoshamboSquareItemCreated,
      @NonNull TextView txtRoshamboSquareItemName, @NonNull TextView txtRoshamboSquareItemRoshambo,
      @NonNull CountdownTextView txtRoshamboSquareItemTime, @NonNull View viewRoshamboSquareItemBg) {
    this.rootView = rootView;
    this.imgRoshamboSquareItemGiftIcon = imgRoshamboSquareItemGiftIcon;
    this.imgRoshamboSquareItemHead = imgRoshamboSquareItemHead;
    this.imgRoshamboSquareItemPk = imgRoshamboSquareItemPk;
    this.txtRoshamboSquareItemCreated = txtRoshamboSquareItemCreated;
    this.txtRoshamboSquareItemName = txtRoshamboSquareItemName;
    this.txtRoshamboSquareItemRoshambo = txtRoshamboSquareItemRoshambo;
    this.txtRoshamboSquareItemTime = txtRoshamboSquareItemTime;
    this.viewRoshamboSquareItemBg = viewRoshamboSquareItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRoshamboSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRoshamboSquareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params, and the
    // root is then added by hand; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_list_roshambo_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRoshamboSquareBinding bind(@NonNull View rootView) {
    // "id" holds the ID of the first required view that could not be found.
    int id;
    // Each lookup assigns id before searching, so breaking out of this labelled block leaves id
    // naming exactly the first missing view. The checks run in field order, gift icon first and
    // background last.
    missingId: {
      id = R.id.imgRoshamboSquareItemGiftIcon;
      ImageView imgRoshamboSquareItemGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRoshamboSquareItemGiftIcon == null) {
        break missingId;
      }

      id = R.id.imgRoshamboSquareItemHead;
      ImageView imgRoshamboSquareItemHead = ViewBindings.findChildViewById(rootView, id);
      if (imgRoshamboSquareItemHead == null) {
        break missingId;
      }

      id = R.id.imgRoshamboSquareItemPk;
      ImageView imgRoshamboSquareItemPk = ViewBindings.findChildViewById(rootView, id);
      if (imgRoshamboSquareItemPk == null) {
        break missingId;
      }

      id = R.id.txtRoshamboSquareItemCreated;
      TextView txtRoshamboSquareItemCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtRoshamboSquareItemCreated == null) {
        break missingId;
      }

      id = R.id.txtRoshamboSquareItemName;
      TextView txtRoshamboSquareItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoshamboSquareItemName == null) {
        break missingId;
      }

      id = R.id.txtRoshamboSquareItemRoshambo;
      TextView txtRoshamboSquareItemRoshambo = ViewBindings.findChildViewById(rootView, id);
      if (txtRoshamboSquareItemRoshambo == null) {
        break missingId;
      }

      id = R.id.txtRoshamboSquareItemTime;
      CountdownTextView txtRoshamboSquareItemTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRoshamboSquareItemTime == null) {
        break missingId;
      }

      id = R.id.viewRoshamboSquareItemBg;
      View viewRoshamboSquareItemBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoshamboSquareItemBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemListRoshamboSquareBinding((ConstraintLayout) rootView,
          imgRoshamboSquareItemGiftIcon, imgRoshamboSquareItemHead, imgRoshamboSquareItemPk,
          txtRoshamboSquareItemCreated, txtRoshamboSquareItemName, txtRoshamboSquareItemRoshambo,
          txtRoshamboSquareItemTime, viewRoshamboSquareItemBg);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message names the
    // missing view; a missing view always ends in this NullPointerException rather than a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

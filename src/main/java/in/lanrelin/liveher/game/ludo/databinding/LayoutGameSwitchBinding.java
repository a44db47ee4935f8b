/*
 * Exposes the two labels and the switch of the game switch layout as typed fields. The views are
 * inflated straight into a caller-supplied parent, and that parent becomes the binding root. bind
 * therefore searches under the parent rather than under a newly created view, and getRoot returns
 * the caller's container.
 */
package in.lanrelin.liveher.game.ludo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.game.ludo.R;

public final class LayoutGameSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtOff;

  @NonNull
  public final TextView txtOn;

  @NonNull
  public final SwitchCompat viewSwitch;

  private LayoutGameSwitchBinding(@NonNull View rootView, @NonNull TextView txtOff,
      @NonNull TextView txtOn, @NonNull SwitchCompat viewSwitch) {
    this.rootView = rootView;
    this.txtOff = txtOff;
    this.txtOn = txtOn;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always placed inside parent, so a null parent is rejected immediately with the
    // message parent instead of failing inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_game_switch, parent);
    // The parent, not a new view, is passed to bind, so the binding root is the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static LayoutGameSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it identifies the first of txtOff,
    // txtOn and viewSwitch that could not be found.
    missingId: {
      id = R.id.txtOff;
      TextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
        break missingId;
      }

      id = R.id.txtOn;
      TextView txtOn = ViewBindings.findChildViewById(rootView, id);
      if (txtOn == null) {
        break missingId;
      }

      id = R.id.viewSwitch;
      SwitchCompat viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // No cast is applied, so the root can be any View, matching the parent-based inflate.
      return new LayoutGameSwitchBinding(rootView, txtOff, txtOn, viewSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

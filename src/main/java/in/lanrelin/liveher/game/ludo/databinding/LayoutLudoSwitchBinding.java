/*
 * Gives typed access to the off label, on label and SwitchCompat of the ludo switch layout.
 * inflate adds the layout's views directly into the given parent and then binds against that
 * parent, which is what getRoot later returns. bind fails fast with a named resource ID if any of
 * the three views is missing.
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

public final class LayoutLudoSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtOff;

  @NonNull
  public final TextView txtOn;

  @NonNull
  public final SwitchCompat viewSwitch;

  private LayoutLudoSwitchBinding(@NonNull View rootView, @NonNull TextView txtOff,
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
  public static LayoutLudoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because inflation always targets parent, a null parent is refused here before inflation
    // begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_ludo_switch, parent);
    // Binding against parent means the lookups search the caller's container that now holds the
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static LayoutLudoSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each lookup lets the single throw below report whichever view was
    // missing first, checked in the order txtOff, txtOn, viewSwitch.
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

      return new LayoutLudoSwitchBinding(rootView, txtOff, txtOn, viewSwitch);
    }
    // getResourceName maps the numeric ID to its resource name, so the exception names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

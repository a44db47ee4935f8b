/*
 * Provides typed access to the main and status image views of the ludo player layout. inflate
 * writes the layout into the supplied parent and binds using that parent as root. The binding is
 * returned only when both images are found; otherwise it throws, naming the first missing ID.
 */
package in.lanrelin.liveher.game.ludo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.game.ludo.R;

public final class ViewLudoPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgStatus;

  private ViewLudoPlayerBinding(@NonNull View rootView, @NonNull ImageView imgMain,
      @NonNull ImageView imgStatus) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.imgStatus = imgStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLudoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the views are inflated into it; a null parent is rejected with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ludo_player, parent);
    // The returned binding's root is parent itself, so getRoot gives the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ViewLudoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing imgMain is reported even if imgStatus is also absent,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      return new ViewLudoPlayerBinding(rootView, imgMain, imgStatus);
    }
    // The ID left in id after the break is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Small view animations of the tab layout package: show fades and scales a hidden view in.
 */
package in.lanrelin.liveher.widget.xtablayout;

import android.view.View;

public final class AnimationUtils {

    private AnimationUtils() {
    }

    /** Makes the view visible, fading and growing it in over 200 ms; a visible view is left as is. */
    public static void show(View view) {
        if (view == null || view.getVisibility() == View.VISIBLE) return;
        view.setAlpha(0f);
        view.setScaleX(0.6f);
        view.setScaleY(0.6f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}

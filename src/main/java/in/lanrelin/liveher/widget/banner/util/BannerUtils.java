/*
 * Helpers of the banner package: setBannerRound clips a view to rounded corners.
 */
package in.lanrelin.liveher.widget.banner.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class BannerUtils {

    private BannerUtils() {
    }

    public static void setBannerRound(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** The radius in whole pixels, as the dp helpers give it. */
    public static void setBannerRound(View view, int radius) {
        setBannerRound(view, (float) radius);
    }
}

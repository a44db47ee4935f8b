/*
 * Stand-in for the app's fork's fade helper (core.ui.utils.SettingFadeViewHelper): toggles a
 * settings panel between shown and hidden, and hides a shown panel again after AUTO_HIDE_MILLIS
 * unless a seek bar on it is being dragged.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils;

import android.view.View;
import android.widget.SeekBar;

public class SettingFadeViewHelper {

    public static final long AUTO_HIDE_MILLIS = 3000L;

    private final View targetView;
    private boolean tracking;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            if (!tracking) {
                targetView.setVisibility(View.GONE);
            }
        }
    };

    public SettingFadeViewHelper(View targetView) {
        this.targetView = targetView;
    }

    public void toggleVisibility() {
        targetView.removeCallbacks(hide);
        if (targetView.getVisibility() == View.VISIBLE) {
            targetView.setVisibility(View.GONE);
        } else {
            targetView.setVisibility(View.VISIBLE);
            targetView.postDelayed(hide, AUTO_HIDE_MILLIS);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        targetView.removeCallbacks(hide);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        if (targetView.getVisibility() == View.VISIBLE) {
            targetView.postDelayed(hide, AUTO_HIDE_MILLIS);
        }
    }
}

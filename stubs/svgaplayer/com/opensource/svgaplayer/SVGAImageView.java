/*
 * Stand-in for SVGAPlayer's view (com.opensource.svgaplayer.SVGAImageView). It shows the drawable
 * it is given and plays each loop as LOOP_MILLIS of time: after each loop the callback gets
 * onRepeat, and after the last of `loops` loops onFinished (loops 0 or less repeats until
 * stopAnimation; the layout's loopCount sets it). With FillMode.Clear, or after stopAnimation(true),
 * the drawable is removed.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward,
        Forward,
        Clear
    }

    public static final long LOOP_MILLIS = 1000L;

    private SVGACallback callback;
    private int loops = 0;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean animating;
    private int loopsPlayed;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            loopsPlayed++;
            if (loops > 0 && loopsPlayed >= loops) {
                animating = false;
                if (fillMode == FillMode.Clear) {
                    setImageDrawable(null);
                }
                if (callback != null) {
                    callback.onStep(loopsPlayed, 1.0);
                    callback.onFinished();
                }
            } else {
                if (callback != null) {
                    callback.onRepeat();
                }
                handler.postDelayed(this, LOOP_MILLIS);
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's loopCount, as the library reads it.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("loopCount".equals(attrs.getAttributeName(i))) loops = attrs.getAttributeIntValue(i, 0);
        }
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    /** Paired with setImageDrawable, so Kotlin can write {@code imageDrawable = ...}. */
    public android.graphics.drawable.Drawable getImageDrawable() {
        return getDrawable();
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        handler.removeCallbacks(loopEnd);
        loopsPlayed = 0;
        animating = true;
        handler.postDelayed(loopEnd, LOOP_MILLIS);
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterDetached);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(loopEnd);
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    /** Stops the animation and drops what it shows. */
    public void clear() {
        stopAnimation(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(loopEnd);
        animating = false;
        if (clearsAfterDetached) {
            setImageDrawable(null);
        }
    }
}

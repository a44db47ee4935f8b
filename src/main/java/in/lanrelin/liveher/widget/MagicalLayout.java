/*
 * Draggable floating layout: taps still reach its children, but once a touch moves past the touch
 * slop the layout follows the finger, kept on screen below the status bar. With autoSide set
 * (the default), a release slides it to the nearer screen edge. Screen sizes and the slop are read
 * once at construction, from the display metrics.
 */
package in.lanrelin.liveher.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Touch positions are raw screen coordinates, but positions are set through setX/setY, which are
 * relative to the parent. The clamps against the screen size match the visible screen only when
 * the parent starts at the screen's top-left corner.
 */
public class MagicalLayout extends ConstraintLayout {
    public float height;
    public float width;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public int mSlop;
    public int statusBarHeight;
    public int screenWidth;
    public int screenHeight;

    /** Whether a release snaps the layout to the nearer side of the screen. */
    public boolean autoSide = true;

    private ObjectAnimator sideAnimator;

    public MagicalLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicalLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                height = getHeight();
                width = getWidth();
                // downX/downY stay fixed for the whole gesture so a tap can be told from a drag.
                // lastX/lastY follow every event and give the size of each step.
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                // Once the finger moves mSlop pixels on either axis, the gesture is taken from the
                // children and the following events go to onTouchEvent. For example, with a slop
                // of 24, a 30-pixel sideways move starts a drag.
                return Math.abs(lastX - downX) >= mSlop || Math.abs(lastY - downY) >= mSlop;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                height = getHeight();
                width = getWidth();
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                clearAnimation();
                // A new touch stops an edge snap that is still running, so the drag starts from
                // where the layout is now and not where the animation would end.
                if (sideAnimator != null) sideAnimator.cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Ancestors such as scrolling lists are kept from taking over the gesture while
                // the layout is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                float newX = getX() + ev.getRawX() - lastX;
                float newY = getY() + ev.getRawY() - lastY;
                // The top is kept no higher than the status bar and the bottom no lower than the
                // screen. For example, screenHeight 2000, height 200 and status bar 60 keep Y
                // within 60..1800.
                newY = Math.max(statusBarHeight, Math.min(newY, screenHeight - height));
                newX = Math.max(0, Math.min(newX, screenWidth - width));
                setX(newX);
                setY(newY);
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                // If the finger ended less than mSlop from where it went down on both axes, the
                // touch counts as a tap and goes through performClick. Otherwise it counts as a
                // drag.
                if (Math.abs(ev.getRawX() - downX) < mSlop && Math.abs(ev.getRawY() - downY) < mSlop) {
                    performClick();
                } else if (autoSide) {
                    float left = getX();
                    // The layout's centre is compared with the screen's middle. With a 1080 screen
                    // and a 200-wide layout at x 300, the centre is 400, which is below 540, so it
                    // snaps to 0. At x 500 the centre is 600, so it snaps to 880.
                    float target = left + width / 2 < screenWidth / 2f ? 0 : screenWidth - width;
                    // Animates the "x" property over 300 ms. The animator is kept so the next
                    // ACTION_DOWN can cancel it.
                    sideAnimator = ObjectAnimator.ofFloat(this, "x", left, target).setDuration(300);
                    sideAnimator.start();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

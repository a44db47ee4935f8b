/*
 * Draggable floating layout that follows the finger once a touch passes the slop, clamped between
 * the status bar and mainTabHeight above the screen bottom. With autoSide set, a release animates
 * translationX to dock the layout at one horizontal edge and reports the chosen side through onUp.
 * onDown fires on each press seen by the intercept, and subclasses override onUp and onDown as
 * hooks.
 */
package in.lanrelin.liveher.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.lanrelin.liveher.utils.ScreenUtils;
import in.lanrelin.liveher.utils.SystemUtils;

public class MagicalLayout3 extends ConstraintLayout {
    public float height;
    public float width;

    public float lastX;
    public float lastY;

    public float newX;
    public float newY;
    public float changeX;
    public float changeY;

    public int mSlop;
    public float downX;
    public float downY;

    public int statusBarHeight;
    public int screenWidth;
    public int screenHeight;
    public int mainTabHeight;

    /**
     * When false, a release leaves the view where it was dropped.
     */
    public boolean autoSide;

    public MagicalLayout3(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicalLayout3(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once here; mainTabHeight is left for the user of the layout to set.
        statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                height = getHeight();
                width = getWidth();
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();

                // Fires on every press that reaches this layout, whether it turns into a drag or a
                // tap.
                onDown();
                return false;
            case MotionEvent.ACTION_MOVE:
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                return !(Math.abs(lastX - downX) < mSlop) || !(Math.abs(lastY - downY) < mSlop);
            case MotionEvent.ACTION_UP:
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
                return true;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                changeX = ev.getRawX() - lastX;
                changeY = ev.getRawY() - lastY;
                newX = getX() + changeX;
                newY = getY() + changeY;

                if (newY < statusBarHeight) {
                    newY = statusBarHeight;
                }
                if (newY > screenHeight - height - mainTabHeight) {
                    newY = screenHeight - height - mainTabHeight;
                }
                if (newX < 0) {
                    newX = 0;
                }
                if (newX > screenWidth - width) {
                    newX = screenWidth - width;
                }
                setX(newX);
                setY(newY);
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float target = 0;
                if (autoSide) {
                    if (SystemUtils.isRTL()) {
                        getX();
                        float left = getX();
                        // Side 0 is the edge where translationX is 0, which is the left edge in
                        // right-to-left layouts; the view snaps to whichever half of the screen
                        // holds its center.
                        if (left + width / 2 < screenWidth / 2) {
                            // 0
                            onUp(0);
                        } else {
                            // 1
                            target = screenWidth - width;
                            onUp(1);
                        }
                        // Starts from the current x, which equals translationX only when the view
                        // is laid out at x 0.
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "translationX", left, target);
                        oa.setDuration(500);
                        oa.start();

                    } else {
                        getX();
                        float left = getX();
                        // Side 0 here is the right edge, reached at translationX 0, and side 1 is
                        // the left edge, reached at width minus screenWidth.
                        if (left + width / 2 > screenWidth / 2) {
                            // 0
                            onUp(0);
                        } else {
                            // 1
                            target = width - screenWidth;
                            onUp(1);
                        }
                        // Converts x into a translation relative to a right-aligned layout: with
                        // screenWidth 1080, width 200 and x 100, the center at 200 is left of 540,
                        // so the view animates from -780 to -880 and lands at x 0.
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "translationX", left + width - screenWidth, target);
                        oa.setDuration(500);
                        oa.start();
                    }
                }

                float rawX = ev.getRawX();
                float rawY = ev.getRawY();
                // The click test runs after any snap animation starts, so a tap that moved less
                // than the slop still clicks.
                if (Math.abs(rawX - downX) < mSlop && Math.abs(rawY - downY) < mSlop) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void onUp(int side) {
    }

    public void onDown() {
    }
}

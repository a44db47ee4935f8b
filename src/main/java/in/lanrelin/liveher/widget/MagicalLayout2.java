/*
 * Draggable floating layout: taps still reach its children, but once a touch moves past the touch
 * slop the layout takes over and follows the finger, clamped to the screen below the status bar. A
 * release that stays within the slop of the press counts as a click. Screen sizes and the slop are
 * read once at construction.
 */
package in.lanrelin.liveher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.lanrelin.liveher.utils.ScreenUtils;

public class MagicalLayout2 extends ConstraintLayout {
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

    public int statusBarHeight = 0;
    public int screenWidth;
    public int screenHeight;

    public MagicalLayout2(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicalLayout2(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        final ViewConfiguration vc = ViewConfiguration.get(context);
        mSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is not masked, so secondary-pointer events fall to the default branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                height = getHeight();
                width = getWidth();
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                // Only records the start point, so the press still reaches the children.
                return false;
            case MotionEvent.ACTION_MOVE:
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                // Intercepts once movement on either axis reaches mSlop, after which moves are
                // delivered to onTouchEvent.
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
                // Stops ancestors from taking over the gesture while dragging.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Raw screen coordinates are used because the view itself moves, which would
                // distort coordinates local to it; the delta is measured from the previous move.
                changeX = ev.getRawX() - lastX;
                changeY = ev.getRawY() - lastY;
                newX = getX() + changeX;
                newY = getY() + changeY;

                if (newY < statusBarHeight) {
                    newY = statusBarHeight;
                }
                if (newY > screenHeight - height) {
                    newY = screenHeight - height;
                }
                if (newX < 0) {
                    newX = 0;
                }
                // With screenWidth 1080 and width 200, an x of 950 is clamped to 880 so the right
                // edge stays on screen.
                if (newX > screenWidth - width) {
                    newX = screenWidth - width;
                }
                setX(newX);
                setY(newY);
                // Resets the reference point so the next delta is incremental rather than
                // cumulative.
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float left = getX();
                float right = getX();

                float rawX = ev.getRawX();
                float rawY = ev.getRawY();
                // Total travel from the press, not from the last move, decides the click, so a
                // drag that returns to its start still clicks.
                if (Math.abs(rawX - downX) < mSlop && Math.abs(rawY - downY) < mSlop) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }

    }
}

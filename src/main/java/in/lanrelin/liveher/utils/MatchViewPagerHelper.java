/*
 * Moves a ViewPager2 to a target page over a caller-chosen duration by driving a fake drag from a
 * ValueAnimator. The animator emits a pixel offset running from zero to the full distance, and
 * each frame drags the pager by the change since the previous frame. The animator listener begins
 * and ends the fake drag and forwards every event to the optional external listener. Only one
 * animation runs at a time, because each new call cancels the previous one.
 */
package in.lanrelin.liveher.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class MatchViewPagerHelper {
    public ValueAnimator animator;
    public int previousValue;
    public Animator.AnimatorListener mListener;

    public void setListener(Animator.AnimatorListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(final ViewPager2 viewPager, int item, long duration) {
        // Reset because every animation starts at zero.
        previousValue = 0;
        int[] values;
        int pagerSize;
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            pagerSize = viewPager.getWidth();
        } else {
            pagerSize = viewPager.getHeight();
        }
        // Distance is page size times pages to move; for example, a width of 1080 moving from page
        // 2 to page 4 gives 0 to 2160, and moving backward gives a negative end. An unmeasured
        // pager gives 0 to 0, which moves nothing.
        values = new int[]{0, pagerSize * (item - viewPager.getCurrentItem())};
        // Cancelling fires onAnimationCancel, which ends the old fake drag before the new one
        // begins.
        cancelAnimator();
        animator = ValueAnimator.ofInt(values);
        animator.addUpdateListener(valueAnimator -> {
            Integer animatorValue = (Integer) valueAnimator.getAnimatedValue();
            // The drag is negated because a negative fakeDragBy scrolls toward later pages. Only
            // the delta is applied since drags accumulate.
            viewPager.fakeDragBy(-(float) (animatorValue - previousValue));
            previousValue = animatorValue;
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewPager.beginFakeDrag();
                if (mListener != null) {
                    mListener.onAnimationStart(animation);
                }
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.endFakeDrag();
                if (mListener != null) {
                    mListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Ending the drag on cancel keeps the pager from staying in fake-drag mode.
                viewPager.endFakeDrag();
                if (mListener != null) {
                    mListener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (mListener != null) {
                    mListener.onAnimationRepeat(animation);
                }
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }
}

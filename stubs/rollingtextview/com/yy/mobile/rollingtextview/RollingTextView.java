/*
 * Stand-in for RollingText's view (com.yy.mobile.rollingtextview.RollingTextView), on TextView.
 * When the text changes from one whole number to another and every character is in the added
 * char orders, the animator counts through the values in between over the animation duration;
 * any other change is shown at once.
 */
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

public class RollingTextView extends TextView {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final StringBuilder charOrder = new StringBuilder();
    private CharOrderStrategy charStrategy;
    private boolean settingFrame;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(750L);
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /**
     * The strategy is only kept and handed back: its direction never changes the animation here,
     * while RollingTextView rolls the characters up or down by it.
     */
    public void setCharStrategy(CharOrderStrategy strategy) {
        charStrategy = strategy;
    }

    public CharOrderStrategy getCharStrategy() {
        return charStrategy;
    }

    public void addCharOrder(CharSequence order) {
        charOrder.append(order);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (animator == null || settingFrame) {
            super.setText(text, type);
            return;
        }
        CharSequence old = getText();
        animator.cancel();
        animator.removeAllUpdateListeners();
        final Long from = number(old);
        final Long to = number(text);
        if (from == null || to == null || from.equals(to)) {
            super.setText(text, type);
            return;
        }
        final BufferType bufferType = type;
        final String target = text.toString();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                String frame = fraction >= 1f ? target
                        : String.valueOf(from + Math.round((to - from) * (double) fraction));
                settingFrame = true;
                RollingTextView.super.setText(frame, bufferType);
                settingFrame = false;
            }
        });
        animator.start();
    }

    private Long number(CharSequence text) {
        if (text == null || text.length() == 0 || text.length() > 18 || charOrder.length() == 0) {
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (charOrder.indexOf(String.valueOf(c)) < 0 || c < '0' || c > '9') {
                return null;
            }
        }
        return Long.parseLong(text.toString());
    }
}

/*
 * A RecyclerView that consumes every touch itself, so the user can never drag-scroll it. It also
 * raises the public pause flag while a finger is down and lowers it when the finger lifts, for
 * other code to read.
 */
package in.lanrelin.liveher.live.newroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollRecyclerView extends RecyclerView {
    public boolean pause = false;

    public AutoScrollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial down and the final up or cancel change pause; moves and other actions
        // leave it as it is.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pause = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pause = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 消费所有触摸事件，不交给 RecyclerView 滑动
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a scroll is running, touches are never intercepted and go to children; at rest the
        // RecyclerView default decides.
        if (getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

}

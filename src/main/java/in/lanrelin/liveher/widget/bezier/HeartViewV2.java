/*
 * Picks random start points for heart images: a y between a fifth and a third of the screen
 * height, and an x on the left or right screen edge.
 */
package in.lanrelin.liveher.widget.bezier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import in.lanrelin.liveher.utils.ScreenUtils;

import java.util.Random;

/**
 * Description : 自定义点赞图片
 */
public class HeartViewV2 extends RelativeLayout {

    public int mDrawWidth;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getRandomY() {
        int screenHeight = ScreenUtils.getScreenHeight();
        int max = screenHeight / 3;
        int min = screenHeight / 5;
        // With a screen height of 1920, max is 640 and min is 384, so nextInt(257) + 384 gives 384
        // to 640 inclusive.
        return new Random().nextInt(max - min + 1) + min;
    }

    //pick the left or right screen edge as the x of the start point
    private int getRandomX() {
        // Index 0 or 1 picks either edge with equal odds; the right edge is shifted left by
        // mDrawWidth.
        return new int[]{0, ScreenUtils.getScreenWidth() - mDrawWidth}[new Random().nextInt(2)];
    }

    public HeartViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeartViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}

/*
 * Holds what is needed to place like-heart images in a RelativeLayout: four drawables from one
 * resource, one image's size, a shared Random, and the layout's measured size. The constructor
 * fills the images first, so the image size is known at creation while the display size is only
 * known after a measure pass.
 */
package in.lanrelin.liveher.widget.bezier;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import in.lanrelin.liveher.R;

import java.util.Random;

/**
 * Description : 自定义点赞图片
 */
public class HeartView extends RelativeLayout {

    public int mDisplayHeight, mDisplayWidth;
    public int mDrawWidth, mDrawHeight;
    public Drawable[] mDrawables;
    public Random mRandom;

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init writes slots 0 to 3, so the array has to exist before it is called.
        mDrawables = new Drawable[4];
        mRandom = new Random();
        init();
    }

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void init() {
        //load the drawables
        mDrawables[0] = getResources().getDrawable(R.drawable.pl_red);
        mDrawables[1] = getResources().getDrawable(R.drawable.pl_red);
        mDrawables[2] = getResources().getDrawable(R.drawable.pl_red);
        mDrawables[3] = getResources().getDrawable(R.drawable.pl_red);
        // All four slots hold the same resource, so the first image's intrinsic size stands for
        // all of them.
        mDrawWidth = mDrawables[0].getIntrinsicWidth();
        mDrawHeight = mDrawables[0].getIntrinsicHeight();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super.onMeasure because that call sets the measured size; before the first
        // measure both fields stay 0.
        mDisplayHeight = getMeasuredHeight();
        mDisplayWidth = getMeasuredWidth();
    }

}

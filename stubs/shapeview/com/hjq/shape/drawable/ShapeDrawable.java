/*
 * Stand-in for ShapeView's drawable (com.hjq.shape.drawable.ShapeDrawable): a filled rectangle
 * (type 0, with corner radius) or oval (type 1), with an optional soft shadow of the given colour
 * and size around it. intoBackground makes it the view's background.
 */
package com.hjq.shape.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Fills one rectangle or oval in solidColor, inset by shadowSize on every side so that the blurred
 * shadow fits inside the bounds; for example, 100 x 60 bounds with shadowSize 8 give an 84 x 44
 * shape. The shadow has no offset and appears only when both its size and its colour are non-zero.
 */
public class ShapeDrawable extends Drawable {

    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int type = RECTANGLE;
    private float radius;
    private int solidColor;
    private int shadowColor;
    private int shadowSize;

    public ShapeDrawable() {
        paint.setStyle(Paint.Style.FILL);
    }

    public ShapeDrawable setType(int type) {
        this.type = type;
        invalidateSelf();
        return this;
    }

    public ShapeDrawable setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
        return this;
    }

    public ShapeDrawable setRadius(int radius) {
        return setRadius((float) radius);
    }

    public ShapeDrawable setSolidColor(int color) {
        solidColor = color;
        invalidateSelf();
        return this;
    }

    public ShapeDrawable setShadowColor(int color) {
        shadowColor = color;
        invalidateSelf();
        return this;
    }

    public ShapeDrawable setShadowSize(int size) {
        shadowSize = size;
        invalidateSelf();
        return this;
    }

    public void intoBackground(View view) {
        if (shadowSize > 0) {
            // shadow layers are drawn in software only
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        view.setBackground(this);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        rect.set(bounds.left + shadowSize, bounds.top + shadowSize,
                bounds.right - shadowSize, bounds.bottom - shadowSize);
        paint.setColor(solidColor);
        if (shadowSize > 0 && shadowColor != 0) {
            paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        if (type == OVAL) {
            canvas.drawOval(rect, paint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

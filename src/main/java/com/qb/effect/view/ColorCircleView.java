/*
 * Draws a colour swatch sized to the view's smaller side. When the view is selected, the filled
 * circle shrinks and a white ring is drawn around it. setInnerColor stores the colour and
 * invalidates the view so it redraws.
 */
package com.qb.effect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import model.ColorItem;

/** A colour swatch: a filled circle of the item's colour, ringed when selected. */
public class ColorCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int innerColor = Color.WHITE;

    public ColorCircleView(Context context) {
        super(context);
    }

    public ColorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerColor(ColorItem item) {
        innerColor = item.color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // For example, a 100×80 view gives radius 40 and ring 8. The fill is drawn at radius 32,
        // and a stroke 4 wide centred at 38 covers 36 to 40, leaving a gap from 32 to 36.
        float ring = isSelected() ? radius / 5f : 0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(innerColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring, paint);
        if (ring > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring / 2f);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring / 4f, paint);
        }
    }
}

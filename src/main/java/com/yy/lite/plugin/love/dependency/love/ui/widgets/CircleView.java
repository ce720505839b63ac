/*
 * Draws one anti-aliased circle centred in the view, using a color, paint style and stroke width
 * that callers set; each setter triggers a redraw. onSizeChanged records the centre and half the
 * shorter side. onDraw draws nothing until that has run, then pulls the radius in by the stroke
 * width.
 */
package com.yy.lite.plugin.love.dependency.love.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yy.base.logger.MLog;

public class CircleView extends View {

    private Paint paint;
    private int centerX;
    private int centerY;
    private int outerRadius; // 外圆半径
    private int color;
    private Paint.Style style;
    private float strokeWidth;

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setStyle(Paint.Style style) {
        this.style = style;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // centerX stays 0 until onSizeChanged runs with a width of at least 2 (w / 2 is 0 for w =
        // 1), so nothing is drawn before the first layout.
        if (0 == centerX || null == paint) {
            return;
        }
        paint.setColor(color);
        paint.setStyle(style);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        MLog.debug("CircleView", "onDraw centerX:" + centerX + "centerY:" + centerY + ";outerRadius:" + outerRadius);
        // Example: a 100x80 view with stroke 4 gives radius 40 - 4 = 36, and because a stroke is
        // centred on the path, the ring's outer edge lands at 38.
        canvas.drawCircle(centerX, centerY, outerRadius - strokeWidth, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        MLog.debug("CircleView", "onSizeChanged");
        centerX = w / 2;
        centerY = h / 2;
        // Half the shorter side, so the circle fits inside both dimensions.
        outerRadius = (Math.min(w, h)) / 2;
    }

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // FILL is the default style; color starts at 0 until setColor is called.
        style = Paint.Style.FILL;
    }
}

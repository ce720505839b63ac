/*
 * Shows the image as a circle by painting a circle whose paint carries a BitmapShader of the
 * image, scaled the way center-crop does. It can add a ring border and two opposing arcs on that
 * ring. Every image setter turns the drawable into a bitmap and calls updateShader, which rebuilds
 * the shader, paints, radii and matrix from the current size and border width; onSizeChanged and
 * setBorderWidth call it too. Calls made while the superclass constructor runs only set
 * needsSetup, and this class's constructor replays them once the paints exist and ready is set.
 */
package com.yy.lite.plugin.love.dependency.love.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yy.base.logger.MLog;

/**
 * Circular image view without animation.
 */
public class NormalCircleImageView extends ImageView {

    /**
     * getScaleType always reports this value, and setScaleType rejects any other value with
     * IllegalArgumentException.
     */
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF imageRect = new RectF();
    private final RectF arcRect = new RectF();
    private final RectF viewBounds = new RectF();
    private Matrix shaderMatrix;
    private Paint imagePaint;
    private Paint borderPaint;
    private Paint arcPaint;
    private BitmapShader bitmapShader;
    private Bitmap bitmap;
    private int borderWidth;
    private int bitmapWidth;
    private int bitmapHeight;
    private float imageRadius;
    private float borderRadius;
    /**
     * ready and needsSetup must keep no initializers: an initializer runs after the superclass
     * constructor and would erase a needsSetup set during it.
     */
    private boolean ready;
    private boolean needsSetup;
    private int borderColor;
    private int startAngle;
    private int sweepAngle;
    private boolean showArc;

    /**
     * Set on the canvas in onDraw to add anti-aliasing and bitmap filtering to every draw.
     */
    public PaintFlagsDrawFilter drawFilter;

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // With no drawable, neither the image nor the border is drawn.
            if (getDrawable() == null) {
                return;
            }
            canvas.setDrawFilter(drawFilter);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
            // A border width of 0 skips the ring and the arcs.
            if (borderWidth != 0) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
                if (showArc) {
                    int cx = getWidth() / 2;
                    int cy = getHeight() / 2;
                    arcRect.set(cx - borderRadius, cy - borderRadius, cx + borderRadius, cy + borderRadius);
                    canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
                    // The second arc starts 180 degrees earlier with the same sweep, so the two
                    // arcs sit opposite each other; start 30 and sweep 60 give 30..90 and
                    // -150..-90.
                    canvas.drawArc(arcRect, startAngle - 180, sweepAngle, false, arcPaint);
                }

            }
        } catch (Throwable th) {
            // Any failure while drawing is logged instead of propagating out of onDraw.
            MLog.error("NormalCircleImageView", th);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // An unchanged color returns without a redraw.
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // The border width feeds the radii, the image inset and the matrix offset, so the whole
        // shader setup is rebuilt.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    /**
     * Reuses a BitmapDrawable's bitmap directly. For a TransitionDrawable it takes the layer at
     * index 1 if that layer is a BitmapDrawable; if the cast fails, the error is logged and the
     * drawable is rasterized like any other.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof TransitionDrawable) {
            try {
                return ((BitmapDrawable)((TransitionDrawable)drawable).getDrawable(1)).getBitmap();
            } catch (Exception e) {
               MLog.error("NormalCircleImageView", "Get TransitionDrawable error.", e);
            }
        }

        Bitmap bitmap;

        try {
            // A ColorDrawable or a shape has no intrinsic size, so one pixel is enough to carry its
            // color.
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            // A failed allocation or draw yields null, which makes updateShader return early.
            return null;
        }

    }

    private void updateShader() {
        if (!ready) {
            needsSetup = true;
            return;
        }

        // Without a bitmap, the previous shader, radii and matrix remain in use.
        if (bitmap == null) {
            return;
        }

        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(bitmapShader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(borderWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        // Integer division: borderWidth 5 gives 3 * 2 = 6. For a 100x100 view with border 4,
        // borderRadius = (100 - 6) / 2 = 47, so the 4px stroke spans 45..49. The image rect is
        // 4..96, giving imageRadius 46, so the image edge sits under the ring.
        int dobleBorderWidth = 3 * (borderWidth / 2);
        viewBounds.set(0, 0, getWidth(), getHeight());
        borderRadius = Math.min((viewBounds.height() - dobleBorderWidth) / 2,(viewBounds.width() - dobleBorderWidth) / 2);
        imageRect.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        imageRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);
        updateMatrix();
        invalidate();
    }

    /**
     * Cross-multiplies to compare aspect ratios without division. A relatively wider bitmap is
     * scaled to the rect's height and centred horizontally; otherwise it is scaled to the width
     * and centred vertically. Example: a 200x100 bitmap in a 92x92 rect gives scale 0.92 and dx =
     * (92 - 184) * 0.5 = -46.
     */
    private void updateMatrix() {
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        final float scale;
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / (float) bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / (float) bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The cast truncates toward zero, so -46 + 0.5 becomes -45. borderWidth is added because
        // imageRect starts at (borderWidth, borderWidth).
        shaderMatrix.postTranslate((int)(dx + 0.5f) + borderWidth, (int)(dy + 0.5f) + borderWidth);

        bitmapShader.setLocalMatrix(shaderMatrix);
    }

    public NormalCircleImageView(Context context) {
        this(context, null);
    }

    public NormalCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shaderMatrix = new Matrix();
        imagePaint = new Paint();
        borderPaint = new Paint();
        arcPaint = new Paint();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // A drawable set while ImageView was constructing only marked needsSetup.
        ready = true;
        if (needsSetup) {
            needsSetup = false;
            updateShader();
        }
    }

}

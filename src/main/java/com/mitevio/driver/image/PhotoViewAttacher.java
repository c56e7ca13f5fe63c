package com.mitevio.driver.image;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Zoom for an ImageView through its image matrix: the picture is fitted to the view, then pinch
 * zooms (1x to 4x), double tap switches between 1x and 2x, a drag moves the zoomed picture and a
 * single tap on it goes to the OnPhotoTapListener. Swipes go to the parent (a ViewPager) when the
 * picture is not zoomed or has reached its edge.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MIN_SCALE = 1f, MID_SCALE = 2f, MAX_SCALE = 4f;
    private static final long ZOOM_DURATION = 200;

    public interface OnPhotoTapListener {
        /** x and y are the tap's position on the picture, as fractions of its width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix(), suppMatrix = new Matrix(), drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor(), scale = getScale();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor)) / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleDetector.isInProgress()) return false;
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                RectF r = getDisplayRect();
                boolean atEdge = dx < 0 ? r.left >= -1 : r.right <= imageView.getWidth() + 1;
                ViewParent parent = imageView.getParent();
                if (parent != null && atEdge && Math.abs(dx) >= Math.abs(dy))
                    parent.requestDisallowInterceptTouchEvent(false);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF r = getDisplayRect();
                if (photoTapListener != null && r != null && r.contains(e.getX(), e.getY()))
                    photoTapListener.onPhotoTap(imageView,
                            (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * Fits a new picture or a resized view again, at 1x.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        int w = imageView.getWidth(), h = imageView.getHeight();
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (imageView.getDrawable() == null) return false;
        // Keep the gesture until onScroll hands a swipe back to the parent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null)
            v.getParent().requestDisallowInterceptTouchEvent(true);
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    /**
     * Centres the picture where it is smaller than the view and keeps its edges on the view's
     * edges where it is larger, then shows it.
     */
    private void apply() {
        RectF r = getDisplayRect();
        if (r == null) return;
        suppMatrix.postTranslate(offset(r.left, r.right, imageView.getWidth()), offset(r.top, r.bottom, imageView.getHeight()));
        imageView.setImageMatrix(getDrawMatrix());
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }

    private void zoomTo(final float target, final float focusX, final float focusY) {
        final float from = getScale();
        final long start = SystemClock.uptimeMillis();
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) ZOOM_DURATION);
                float factor = (from + t * (target - from)) / getScale();
                suppMatrix.postScale(factor, factor, focusX, focusY);
                apply();
                if (t < 1f) postOnAnimation(this);
            }
        });
    }

    private void postOnAnimation(Runnable r) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) SDK16.postOnAnimation(imageView, r);
        else imageView.postDelayed(r, 16);
    }
}

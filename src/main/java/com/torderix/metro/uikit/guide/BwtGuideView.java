/*
 * Lays a full-window mask over an activity, cuts rounded holes at each target view, draws guide
 * bitmaps and hosts floating child views placed on a ten-step grid. The Builder fills this view's
 * lists, then show() attaches the float views, hooks the dismiss views, adds the guide to the
 * decor view and fades it in. Every layout and draw pass reads those lists again: onLayout centres
 * each specified float view on its grid point, and dispatchDraw paints mask, holes and images
 * beneath the children. A release inside any dismiss view posts dismiss(), which fades out,
 * detaches the guide and notifies the listeners.
 */
package com.torderix.metro.uikit.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导蒙层：整屏半透明遮罩，在目标视图处挖出高亮区域，并在遮罩上放置说明图片和悬浮视图
 * （如“跳过”“我知道了”）。Build it with {@link Builder} and call {@link #show()}; it covers the
 * activity's window and takes every touch until a dismiss view is tapped.
 * <p>
 * Positions are given in tenths of the screen: x 5 is the horizontal centre, y 9 is nine tenths
 * down. The point is where the centre of the image or view goes.
 */
public class BwtGuideView extends FrameLayout {

    /**
     * onDisplay runs right after the guide is added and the fade-in has started; onDismiss runs
     * after the guide has been removed.
     */
    public interface ShowcaseListener {
        void onDisplay(BwtGuideView showcaseView);

        void onDismiss(BwtGuideView showcaseView);
    }

    /**
     * Grid steps per side: a position p lands at p / 10 of the width or height, so 5 is the centre
     * and 10 is the far edge.
     */
    private static final float GRID = 10f;

    /**
     * Each target is located again on every draw, so a hole follows a target that moves while the
     * guide shows.
     */
    private final List<View> mTargets = new ArrayList<>();
    private final List<GuideImage> mImages = new ArrayList<>();
    /**
     * All of these become children in show(). Views that also have a ShowSpec are placed by grid
     * in onLayout. The rest wrap their content at the FrameLayout's default top-left spot.
     */
    private final List<View> mFloatViews = new ArrayList<>();
    /**
     * A spec only takes effect for a view also passed to addFloatView, because onLayout skips
     * views that are not children of the guide.
     */
    private final List<ShowSpec> mShowSpecs = new ArrayList<>();
    private final List<View> mDismissViews = new ArrayList<>();
    private final List<ShowcaseListener> mListeners = new ArrayList<>();
    private int mTargetPadding;
    private int mMaskColor = 0x7F000000;
    /**
     * Both durations start at 0, so without setDuration the guide appears and disappears at once,
     * though the end action still runs.
     */
    private long mFadeInDuration;
    private long mFadeOutDuration;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mImagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mRect = new RectF();
    private final int[] mSelfLocation = new int[2];
    private final int[] mTargetLocation = new int[2];
    /**
     * Set by the first dismiss, so further taps during the fade-out start no second animation and
     * no second onDismiss.
     */
    private boolean mDismissing;

    private BwtGuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // Being clickable makes the guide consume taps that land outside its children, so views
        // under the mask get none.
        setClickable(true);
        // The holes are cleared out of the mask, which needs its own layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // CLEAR erases the mask pixels under each target's rounded rectangle, leaving a
        // transparent hole.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Covers the activity's window with the guide and fades it in.
     */
    public void show() {
        // The activity is found by unwrapping the context. With none, or one that is finishing,
        // nothing is added and no listener runs.
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Each float view is first detached from any former parent, since addView refuses a view
        // that already has one.
        for (View view : mFloatViews) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, paramsFor(view));
        }
        for (final View view : mDismissViews) {
            // The listener only watches: it returns false, so the view's own press and click
            // handling still run.
            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only a release inside the view's bounds counts. For example, a finger
                    // pressed on a 100 x 40 button and lifted at x 120 does not dismiss.
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && event.getX() >= 0 && event.getX() <= v.getWidth()
                            && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                        // After the view's own click has run.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        });
                    }
                    return false;
                }
            });
        }
        // Added last to the decor view, so it is drawn above all of the activity's content.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts fully transparent and rises to full opacity over mFadeInDuration.
        setAlpha(0f);
        animate().alpha(1f).setDuration(mFadeInDuration).start();
        for (ShowcaseListener listener : mListeners) {
            listener.onDisplay(this);
        }
    }

    /**
     * Fades the guide out and removes it; the listeners hear onDismiss once.
     */
    private void dismiss() {
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        // Removal and onDismiss wait for the fade-out's end action.
        animate().alpha(0f).setDuration(mFadeOutDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Skips removal when the guide no longer has a parent.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(BwtGuideView.this);
                }
                // Listeners run after removal, so the guide is already gone when they are called.
                for (ShowcaseListener listener : mListeners) {
                    listener.onDismiss(BwtGuideView.this);
                }
            }
        }).start();
    }

    /**
     * A float view gets the pixel size from its ShowSpec, matched by identity, or wraps its
     * content if it has none. If one view has two specs, the first one wins.
     */
    private LayoutParams paramsFor(View view) {
        for (ShowSpec spec : mShowSpecs) {
            if (spec.view == view) {
                return new LayoutParams(spec.width, spec.height);
            }
        }
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super places every child first; the loop then moves only the specified children so that
        // their centre lands on the grid point.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (ShowSpec spec : mShowSpecs) {
            View view = spec.view;
            if (view.getParent() != this) {
                continue;
            }
            // On a 1080 x 1920 guide, a 300 x 100 view specified at (5, 9) gets centre (540, 1728)
            // and bounds 390..690 across and 1678..1778 down.
            int cx = (int) (width * spec.x / GRID);
            int cy = (int) (height * spec.y / GRID);
            int l = cx - view.getMeasuredWidth() / 2;
            int t = cy - view.getMeasuredHeight() / 2;
            view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Painting here rather than in onDraw fixes the order: mask, then holes, then images, then
        // super draws the child views on top.
        int width = getWidth();
        int height = getHeight();
        mMaskPaint.setColor(mMaskColor);
        canvas.drawRect(0, 0, width, height, mMaskPaint);
        // Target positions are in window coordinates. Subtracting the guide's own window offset
        // turns them into the guide's coordinates.
        getLocationInWindow(mSelfLocation);
        float corner = 8 * getResources().getDisplayMetrics().density;
        for (View target : mTargets) {
            // A target that has not been laid out yet is skipped instead of cutting an empty hole.
            if (target.getWidth() == 0 || target.getHeight() == 0) {
                continue;
            }
            target.getLocationInWindow(mTargetLocation);
            // A 200 x 80 target at window (100, 300), with padding 10 and the guide at (0, 0),
            // clears the rectangle 90..310 across and 290..390 down, with 8 dp corners.
            float l = mTargetLocation[0] - mSelfLocation[0] - mTargetPadding;
            float t = mTargetLocation[1] - mSelfLocation[1] - mTargetPadding;
            mRect.set(l, t, l + target.getWidth() + 2 * mTargetPadding, t + target.getHeight() + 2 * mTargetPadding);
            canvas.drawRoundRect(mRect, corner, corner, mClearPaint);
        }
        for (GuideImage image : mImages) {
            Bitmap bitmap = image.bitmap;
            if (bitmap == null) {
                continue;
            }
            // The drawn size is the bitmap size times scale, centred on the grid point. For
            // example, a 200 x 100 bitmap at scale 1.5 and position (5, 2) on a 1080 x 1920 guide
            // fills 390..690 across and 309..459 down.
            float w = bitmap.getWidth() * image.scale;
            float h = bitmap.getHeight() * image.scale;
            float cx = width * image.x / GRID;
            float cy = height * image.y / GRID;
            mRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
            canvas.drawBitmap(bitmap, null, mRect, mImagePaint);
        }
        // Children are drawn last, so float views sit above the mask and the images.
        super.dispatchDraw(canvas);
    }

    /**
     * Walks the ContextWrapper chain to the first Activity. It returns null for a context chain
     * that holds no activity.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * x and y are in screen tenths and may be fractional; for target-relative images the layout
     * listener fills them in.
     */
    private static class GuideImage {
        Bitmap bitmap;
        float x;
        float y;
        float scale;
    }

    /**
     * x and y are whole screen tenths; width and height are pixels.
     */
    private static class ShowSpec {
        View view;
        int width;
        int height;
        int x;
        int y;
    }

    /**
     * Every setter writes straight into the one guide view, so build() returns that same instance.
     */
    public static class Builder {
        private final BwtGuideView mGuideView;

        public Builder(Context context) {
            mGuideView = new BwtGuideView(context);
        }

        /** 高亮（挖空）的目标视图 */
        public Builder addTarget(View target) {
            mGuideView.mTargets.add(target);
            return this;
        }

        /** 高亮区域在目标四周多出的像素，负数则收进 */
        public Builder setTargetPadding(int padding) {
            mGuideView.mTargetPadding = padding;
            return this;
        }

        /**
         * 在遮罩上画一张说明图片。
         *
         * @param resId            the image
         * @param x                the centre's x, in tenths of the screen width
         * @param y                the centre's y, in tenths of the screen height
         * @param scale            the drawn size against the image's own size
         * @param relativeToTarget true to measure x and y in tenths of the first target's size
         *                         from its top left corner instead of the screen's
         */
        public Builder addImage(int resId, float x, float y, float scale, boolean relativeToTarget) {
            final GuideImage image = new GuideImage();
            // decodeResource returns null when the resource cannot be decoded as a bitmap, and
            // dispatchDraw then skips that image.
            image.bitmap = BitmapFactory.decodeResource(mGuideView.getResources(), resId);
            image.scale = scale;
            // Only the first target serves as the reference, and only if addTarget ran before this
            // call. Otherwise x and y are taken as screen tenths.
            if (relativeToTarget && !mGuideView.mTargets.isEmpty()) {
                final View target = mGuideView.mTargets.get(0);
                final float fx = x;
                final float fy = y;
                // Converted to screen tenths once the target has its place.
                mGuideView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        int w = right - left;
                        int h = bottom - top;
                        // Avoids dividing by a zero width or height before the guide has a size.
                        if (w == 0 || h == 0) {
                            return;
                        }
                        int[] self = new int[2];
                        int[] loc = new int[2];
                        v.getLocationInWindow(self);
                        target.getLocationInWindow(loc);
                        // The target's own tenths become pixels from the guide's left edge, then
                        // screen tenths again. For example, a 400-wide target at x 200 in a
                        // 1000-wide guide with fx 5 gives (200 + 200) * 10 / 1000 = 4. This runs
                        // on each layout of the guide view, not of the target.
                        image.x = (loc[0] - self[0] + target.getWidth() * fx / GRID) * GRID / w;
                        image.y = (loc[1] - self[1] + target.getHeight() * fy / GRID) * GRID / h;
                    }
                });
            } else {
                image.x = x;
                image.y = y;
            }
            mGuideView.mImages.add(image);
            return this;
        }

        /** 遮罩颜色，如 "#7F000000" */
        public Builder setMaskColor(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // bad value fails at this call.
            mGuideView.mMaskColor = Color.parseColor(color);
            return this;
        }

        /** 淡入、淡出时长（毫秒） */
        public Builder setDuration(long fadeIn, long fadeOut) {
            mGuideView.mFadeInDuration = fadeIn;
            mGuideView.mFadeOutDuration = fadeOut;
            return this;
        }

        /** 点击该视图时关闭引导（在它自己的点击处理之后） */
        public Builder setDismissView(View view) {
            // Several views may be added; a tap on any one of them closes the guide.
            mGuideView.mDismissViews.add(view);
            return this;
        }

        /** 放到遮罩上的悬浮视图 */
        public Builder addFloatView(View view) {
            mGuideView.mFloatViews.add(view);
            return this;
        }

        /**
         * 悬浮视图的大小与位置。
         *
         * @param width  width in pixels
         * @param height height in pixels
         * @param x      the centre's x, in tenths of the screen width
         * @param y      the centre's y, in tenths of the screen height
         */
        public Builder addShowView(View view, int width, int height, int x, int y) {
            ShowSpec spec = new ShowSpec();
            spec.view = view;
            spec.width = width;
            spec.height = height;
            spec.x = x;
            spec.y = y;
            mGuideView.mShowSpecs.add(spec);
            return this;
        }

        public Builder addShowcaseListener(ShowcaseListener listener) {
            mGuideView.mListeners.add(listener);
            return this;
        }

        public BwtGuideView build() {
            return mGuideView;
        }
    }
}

/*
 * An ImageView subclass that draws polygon regions over its image and lets the user drag one
 * vertex or shift a point set inside a bounded drawing area. setData copies HmArea lists into
 * mHmAreas and builds one HmPath per area. On each frame, draw() fills every path, rebuilds its
 * outline through setPath and paints numbered vertex circles plus an anchor marker. onTouchEvent
 * chooses a mode on ACTION_DOWN: drag a nearby vertex, or move all of mPoints when the touch lands
 * inside mPath. Moves are clamped by offsets derived in onLayout, and self-crossing polygons
 * switch the shared paints to an error colour.
 */
package com.torrelia.framwork.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.defaults.SdkLogger;

/**
 * The lint suppression allows extending the platform ImageView directly. All coordinates held here
 * are view pixels, taken straight from MotionEvent.getX/getY.
 */
@SuppressLint("AppCompatCustomView")
public class HmAreaView extends ImageView {

    /**
     * Radius in dp for vertex and anchor circles, converted through dp2px when drawn; the text
     * baseline in onDrawPoints adds it unconverted.
     */
    private static final float POINT_RADIUS = 10f;

    /**
     * Catch radius in dp for isTouchPoint; at density 2 a touch closer than 30 px to a vertex
     * selects it.
     */
    private static final float TOUCH_POINT_CATCH_DISTANCE = 15f;

    private static final int DEFAULT_POINT_FILL_ALPHA = 175;

    /**
     * Opaque white fill for vertex circles that are not the selected index.
     */
    private static final int DEFAULT_POINT_FILL_COLOR = 0xffffffff;

    /**
     * Selected-vertex fill and unselected label colour while mIsCrossArea is true.
     */
    private static final int EROOR_LAST_POINT_FILL_CORLOR = 0xfff93434;

    /**
     * Selected-vertex fill and unselected label colour while the polygon does not cross itself.
     */
    private static final int LAST_POINT_FILL_CORLOR = 0xff30a4ff;

    /**
     * Pixel stroke width, not dp-scaled, shared by the outline and text paints.
     */
    private static final float DEFAULT_LINE_WIDTH = 1;

    /**
     * Display density read once in initPaint; dp2px multiplies by it.
     */
    private float mDensity;
    /**
     * Companion outline rebuilt vertex by vertex next to each shape in drawPath and setPath, and
     * reset by clearCanvas.
     */
    private Path mPointLinePath = new Path();
    private Paint mPaint, mPointFillPaint, mAreaFillPaint;
    /**
     * Starts as an empty Path; setPath reassigns it to the shape it builds, so after a frame it is
     * the last HmPath's shape and serves as the ACTION_DOWN hit target.
     */
    private Path mPath;
    /**
     * Point set shifted as a block by resetPoints, appended to by touchSelected and touch_start,
     * and handed to the listener after each changed frame.
     */
    private List<HmPoint> mPoints = new ArrayList<>();
    private List<HmArea> mHmAreas = new ArrayList<>();
    /**
     * Scratch list that resetPoints fills with shifted copies and always clears before returning.
     */
    List<HmPoint> mTempPoints = new ArrayList<>();
    /**
     * Result of the last resetPoints call: true when the shift was applied, false when some point
     * would have left the drawing area.
     */
    private boolean mIsBreak = true;
    /**
     * Applied to both the outline and fill paints whenever checkCrossArea reports a crossing.
     */
    private static final int ERROR_AREA_COLOR = android.graphics.Color.parseColor("#22F93434");

    private static final int ANCHOR_POINT_DEFAULT_FILL_COLOR = 0xffffffff;

    /**
     * Colour given to mMaskPaint in initPaint.
     */
    private int mPointFillColor = Color.WHITE;

    /**
     * Starts white; drawPath, setPath and drawSelectPoint overwrite it with the area or error
     * colour before applying it to mPointLinePaint.
     */
    private int mPointLineColor = Color.WHITE;

    /**
     * Normal colour used for both the fill and outline paints when no crossing is found.
     */
    private static final int DEFAULT_AREA_FILL_COLOR = android.graphics.Color.parseColor("#2230A4FF");

    /**
     * Colour of mDelFillPaint, which paints the anchor markers and the circle in drawAreaCircle.
     */
    private static final int DEFAULT_DEL_FILL_COLOR = android.graphics.Color.parseColor("#22f50a19");

    private int mAreaFillColor = DEFAULT_AREA_FILL_COLOR;
    private int mDelFillColor = DEFAULT_DEL_FILL_COLOR;

    /**
     * Stroke width applied to the outline and text paints in initPaint.
     */
    private float mPointWidth = DEFAULT_LINE_WIDTH;
    private int mTextColor = android.graphics.Color.WHITE;
    private Paint mDelFillPaint, mTextPaint, mPointLinePaint;
    /**
     * Nine-entry buffer that getImageMatrix().getValues fills in getDrawablePosition.
     */
    private float[] mMatrixValue = new float[9];
    /**
     * Given by the first constructor and replaced by the view size on every onLayout, so after
     * layout the drawing area matches the view.
     */
    private int canvasWidth, canvasHeight;
    /**
     * Left offset of the drawing area inside the view, half the unused width; with a 1080 px view
     * and canvasWidth 1080 it is (1080 - 1080) / 2 = 0.
     */
    private int mActLeft;
    private int mActTop;
    private int mActWidth;
    private int mActHeight;
    /**
     * Offset range for moving mPoints as a block, tightened per point so each stays inside the
     * area; with left 0, width 1000 and points at x 100 and 900, mMinX = max(-1000, -100, -900) =
     * -100 and mMaxX = min(1000, 900, 100) = 100.
     */
    float mMinX;
    float mMaxX ;
    float mMinY ;
    float mMaxY;
    /**
     * When true, draw skips the area pass for one frame; draw resets it to false every time.
     */
    private boolean mIsClearCanvas = false;
    /**
     * Marks that points or state changed; draw reports mPoints to the listener only while it is
     * set, then clears it.
     */
    private boolean mIsActionCanvas = false;
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private Paint mMaskPaint;
    private Xfermode mMaskXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    /**
     * Set on ACTION_DOWN inside mPath with no nearby vertex, or by touch_start once the point cap
     * is reached; it picks the ACTION_MOVE branch, and only clearCanvas resets it.
     */
    private boolean isDoneCavans = false;
    /**
     * Scale factors read from the image matrix in getDrawablePosition.
     */
    private float mScaleX, mScaleY;

    /**
     * One HmPath per area passed to setData; drawn every frame and hit-tested on ACTION_UP to
     * place anchors.
     */
    private List<HmPath> mPaths = new ArrayList<>();

    /**
     * For views built in code; the given size serves as the drawing area until the first onLayout
     * replaces it.
     */
    public HmAreaView(Context context, int canvasWidth, int canvasHeight) {
        super(context);
        mContext = context;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        initPaint();
    }

    /**
     * Upper bound on mPoints checked by touch_start.
     */
    private int maxSize = 6;
    private Context mContext;

    public void setMaxSize(int maxSize) {
        // Values of 3 or below are ignored, so setMaxSize(3) leaves the cap at its previous value,
        // 6 by default.
        if (maxSize > 3) {
            this.maxSize = maxSize;
        }
    }

    /**
     * Layout-inflation constructor; canvasWidth and canvasHeight stay 0 until onLayout supplies
     * the view size.
     */
    public HmAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();
    }

    /**
     * Builds every paint once from the current colour fields; later colour changes go through
     * setColor on these same objects.
     */
    private void initPaint() {
        mDensity = getResources().getDisplayMetrics().density;
        mPath = new Path();
        mPointLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointLinePaint.setColor(mPointLineColor);
        mPointLinePaint.setStrokeWidth(mPointWidth);
        mPointLinePaint.setStyle(Paint.Style.STROKE);
        mDelFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDelFillPaint.setColor(mDelFillColor);
        mDelFillPaint.setStyle(Paint.Style.FILL);
        mDelFillPaint.setStrokeWidth(dp2px(5));
        mPointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointFillPaint.setColor(mAreaFillColor);
        mPointFillPaint.setStyle(Paint.Style.FILL);
        // Integer arithmetic gives 40 * 255 / 100 = 102, but the setColor calls in onDrawPoints
        // replace this alpha with the colour's own.
        mPointFillPaint.setAlpha(40 * 255 / 100);

        mAreaFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAreaFillPaint.setColor(mAreaFillColor);
        mAreaFillPaint.setStyle(Paint.Style.FILL);
        // Paint.setColor also sets alpha, so the setColor calls in drawPath and setPath override
        // this 103.
        mAreaFillPaint.setAlpha(103);

        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setColor(mPointFillColor);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setAlpha(100 * 255 / 100);

        // Centre alignment makes the x passed to drawText the middle of the label; size 50 is in
        // raw pixels.
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStrokeWidth(mPointWidth);
        mTextPaint.setStyle(Paint.Style.FILL);
        //设置字体对齐方式
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        /**
         * 设置字体大小
         */
        float text_size = 50;
        mTextPaint.setTextSize(text_size);

    }

    /**
     * 判断触摸区域是否在图形内
     *
     * @param path 路径、图形区域
     * @param x    x
     * @param y    y
     * @return bool
     */
    private boolean isInRect(Path path, int x, int y) {
        // Region.setPath needs a clip region, so the path's bounds cast to int are used; an empty
        // path gives an empty region and every contains check returns false.
        RectF convexRect = new RectF();
        Region globalRegion = new Region();
        path.computeBounds(convexRect, true);
        globalRegion.setPath(path, new Region((int) convexRect.left, (int) convexRect.top, (int) convexRect.right, (int) convexRect.bottom));
        return globalRegion.contains(x, y);
    }

    /**
     * 判断触摸区域是否在图形内、
     *
     * @return bool
     */
    private boolean isInRectArea(int x, int y) {
        // Each path containing the point gets its anchor set to the vertex mean from
        // calculateInCenter; anchors on other paths stay as they were, so markers accumulate
        // across taps. Returns true if at least one path contains the point.
        boolean isInRactArea = false;
        for (HmPath path : mPaths) {
            boolean isInRect = isInRect(path.getPathShape(), x, y);
            StringBuilder builder = new StringBuilder();
            builder.append("inInRect:").append(isInRect).append("//");
            if (isInRect) {
                HmPoint point = calculateInCenter(path.getPointList());
                path.setAnchorPoint(point);
                isInRactArea = true;
            }
            if (path.getAnchorPoint() != null) {
                StringBuilder builder1 = new StringBuilder();
                builder1.append("isInRectArea ==inInRect:").append(isInRect).append("//x:").append(path.getAnchorPoint().getX())
                        .append("//y:").append(path.getAnchorPoint().getY());
            }

        }
        return isInRactArea;
    }

    /**
     * Whether the latest ACTION_DOWN landed inside mPath; cleared on ACTION_UP and by clearCanvas.
     */
    boolean mIsInRect = false;

    private HmPoint isRect(MotionEvent event) {

        boolean isInRect = isInRect(mPath, (int) event.getX(), (int) event.getY());
        for (HmArea hmArea : mHmAreas) {
            if (checkPoints(hmArea.getPointList())) {
                for (int i = 0; i < mPoints.size(); i++) {
                    HmPoint point = mPoints.get(i);
                    if (isTouchPoint(point, event)) {
                        selectCurrenIndex = i;
                        return point;
                    }
                }
            }
        }


        return null;
    }

    /**
     * 查找触摸位置附近的点
     */
    private HmPoint getNearbyPoint(MotionEvent event) {
        // Scans areas in order and returns the first vertex within catch distance, as the list
        // element itself, so toImagePointSize moves that area's point in place. Its index goes
        // into selectCurrenIndex for highlighting.
        for (HmArea hmArea : mHmAreas) {
            if (checkPoints(hmArea.getPointList())) {
                List<HmPoint> areaPoints = hmArea.getPointList();
                for (int i = 0; i < areaPoints.size(); i++) {
                    HmPoint point = areaPoints.get(i);
                    if (isTouchPoint(point, event)) {
                        selectCurrenIndex = i;
                        return point;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Position of the last applied block move, or -1 when no gesture is tracked.
     */
    float mLastX = -1;
    float mLastY = -1;

    /**
     * Vertex picked on ACTION_DOWN and moved on ACTION_MOVE; null when the touch was not near a
     * vertex, and cleared on ACTION_UP.
     */
    private HmPoint mDraggingPoint = null;
    private boolean isTouchPoint(HmPoint point, MotionEvent event) {
        float touchX = event.getX(), touchY = event.getY();
        float pointX = point.getX(), pointY = point.getY();
        // Plain Euclidean distance in pixels, compared strictly, so a touch exactly on the catch
        // radius does not count.
        double pointDistance = Math.sqrt(Math.pow(touchX - pointX, 2) + Math.pow(touchY - pointY, 2));
        return pointDistance < dp2px(TOUCH_POINT_CATCH_DISTANCE);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs super.onLayout first, then sets the drawing area to the new view bounds and resets
        // the move limits through getDrawablePosition.
        super.onLayout(changed, left, top, right, bottom);
        canvasHeight = bottom - top;
        canvasWidth = right - left;
        getDrawablePosition(1);
    }

    private void getDrawablePosition(int type) {
        // Reads the image matrix scale and sets the drawing area to the full canvas size. The
        // limits are reset to plus or minus that size, as if no points constrained them.
        getImageMatrix().getValues(mMatrixValue);
        // 图片宽高与控件宽高的比例
        mScaleX = mMatrixValue[Matrix.MSCALE_X];
        mScaleY = mMatrixValue[Matrix.MSCALE_Y];
        // 绘制区域的宽高
        mActWidth = canvasWidth;
        mActHeight = canvasHeight;
        // 获取绘制区域边框到控件边框的长度
        mActLeft = (getWidth() - mActWidth) / 2;
        mActTop = (getHeight() - mActHeight) / 2;
        mMinX = -mActWidth;
        mMaxX = mActWidth;
        mMinY = -mActHeight;
        mMaxY = mActHeight;
    }

    /**
     * 重新设置位置
     *
     * @param lastX         touchDownX
     * @param lastY         touchDownY
     * @param eventX        touchMoveX
     * @param eventY        touchMoveY
     */
    private boolean resetPoints(float lastX, float lastY, float eventX, float eventY) {
        // The offset is the finger's travel since mLastX/mLastY, clamped to the limits; with
        // offsetX -150 and mMinX -100 the applied offset is -100.
        float offsetX = eventX - lastX, offsetY = eventY - lastY;
        if (offsetX < 0) {
            if (Math.abs(offsetX) > Math.abs(mMinX)) {
                offsetX = mMinX;
            }
        } else {
            if (Math.abs(offsetX) > Math.abs(mMaxX)) {
                offsetX = mMaxX;
            }
        }
        if (offsetY < 0) {
            if (Math.abs(offsetY) > Math.abs(mMinY)) {
                offsetY = mMinY;
            }
        } else {
            if (Math.abs(offsetY) > Math.abs(mMaxY)) {
                offsetY = mMaxY;
            }
        }
        // All-or-nothing: if any shifted point falls outside the area, the loop stops, mPoints
        // stays unchanged and false is returned.
        mIsBreak = true;
        for (HmPoint p : mPoints) {
            float x = p.getX() + offsetX;
            float y = p.getY() + offsetY;
            if (isOutCanvas(x, y)) {
                mIsBreak = false;
                break;
            }
            HmPoint point = new HmPoint(x, y);
            mTempPoints.add(point);
        }
        // On success mPoints holds new HmPoint copies, the touch position becomes the new
        // reference, and the limits are recomputed from the moved points for the next step.
        if (mIsBreak) {
            mPoints.clear();
            mPoints.addAll(mTempPoints);
            mLastX = eventX;
            mLastY = eventY;
            mMinX = -mActWidth;
            mMaxX = mActWidth;
            mMinY = -mActHeight;
            mMaxY = mActHeight;
            for (HmPoint p : mPoints) {
                mMinX = Math.max(mMinX, mActLeft - p.getX());
                mMaxX = Math.min(mMaxX, mActLeft + mActWidth - p.getX());
                mMinY = Math.max(mMinY, mActTop - p.getY());
                mMaxY = Math.min(mMaxY, mActTop + mActHeight - p.getY());
            }
        }
        // Cleared on both outcomes so the next call starts with an empty scratch list.
        mTempPoints.clear();
        return mIsBreak;
    }

    private boolean isOutCanvas(float x, float y) {
        // Bounds are inclusive, so a point exactly on the area edge counts as inside.
        return !(mActLeft <= x) || !(x <= mActLeft + mActWidth) || !(mActTop <= y) || !(y <= mActTop + mActHeight);
    }

    private float dp2px(float dpValue) {
        return dpValue * mDensity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX(), eventY = event.getY();
        boolean isInvalidate = false;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                SdkLogger.instance.debugWithTag("HmAreaView2","onTouchEvent ACTION_DOWN action:"+action+"x:"+eventX+"//y:"+eventY);
                mIsInRect = isInRect(mPath, (int) eventX, (int) eventY);
                mDraggingPoint = getNearbyPoint(event);
                SdkLogger.instance.debugWithTag("HmAreaView2","onTouchEvent ACTION_DOWN mIsInRect:"+mIsInRect+"mDraggingPoint:"+mDraggingPoint);
                // Block-move mode needs both a touch inside mPath and no vertex within catch
                // distance; the press position seeds the first offset.
                if (mIsInRect && mDraggingPoint == null) {
                    isDoneCavans = true;
                    mLastX = eventX;
                    mLastY = eventY;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                SdkLogger.instance.debugWithTag("HmAreaView2","onTouchEvent ACTION_MOVE isDoneCavans:"+isDoneCavans);
                // Because ACTION_UP leaves isDoneCavans set, later gestures also take this branch,
                // and a vertex drag here skips the three-point check. toImagePointSize returns
                // false for a null point, so no redraw is posted.
                if (isDoneCavans) {
                    SdkLogger.instance.debugWithTag("HmAreaView2","onTouchEvent ACTION_MOVE/// mIsInRect:"+mIsInRect+"//mDraggingPoint:"+(mDraggingPoint == null));
                    if (mIsInRect && mDraggingPoint == null) {
                        isInvalidate = resetPoints(mLastX, mLastY, eventX, eventY);
                    } else {
                        isInvalidate = toImagePointSize(mDraggingPoint, event);
                    }
                } else {
                    SdkLogger.instance.debugWithTag("HmAreaView2","onTouchEvent ACTION_MOVE//==/ mIsInRect:"+mIsInRect+"//mDraggingPoint:"+(mDraggingPoint == null));
                    // A vertex drag outside this branch needs a touch outside mPath and at least
                    // three entries in mPoints; the count comes from mPoints, not from the area
                    // being dragged.
                    if (!mIsInRect) {
                        if (mDraggingPoint != null && mPoints != null && mPoints.size() >= 3) {
                            isInvalidate = toImagePointSize(mDraggingPoint, event);
                        }
                    }
                }
                if (isInvalidate) {
                    mIsActionCanvas = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                SdkLogger.instance.debugWithTag("HmAreaView2","onTouchEvent ACTION_UP isInvalidate:"+isInvalidate);
                // On lift, a redraw is posted only if the lift point falls inside some path, which
                // also places its anchor; earlier moves have already posted their own redraws.
                isInvalidate = isInRectArea((int)event.getX(),(int) event.getY());
                mDraggingPoint = null;
                mIsInRect = false;
                mLastX = -1;
                mLastY = -1;
                break;
        }
        SdkLogger.instance.debugWithTag("HmAreaView2","onTouchEvent====/// isInvalidate:"+isInvalidate);
        if (isInvalidate) {
            mIsActionCanvas = true;
            // postInvalidate may be called from any thread and schedules draw on the UI thread.
            postInvalidate();
        }
        return true;
    }

    /**
     * 坐标的归一化
     *
     * @param point toImagePointSize
     * @param event touchEvent
     */
    private boolean toImagePointSize(HmPoint point, MotionEvent event) {
        // Clamps the touch to the drawing area, then truncates to int; with left 0 and width 1000,
        // x -20 becomes 0, 1012.7 becomes 1000 and 456.9 becomes 456.
        SdkLogger.instance.debugWithTag("HmAreaView2","toImagePointSize:");
        if(point == null){
            return false;
        }
        int x = (int) Math.min(Math.max(event.getX(), mActLeft), mActLeft + mActWidth);
        int y = (int) Math.min(Math.max(event.getY(), mActTop), mActTop + mActHeight);
        point.setX(x);
        point.setY(y);
        return true;
    }

    /**
     * Appends a point only when it lies inside the area, tightening the move limits so a later
     * block move keeps it inside too.
     */
    private void touchSelected(float eventX, float eventY) {
        if (mActLeft <= eventX && eventX <= mActLeft + mActWidth) {
            if (mActTop <= eventY && eventY <= mActTop + mActHeight) {
                mMinX = Math.max(mMinX, mActLeft - eventX);
                mMaxX = Math.min(mMaxX, mActLeft + mActWidth - eventX);
                mMinY = Math.max(mMinY, mActTop - eventY);
                mMaxY = Math.min(mMaxY, mActTop + mActHeight - eventY);
                mPoints.add(new HmPoint(eventX, eventY));
                mIsActionCanvas = true;
                postInvalidate();
            }
        }
    }

    private void touch_start(float eventX, float eventY) {
        // Once mPoints holds maxSize points, a touch switches to block-move mode instead of adding
        // a point.
        if (mPoints.size() >= maxSize) {
            isDoneCavans = true;
            return;
        }
        if (mActLeft <= eventX && eventX <= mActLeft + mActWidth) {
            if (mActTop <= eventY && eventY <= mActTop + mActHeight) {
                mMinX = Math.max(mMinX, mActLeft - eventX);
                mMaxX = Math.min(mMaxX, mActLeft + mActWidth - eventX);
                mMinY = Math.max(mMinY, mActTop - eventY);
                mMaxY = Math.min(mMaxY, mActTop + mActHeight - eventY);
                mPoints.add(new HmPoint(eventX, eventY));
                mIsActionCanvas = true;
                postInvalidate();
            }
        }
    }

    public void setData(List<HmArea> areas) {
        // A null or empty list is ignored and keeps the current areas. Each call replaces the
        // paths built from earlier areas.
        if (areas != null && areas.size() > 0) {
            mHmAreas.clear();
            mPaths.clear();
            mHmAreas.addAll(areas);
            // Each area gets a fresh HmPath because mPaths was just cleared.
            setArea(areas);
            postInvalidate();
        }
    }

    /**
     * Each area's id and point list go into a new HmPath, and drawPath builds its shape. Because
     * drawPath also sets mIsCrossArea and the paint colours, they reflect the last area when the
     * loop ends.
     */
    private void setArea(List<HmArea> areas) {
        if (areas != null && areas.size() > 0) {
            for (HmArea area : areas) {
                HmPath path = new HmPath();
                path.setAreaId(area.getRegionId());
                path.setPointList(area.getPointList());
                mPaths.add(path);
                drawPath(area.getPointList(), path.getPathShape());
            }
        }
    }

    /**
     * Vertex index to highlight, or -1 for none. The same index is highlighted in every path, and
     * ACTION_UP does not reset it.
     */
    private int selectCurrenIndex = -1;
    /**
     * Draws each vertex as a filled circle with an outline and a 1-based label, then the path's
     * anchor marker if it has one. A path with no points ends the whole method, so later paths get
     * no vertices. Colours depend on mIsCrossArea, which comes from the last path checked.
     */
    public void onDrawPoints(Canvas canvas) {
        SdkLogger.instance.debugWithTag("HmAreaView2","onDrawPoints :");
        List<HmPath> paths = mPaths;
        for (int j = 0; j < paths.size(); j++) {
            if (!checkPoints(paths.get(j).getPointList())) {
                return;
            }
            for (int i = 0; i < paths.get(j).getPointList().size(); i++) {
                HmPoint point = paths.get(j).getPointList().get(i);
                // 如果遍历point对应的下标i，等于selectCurrenIndex，则设置选中点的颜色和文字颜色。
                if (i == selectCurrenIndex) { //选中触发了selectCurrenIndex
                    // 设置选中点的填充颜色
                    if (mIsCrossArea) { //交叉的区域
                        mPointFillPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
                    } else {
                        mPointFillPaint.setColor(LAST_POINT_FILL_CORLOR);
                    }
                    // 设置文字的颜色
                    mTextPaint.setColor(mTextColor);
                } else {
                    if (mIsCrossArea) {//交叉的区域
                        mTextPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
                    } else {
                        mTextPaint.setColor(LAST_POINT_FILL_CORLOR);
                    }

                    mPointFillPaint.setColor(DEFAULT_POINT_FILL_COLOR);
                }
                SdkLogger.instance.debugWithTag("HmAreaView2","onDrawPoints ====:");
                canvas.drawCircle(point.getX(), point.getY(), dp2px(POINT_RADIUS), mPointFillPaint);
                canvas.drawCircle(point.getX(), point.getY(), dp2px(POINT_RADIUS), mPointLinePaint);
                mIndexStr = String.valueOf(i + 1);
                /**
                 * 文字的基准线
                 */
                mFontMetrics = mPointFillPaint.getFontMetrics();
                float top = mFontMetrics.top;//为基线到字体上边框的距离
                float bottom = mFontMetrics.bottom;//为基线到字体下边框的距离
                int baseY = (int) (point.getY() + POINT_RADIUS - top / 2 - bottom / 2);
                canvas.drawText(mIndexStr, point.getX(), baseY, mTextPaint);
            }
            if (paths.get(j).getAnchorPoint() != null) {
                SdkLogger.instance.debugWithTag("HmAreaView2","onDrawPoints ====x:"+paths.get(j).getAnchorPoint().getX()+",//Y:"+paths.get(j).getAnchorPoint().getY());
                // The anchor marker uses the vertex circle radius and the same fill as the
                // drawAreaCircle circle.
                canvas.drawCircle(paths.get(j).getAnchorPoint().getX(), paths.get(j).getAnchorPoint().getY(), dp2px(POINT_RADIUS), mDelFillPaint);

            }

        }

    }

    private Paint.FontMetrics mFontMetrics;

    public void onDrawArea(Canvas canvas) {
        if (mPath != null) {
            //绘制区域
            canvas.drawPath(mPath, mAreaFillPaint);
            canvas.drawPath(mPath, mAreaFillPaint);
        }
    }

    public void onDrawArea(Canvas canvas, Path path) {
        if (path != null) {
            //绘制区域
            canvas.drawPath(path, mAreaFillPaint);
            canvas.drawPath(path, mAreaFillPaint);
        }
    }

    /**
     * Shoelace centroid with edges wrapping from the last point to the first. For the square
     * (0,0),(2,0),(2,2),(0,2), the cross terms sum to 8, giving area 4 and (24 / 24, 24 / 24) =
     * (1, 1). An empty or collinear list gives zero area, and the float division yields NaN or
     * infinity.
     */
    public static HmPoint calculateBarycenter(List<HmPoint> points) {
        float totalArea = 0, centroidX = 0, centroidY = 0;
        for (int i = 0; i < points.size(); i++) {
            HmPoint point = points.get(i);
            float x = point.getX();
            float y = point.getY();
            HmPoint next = points.get((i + 1) % points.size());
            float cross = x * next.getY() - next.getX() * y;
            totalArea += cross;
            centroidX += (x + next.getX()) * cross;
            centroidY += (y + next.getY()) * cross;
        }
        totalArea /= 2;
        float centerX = centroidX / (6 * totalArea); // 重心X
        float centerY = centroidY / (6 * totalArea); // 重心Y
        return new HmPoint(centerX, centerY);
    }

    /**
     * Scratch label text rewritten for each vertex in onDrawPoints.
     */
    private String mIndexStr = "";
    /**
     * Result of the most recent checkCrossArea run by drawPath or setPath; one value shared by all
     * paths.
     */
    private boolean mIsCrossArea = false;


    private boolean checkCrossArea(List<HmPoint> points) {
        if(points == null){
            return false;
        }
        boolean issCrossArea = false;
        // Three or fewer points cannot form crossing non-adjacent edges, so the answer is false.
        if (points.size() <= 3) {
            return false;
        }
        // Tests each edge against every later non-adjacent edge, leaving out the closing edge;
        // with 4 points the only pair here is edge 0-1 against edge 2-3.
        for (int i = 0; i < points.size() - 2; i++) {
            for (int j = i + 2; j < points.size() - 1; j++) {
                issCrossArea = judge2LinesRelation(points.get(i), points.get(i + 1), points.get(j), points.get(j + 1));
                if (issCrossArea) {
                    return issCrossArea;
                }
            }
        }
        // Tests the closing edge from the last point to point 0 against edges that touch neither
        // end; with 4 points that is edge 1-2, the remaining opposite pair.
        for (int i = 1; i < points.size() - 2; i++) {
            issCrossArea = judge2LinesRelation(points.get(points.size() - 1), points.get(0), points.get(i), points.get(i + 1));
            if (issCrossArea) {
                return issCrossArea;
            }
        }
        return issCrossArea;
    }

    /**
     * Starts with a bounding-box pretest. The signs of cross products place q1 and q2 relative to
     * the line through p2 and p1: same sign means no crossing. Opposite signs repeat the test with
     * the roles swapped, counting a touching endpoint. A zero means an endpoint of q is collinear
     * with p, so it crosses only if it lies within p's x range, or y range when p is vertical.
     */
    private boolean judge2LinesRelation(HmPoint p1, HmPoint p2, HmPoint q1, HmPoint q2) {
        boolean flag = judgeAboutCrossStatus(p1, p2, q1, q2);
        if (flag) {
            double result1 = (double) (p1.getX() - p2.getX()) * (q1.getY() - p2.getY()) - (double) (p1.getY() - p2.getY()) * (q1.getX() - p2.getX());
            double result2 = (double) (p1.getX() - p2.getX()) * (q2.getY() - p2.getY()) - (double) (p1.getY() - p2.getY()) * (q2.getX() - p2.getX());
            if ((result1 > 0 && result2 > 0) || (result1 < 0) && (result2 < 0)) {
                flag = false;
            } else if ((result1 > 0) && (result2 < 0) || (result1 < 0) && (result2 > 0)) {
                double result3 = (double) (q2.getX() - q1.getX()) * (p1.getY() - q1.getY()) - (double) (q2.getY() - q1.getY()) * (p1.getX() - q1.getX());
                double result4 = (double) (q2.getX() - q1.getX()) * (p2.getY() - q1.getY()) - (double) (q2.getY() - q1.getY()) * (p2.getX() - q1.getX());
                flag = (result3 >= 0 && result4 <= 0) || (result3 <= 0 && result4 >= 0);
            } else if (result1 == 0 || result2 == 0) {
                double[] points = new double[3];
                if (result1 == 0) {
                    points[0] = q1.getX();
                    points[1] = q1.getY();
                } else {
                    points[0] = q2.getX();
                    points[1] = q2.getY();
                }
                if (p1.getX() == p2.getX()) {
                    double max = p1.getY() < p2.getY() ? p2.getY() : p1.getY();
                    double min = p1.getY() < p2.getY() ? p1.getY() : p2.getY();
                    flag = points[1] >= min && points[1] <= max;

                } else {
                    double max = p1.getX() < p2.getX() ? p2.getX() : p1.getX();
                    double min = p1.getX() < p2.getX() ? p1.getX() : p2.getX();
                    flag = points[0] >= min && points[0] <= max;
                }
            }
        }
        return flag;
    }

    /**
     * Compares the axis-aligned bounding boxes of the two segments, where top and bottom mean the
     * larger and smaller y. Boxes that only touch still count as overlapping, so the result is
     * true.
     */
    private boolean judgeAboutCrossStatus(HmPoint p1, HmPoint p2, HmPoint q1, HmPoint q2) {
        double ff_left = p1.getX();
        double ff_bottom = p1.getY();
        double ff_right = 0;
        //左下底
        if (p1.getX() < p2.getX()) {
            ff_right = p2.getX();
        } else {
            ff_left = p2.getX();
            ff_right = p1.getX();
        }
        double ff_top = 0;
        //左上顶
        if (p1.getY() < p2.getY()) {
            ff_top = p2.getY();
        } else {
            ff_top = p1.getY();
            ff_bottom = p2.getY();
        }
        //判断第二条线段
        double ss_left = q1.getX();
        double ss_bottom = q1.getY();
        double ss_right = 0;
        //左下底
        if (q1.getX() < q2.getX()) {
            ss_right = q2.getX();
        } else {
            ss_left = q2.getX();
            ss_right = q1.getX();
        }
        double ss_top = 0;
        //左上顶
        if (q1.getY() < q2.getY()) {
            ss_top = q2.getY();
        } else {
            ss_top = q1.getY();
            ss_bottom = q2.getY();
        }
        if (ff_left > ss_right) {
            return false;
        }
        if (ff_right < ss_left) {
            return false;
        }
        if (ff_bottom > ss_top) {
            return false;
        }
        if (ff_top < ss_bottom) {
            return false;
        }
        return true;
    }

    public interface PointsListener {
        /**
         * Receives the mPoints list itself, not a copy. The flag is always true because draw calls
         * this only while mIsActionCanvas is set.
         */
        void onPointsChanged(List<HmPoint> points, Boolean isActionCanvas);
    }

    private PointsListener mListener;

    public void setOnListener(PointsListener mListener) {
        // Holds a single listener; a later call replaces it and null stops notifications.
        this.mListener = mListener;
    }

    public boolean checkPoints(List<HmPoint> points) {
        // True only for a non-null list with at least one point.
        return points != null && points.size() > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // The ImageView content is drawn first, then area fills, then vertex circles above them.
        // The listener is notified only after painting is done.
        super.draw(canvas);
        SdkLogger.instance.debugWithTag("HmAreaView2","onTouchEvent ACTION_MOVE isDoneCavans:"+isDoneCavans);
        if (mPath != null && !mIsClearCanvas) {
            onDrawAreas(canvas);
        }
        onDrawPoints(canvas);
        mIsClearCanvas = false;
        if (mListener != null && mIsActionCanvas) {
            mListener.onPointsChanged(mPoints, mIsActionCanvas);
        }
        mIsActionCanvas = false;
    }

    public void clearCanvas() {
        // Empties mPoints and resets gesture state but keeps mPaths and mHmAreas, so areas from
        // setData are still drawn. mPath may be the same object as the last HmPath shape, since
        // setPath assigns it.
        if (mPoints != null) {
            mPoints.clear();
            mIsInRect = false;
            isDoneCavans = false;
            mLastX = -1;
            mLastY = -1;
            mDraggingPoint = null;
            mPath.reset();
            mPointLinePath.reset();
            mIsActionCanvas = true;
            postInvalidate();
        }
    }

    private void drawPath(List<HmPoint> points, Path path) {
        SdkLogger.instance.debugWithTag("hjy", "points size:" + points.size());
        for (HmPoint point : points) {
            SdkLogger.instance.debugWithTag("hjy", "x:" + point.getX() + "//y:" + point.getY());
        }
        if (points.size() > 0) {
            // A single point starts a contour; a second point only adds a segment to whatever the
            // path already holds.
            if (points.size() == 1) {
                path.moveTo(points.get(0).getX(), points.get(0).getY());
                mPointLinePath.moveTo(points.get(0).getX(), points.get(0).getY());
            } else if (points.size() == 2) {
                path.lineTo(points.get(1).getX(), points.get(1).getY());
                mPointLinePath.lineTo(points.get(1).getX(), points.get(1).getY());
            } else {
                // Three or more points rebuild the path from scratch as a closed polygon. The loop
                // runs one step past the last index so the final step draws back to point 0; 4
                // points give moveTo p0, lineTo p1, p2, p3, p0.
                path.reset();
                mPointLinePath.reset();
                for (int i = 0; i <= points.size(); i++) {
                    if (i == 0) {
                        path.moveTo(points.get(i).getX(), points.get(i).getY());
                        mPointLinePath.moveTo(points.get(i).getX(), points.get(i).getY());
                    } else if (i == points.size()) {
                        path.lineTo(points.get(0).getX(), points.get(0).getY());
                        mPointLinePath.lineTo(points.get(0).getX(), points.get(0).getY());

                    } else {
                        path.lineTo(points.get(i).getX(), points.get(i).getY());
                        mPointLinePath.lineTo(points.get(i).getX(), points.get(i).getY());

                    }
                }
            }
            // The crossing result replaces mIsCrossArea and recolours the shared fill and outline
            // paints, which affects every path drawn afterwards.
            boolean issCrossArea = checkCrossArea(points);
            mIsCrossArea = issCrossArea;
            if (mIsCrossArea) { //交叉的地方
                mPointLineColor = ERROR_AREA_COLOR;
                mAreaFillColor = ERROR_AREA_COLOR;
            } else { //正常的地方
                mPointLineColor = DEFAULT_AREA_FILL_COLOR;
                mAreaFillColor = DEFAULT_AREA_FILL_COLOR;
            }

            mAreaFillPaint.setColor(mAreaFillColor);
            mPointLinePaint.setColor(mPointLineColor);

        }

    }

    private void drawSelectPoint(HmPoint newPoint) {
        // Reapplies the area or error colour from the current mIsCrossArea; a null point leaves
        // the paints unchanged.
        if (newPoint != null) {
            if (mIsCrossArea) { //交叉的地方
                mPointLineColor = ERROR_AREA_COLOR;
                mAreaFillColor = ERROR_AREA_COLOR;
            } else { //正常的地方
                mPointLineColor = DEFAULT_AREA_FILL_COLOR;
                mAreaFillColor = DEFAULT_AREA_FILL_COLOR;
            }

            mAreaFillPaint.setColor(mAreaFillColor);
            mPointLinePaint.setColor(mPointLineColor);
        }
    }

    private void onDrawAreas(Canvas canvas) {
        // Each path is filled before drawLines rebuilds its shape, so the fill uses the paint
        // colour left by the previous setPath call.
        for (HmPath path : mPaths) {
            onDrawArea(canvas, path.getPathShape());
            drawLines(canvas, path.getPointList(), path.getPathShape());
        }
    }

    private void setPath(List<HmPoint> points, Path path) {
        // Same construction as drawPath, but it also makes this path the mPath used by the
        // ACTION_DOWN hit test.
        mPath = path;
        if (points != null && points.size() > 0) {
            if (points.size() == 1) {
                path.moveTo(points.get(0).getX(), points.get(0).getY());
                mPointLinePath.moveTo(points.get(0).getX(), points.get(0).getY());
            } else if (points.size() == 2) {
                path.lineTo(points.get(1).getX(), points.get(1).getY());
                mPointLinePath.lineTo(points.get(1).getX(), points.get(1).getY());
            } else {
                path.reset();
                mPointLinePath.reset();
                for (int i = 0; i <= points.size(); i++) {
                    if (i == 0) {
                        path.moveTo(points.get(i).getX(), points.get(i).getY());
                        mPointLinePath.moveTo(points.get(i).getX(), points.get(i).getY());
                    } else if (i == points.size()) {
                        path.lineTo(points.get(0).getX(), points.get(0).getY());
                        mPointLinePath.lineTo(points.get(0).getX(), points.get(0).getY());

                    } else {
                        path.lineTo(points.get(i).getX(), points.get(i).getY());
                        mPointLinePath.lineTo(points.get(i).getX(), points.get(i).getY());

                    }
                }
            }
            boolean issCrossArea = checkCrossArea(points);
            mIsCrossArea = issCrossArea;
            if (mIsCrossArea) { //交叉的地方
                mPointLineColor = ERROR_AREA_COLOR;
                mAreaFillColor = ERROR_AREA_COLOR;
            } else { //正常的地方
                mPointLineColor = DEFAULT_AREA_FILL_COLOR;
                mAreaFillColor = DEFAULT_AREA_FILL_COLOR;
            }

            mAreaFillPaint.setColor(mAreaFillColor);
            mPointLinePaint.setColor(mPointLineColor);

        }

    }

    /**
     * Same shoelace centroid as calculateBarycenter. The divisor evaluates left to right as
     * totalArea / 2 * 6, which is six times the signed area; the 2x2 square gives 24, so the
     * centroid is (24 / 24, 24 / 24) = (1, 1).
     */
    public HmPoint calculateCentroid(List<HmPoint> points) {
        int n = points.size();
        //当前多边形边数，也是顶点数。
        float totalArea = 0;
        //多边形面积
        float centroidX = 0;
        //重心X轴坐标
        float centroidY = 0;
        //重心Y轴坐标
        for (int i = 0; i < n; i++) { //计算多边形面积
            HmPoint currentPoint, nextPoint;
            if (i == n - 1) { //当前点如果是最后一个顶点，下一个点为第0个点
                currentPoint = points.get(i);
                nextPoint = points.get(0);
            } else { //否则下一个点就是当前点的下一个点
                currentPoint = points.get(i);
                nextPoint = points.get(i + 1);
            }
            float s = currentPoint.getX() * nextPoint.getY() - nextPoint.getX() * currentPoint.getY();
            //计算出多边形第i个边圈定的面积
            totalArea += s; //累加
            centroidX += (currentPoint.getX() + nextPoint.getX()) * s; // sum of (x1 + x2) * [ (x1 * y2) - (x2 * y1) ]
            centroidY += (currentPoint.getY() + nextPoint.getY()) * s; // sum of (y1 + y2) * [ (x1 * y2) - (x2 * y1) ]
        }
        //计算重心
        float tA = totalArea / 2 * 6;

        return new HmPoint(centroidX / tA, centroidY / tA);
    }

    /**
     * Treats x as longitude and y as latitude in degrees, averages their unit vectors on a sphere
     * and converts back, returning radians. For (0,0) and (90,0) the mean vector is (0.5, 0.5, 0),
     * giving about (0.785, 0). An empty list divides by zero.
     */
    public HmPoint getCenterPoint(List<HmPoint> source) {
        int total = source.size();
        double X = 0, Y = 0, Z = 0;
        //算法要求 先将角度转换成弧度
        for (int i = 0; i < source.size(); i++) {
            double lon = source.get(i).getX() * Math.PI / 180;
            double lat = source.get(i).getY() * Math.PI / 180;
            //转换成空间坐标系中的xyz
            double x = Math.cos(lat) * Math.cos(lon);
            double y = Math.cos(lat) * Math.sin(lon);
            double z = Math.sin(lat);
            //然后算出平均点
            X += x;
            Y += y;
            Z += z;
        }
        X = X / total;
        Y = Y / total;
        Z = Z / total;
        //转换回经纬度
        double Lon = Math.atan2(Y, X);
        double Hyp = Math.sqrt(X * X + Y * Y);
        double Lat = Math.atan2(Z, Hyp);
        DecimalFormat decimalFormat = new DecimalFormat("#0.000000");
        Map<String, String> map = new HashMap<>();
        map.put("lng", decimalFormat.format(Lon * 180 / Math.PI));
        map.put("lat", decimalFormat.format(Lat * 180 / Math.PI));
        StringBuilder builder = new StringBuilder();
        builder.append("XXXXX==X()Lon:").append(Lon).append(",// Lat:").append(Lat);
        return new HmPoint((float) Lon, (float) Lat);
    }

    /**
     * 取区域的中心点
     */
    public HmPoint calculateInCenter(List<HmPoint> points) {
        float sumX = 0, sumY = 0;
        for (HmPoint point : points) {
            sumX += point.getX();
            sumY += point.getY();
        }
        return new HmPoint(sumX / points.size(), sumY / points.size());
    }

    /**
     * Reflects only the last polygon processed by drawPath or setPath.
     */
    public boolean getIsCrossArea() {
        return mIsCrossArea;
    }

    /**
     * Returns the live list, so callers see and can change the view's points.
     */
    public List<HmPoint> getmPoints() {
        return mPoints;
    }

    /**
     * Throws for fewer than three vertices. For each consecutive triple it adds half the absolute
     * cross product to area and adds per-triple terms divided by six times that cross product. The
     * sums are averaged over the vertex count. A collinear triple makes the cross product zero,
     * and that division gives infinity or NaN.
     */
    public HmPoint calculateInCircleCenter(List<HmPoint> sortedVertices) {
        // 确保传入的多边形至少有3个顶点
        if (sortedVertices.size() < 3) {
            throw new IllegalArgumentException("Polygon must have at least 3 vertices.");
        }

        double[] center = new double[2];
        double[][] vertices = new double[sortedVertices.size()][2];
        for (int i = 0; i < sortedVertices.size(); i++) {
            vertices[i][0] = sortedVertices.get(i).getX();
            vertices[i][1] = sortedVertices.get(i).getY();
        }

        double area = 0.0;

        for (int i = 0; i < sortedVertices.size(); i++) {
            int j = (i + 1) % sortedVertices.size();
            int k = (i + 2) % sortedVertices.size();

            double abX = vertices[j][0] - vertices[i][0];
            double abY = vertices[j][1] - vertices[i][1];
            double cbX = vertices[k][0] - vertices[j][0];
            double cbY = vertices[k][1] - vertices[j][1];

            double cross = abX * cbY - abY * cbX;
            double triangleArea = 0.5 * Math.abs(cross);
            area += triangleArea;

            double tmpX = (vertices[i][0] + vertices[j][0]) * cbY - (vertices[i][1] + vertices[j][1]) * cbX;
            double tmpY = vertices[i][0] * vertices[j][1] + vertices[j][0] * vertices[k][1] + vertices[k][0] * vertices[i][1]
                    - vertices[i][0] * vertices[k][1] - vertices[j][0] * vertices[i][1] - vertices[k][0] * vertices[j][1];

            tmpX /= 6.0 * cross;
            tmpY = tmpY * 0.5 / (6.0 * cross);
            center[0] += tmpX;
            center[1] += tmpY;
        }

        double radius = Math.abs(area) / 3.0;
        center[0] /= vertices.length;
        center[1] /= vertices.length;
        HmPoint point = new HmPoint((float) center[0], (float) center[1]);

        double sqrt = Math.sqrt(radius / Math.abs(radius));
        StringBuilder builder = new StringBuilder();
        builder.append("XXXXX==X():").append(center[0]).append(",// Y:").append(center[1]).append("//radius:").append(sqrt);
        return point;
    }

    private void drawLines(Canvas canvas, List<HmPoint> points, Path path) {
        // The path and mPath are rebuilt only when the list has points; otherwise both stay as
        // they were.
        if (checkPoints(points)) {
            setPath(points, path);
        }
    }

    private void drawAreaCircle(Canvas canvas, List<HmPoint> points) {
        // Draws only when mPaint is set. The radius is the shortest distance from any vertex to
        // the centre of mPath's bounds: with centre (50,50) and vertices (0,50) and (100,100) the
        // distances are 50 and about 70.7, so the radius is 50.
        if (mPaint != null) {
            RectF convexRect = new RectF();
            mPath.computeBounds(convexRect, true);
            float raidus = Float.MAX_VALUE;
            // 取各顶点到区域中心的最短距离作为半径
            for (int i = 0; i < points.size(); i++) {
                float x = points.get(i).getX();
                float y = points.get(i).getY();
                raidus = Math.min(raidus, (float) Math.hypot(x - convexRect.centerX(), y - convexRect.centerY()));
            }
            canvas.drawCircle(convexRect.centerX(), convexRect.centerY(), raidus, mDelFillPaint);
        }
    }
}

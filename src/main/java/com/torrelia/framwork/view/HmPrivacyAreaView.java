/*
 * Lets the user edit a polygon of numbered points drawn over an image, keeping every point inside
 * the view's drawing rectangle. Points live in mPoints in view pixels. setPath turns them into the
 * closed mPath and runs the edge-crossing test, which switches the fill and outline paints to the
 * error colour. onTouchEvent picks a vertex or the filled area on ACTION_DOWN. On ACTION_MOVE it
 * moves the whole shape or one corner, clamped by the mMinX..mMaxY offset bounds that each
 * accepted move recomputes. draw paints area, lines and labelled points, then reports changes once
 * through PointsChangeListener; onLayout must run first so the bounds rectangle is known.
 */
package com.torrelia.framwork.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is created in code with a size or inflated from attributes; in both cases the paints
 * are built before first use, and onLayout later replaces the size with the real view bounds.
 */
@SuppressLint("AppCompatCustomView")
public class HmPrivacyAreaView extends ImageView {
    private final static int ANCHOR_POINT_DEFAULT_FILL_COLOR = Color.WHITE;// 锚点默认填充颜色
    /**
     * Used for both fill and outline when checkCrossArea finds two non-adjacent edges crossing;
     * DEFAULT_AREA_FILL_COLOR below replaces it once the shape no longer crosses itself.
     */
    private static final int ERROR_AREA_COLOR = Color.parseColor("#22F93434");
    private static final int DEFAULT_AREA_FILL_COLOR = Color.parseColor("#2230A4FF");

    private static final float DEFAULT_LINE_WIDTH = 1;
    private static final int DEFAULT_POINT_FILL_ALPHA = 175;
    private static final int DEFAULT_POINT_FILL_COLOR = Color.WHITE;
    /**
     * This colour and LAST_POINT_FILL_CORLOR are picked by mIsCrossArea in onDrawPoints: the fill
     * of the selected point, and the label text of every other point.
     */
    private static final int EROOR_LAST_POINT_FILL_CORLOR = 0xFFF93434;
    private static final int LAST_POINT_FILL_CORLOR = 0xFF30A4FF;
    /**
     * Radius in dp for the point circles, passed through dp2px when drawing; at density 3 a circle
     * is 30 px across its radius.
     */
    private static final float POINT_RADIUS = 10;
    /**
     * A touch hits a vertex when its distance from the vertex is strictly below dp2px of this
     * value, e.g. under 45 px at density 3.
     */
    private static final float TOUCH_POINT_CATCH_DISTANCE = 15;

    private int mAreaFillColor = DEFAULT_AREA_FILL_COLOR;
    private float mPointWidth = DEFAULT_LINE_WIDTH;
    /**
     * Set in initPaint before any dp2px call; until then dp2px would return 0.
     */
    private float mDensity;
    private int mPointFillColor = DEFAULT_POINT_FILL_COLOR;
    private int mPointLineColor = Color.WHITE;
    private int mTextColor = Color.WHITE;

    private Bitmap mBitmap;
    /**
     * When true, draw skips the area and line for one frame; draw resets it to false every time.
     */
    private boolean mIsClearCanvas = false;
    /**
     * Set by every edit that should be reported; draw calls the listener once while it is true and
     * then clears it, so several edits before one frame give one callback.
     */
    private boolean mIsActionCanvas = false;
    private Canvas mCanvas;
    private Paint mPaint;
    private Paint mAreaFillPaint;// 区域填充画笔
    private Paint mPointFillPaint;// 控制点填充画笔
    private Paint mPointLinePaint;// 控制点连线画笔
    private Paint mTextPaint;// mText画笔
    /**
     * Index of the vertex last hit by getNearbyPoint; it keeps that value after ACTION_UP, is the
     * highlighted point in onDrawPoints and is the vertex the five-argument resetPoints moves.
     */
    private int selectCurrenIndex = -1;
    private float mScaleX, mScaleY;
    /**
     * The rectangle every point must stay inside (edges included, see isOutCanvas); set by
     * getDrawablePosition.
     */
    private int mActTop, mActLeft, mActWidth, mActHeight;
    /**
     * Scratch array for the nine values of the image matrix.
     */
    private float[] mMatrixValue = new float[9];
    private Paint mMaskPaint;
    private Xfermode mMaskXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

    /**
     * Start as the constructor arguments (0 for the XML constructor) and are overwritten by
     * onLayout with the laid-out view size.
     */
    private int canvasWidth;//画布宽
    private int canvasHeight;//画布高
    private PointsChangeListener mListener;

    /**
     * Becomes true when a press lands inside the area but not on a vertex; from then on
     * ACTION_MOVE always edits, in later gestures too, until clearCanvas sets it false again.
     */
    private boolean isDoneCavans = false;
    /**
     * Closed polygon used both for the fill in onDrawArea and for the hit test in isInRect;
     * mPointLinePath is built alongside it with the same points.
     */
    private Path mPath;
    private Path mPointLinePath = new Path(); // 控制点连线路线
    // 所有选中的控制点坐标
    private List<HmPoint> mPoints = new ArrayList<>();
    private List<HmPoint> mOriginPoints = new ArrayList<>();
    /**
     * Scratch list the move methods fill with candidate points; each of them clears it before
     * returning so the next call starts empty.
     */
    List<HmPoint> mTempPoints = new ArrayList<HmPoint>();

    /**
     * Result of the last move: true when the candidate positions all stayed inside the rectangle
     * and mPoints was replaced.
     */
    private boolean mIsBreak = true;

    /**
     * Refreshed by every setPath call from checkCrossArea; drives the colours in onDrawPoints and
     * is returned by getIsCrossArea.
     */
    private boolean mIsCrossArea = false;

    /**
     * Drag state for one gesture; mLastX/mLastY hold the touch position of the last accepted move,
     * -1 meaning no gesture in progress.
     */
    private HmPoint mDraggingPoint = null;
    boolean mIsInRect = false;
    float mLastX = -1;
    float mLastY = -1;

    /**
     * Allowed offset range for one move step. After a move they are recomputed from all points so
     * that shifting every point by any dx in [mMinX, mMaxX] and dy in [mMinY, mMaxY] keeps it
     * inside the rectangle.
     */
    float mMinX = 0;
    float mMaxX = 0;
    float mMinY = 0;
    float mMaxY = 0;
    private FontMetrics mFontMetrics;

    private String mIndexStr = "";

    /**
     * 点变化外部接口回调
     */
    public interface PointsChangeListener {
        /**
         * Receives the live mPoints list itself, not a copy; the flag always gets mIsActionCanvas,
         * which is true whenever draw makes this call.
         */
        void onPointsChanged(List<HmPoint> points, Boolean isAddPoints);
    }

    /**
     * Density is read first because the stroke width below goes through dp2px; the second
     * setStrokeWidth call on the line paint replaces the first.
     */
    private void initPaint() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mDensity = displayMetrics.density;
        mPath = new Path();

        mPointLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointLinePaint.setColor(mPointLineColor);
        mPointLinePaint.setStrokeWidth(mPointWidth);
        mPointLinePaint.setStyle(Style.STROKE);
        mPointLinePaint.setStrokeWidth(dp2px(DEFAULT_LINE_WIDTH));

        mPointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointFillPaint.setColor(mAreaFillColor);
        mPointFillPaint.setStyle(Style.FILL);
        // Alpha is set after setColor because setColor writes all four ARGB channels; for the same
        // reason later setColor calls in onDrawPoints and setPath replace this alpha with the new
        // colour's own.
        mPointFillPaint.setAlpha(0X66);

        mAreaFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAreaFillPaint.setColor(mAreaFillColor);
        mAreaFillPaint.setStyle(Style.FILL);
        mAreaFillPaint.setAlpha(0X67);

        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setColor(mPointFillColor);
        mMaskPaint.setStyle(Style.FILL);
        mMaskPaint.setAlpha(0Xff);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStrokeWidth(mPointWidth);
        mTextPaint.setStyle(Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is in raw pixels, not dp, so labels look smaller on denser screens.
        mTextPaint.setTextSize(50);
    }

    public HmPrivacyAreaView(Context context, int canvasWidth, int canvasHeight) {
        super(context);
        mContext = context;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        initPaint();
    }

    /**
     * 清空画布
     */
    public void clearCanvas() {
        // Resets points, paths and gesture state, and sets mIsActionCanvas so the next draw
        // reports the now empty list to the listener.
        if(mPoints != null){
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

    private float dp2px(float v) {
        return v * mDensity;
    }

    /**
     * Both getters hand out the live list, so changes a caller makes to it show up on the next
     * draw.
     */
    public List<HmPoint> getFloatPoints() {
        return mPoints;
    }


    public List<HmPoint> getmPoints() {
        return mPoints;
    }

    private Context mContext;

    @Override
    public void draw(Canvas canvas) {
        // Image first, then area fill, the two-point line and finally the numbered points, so the
        // points sit on top.
        super.draw(canvas);
        if (mPath != null && !mIsClearCanvas) {
            new StringBuilder().append("draw canvasWidth:").append(canvasWidth).append("//canvasHeight:").append(canvasHeight);
            onDrawArea(canvas);

            drawLines(canvas, mPoints);
        }
        onDrawPoints(canvas);
        mIsClearCanvas = false;
        // Runs after painting so the listener sees the same points that were just drawn.
        if (null != mListener && mIsActionCanvas) {
            mListener.onPointsChanged(mPoints, mIsActionCanvas);
        }
        mIsActionCanvas = false;
    }

    public HmPrivacyAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();
    }

    /**
     * 绘制区域
     */
    public void onDrawArea(Canvas canvas) {
        if (mPath != null) {
            canvas.drawPath(mPath, mAreaFillPaint);
            canvas.drawPath(mPath, mAreaFillPaint);
        }

    }

    /**
     * 绘制线
     */
    private void drawLines(Canvas canvas, List<HmPoint> points) {
        // With exactly two points the path has a single open segment and fills nothing, so the
        // segment is stroked as a line; with three or more the filled polygon shows the shape.
        if (null == points || points.size() == 0) return;
        if (points.size() == 2) {
            canvas.drawLine(points.get(0).getX(), points.get(0).getY(), points.get(1).getX(), points.get(1).getY(), mPointLinePaint);
        }
    }

    /**
     * 绘制锚点
     *
     * @param canvas 画布
     */
    public void onDrawPoints(Canvas canvas) {
        // Each vertex gets a filled circle, an outline circle and its 1-based number centred on
        // it.
        if (!checkPoints(mPoints)) {
            return;
        }
        for (int i = 0; i < mPoints.size(); i++) {
            HmPoint point = mPoints.get(i);
            // The selected vertex uses the highlight colour as fill and white text; the others get
            // white fill with highlight-coloured text, red-toned versions when the area crosses
            // itself.
            if (i == selectCurrenIndex) {
                if (mIsCrossArea) {
                    mPointFillPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
                } else {
                    mPointFillPaint.setColor(LAST_POINT_FILL_CORLOR);
                }
                mTextPaint.setColor(mTextColor);

            } else {
                if (mIsCrossArea) {
                    mTextPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
                } else {
                    mTextPaint.setColor(LAST_POINT_FILL_CORLOR);
                }

                mPointFillPaint.setColor(Color.WHITE);
            }
            canvas.drawCircle(point.getX(), point.getY(), dp2px(POINT_RADIUS), mPointFillPaint);
            canvas.drawCircle(point.getX(), point.getY(), dp2px(POINT_RADIUS), mPointLinePaint);
            mIndexStr = String.valueOf(i + 1);
            // Metrics are read from mPointFillPaint. top is negative and bottom positive, so
            // subtracting half of each shifts the baseline down by half the text box height; e.g.
            // y=100, top=-10, bottom=3 gives 100+10+5-1.5 = 113.5, truncated to 113.
            mFontMetrics = mPointFillPaint.getFontMetrics();
            float top = mFontMetrics.top;//为基线到字体上边框的距离
            float bottom = mFontMetrics.bottom;//为基线到字体下边框的距离
            int baseLineY = (int) (point.getY() + POINT_RADIUS - top / 2 - bottom / 2);//基线中间点的y轴计算公式
            canvas.drawText(mIndexStr, point.getX(), baseLineY, mTextPaint);
        }
    }

    /**
     * 判断点集合是否非空
     */
    public boolean checkPoints(List<HmPoint> firstPoints) {
        // True only for a non-null list with at least one point.
        return firstPoints != null && firstPoints.size() > 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view's own size becomes the drawing rectangle; getDrawablePosition must run here
        // because mActWidth and mActHeight stay 0 until it does, which would block every move.
        canvasHeight = bottom - top;
        canvasWidth = right - left;
        new StringBuilder().append("onLayout canvasWidth:").append(canvasWidth).append("//canvasHeight:").append(canvasHeight);
        getDrawablePosition(1);
    }


    /**
     * 校准
     */
    private void getDrawablePosition(
            final int imageSize) {
        // The matrix scales are stored but the rectangle is the canvas size itself. Since onLayout
        // sets that to the view size, both offsets come out 0; e.g. a 1080x600 view gives left 0,
        // top 0 and initial bounds -1080..1080 in x and -600..600 in y.
        Matrix matrix = this.getImageMatrix();
        matrix.getValues(mMatrixValue);
        mScaleX = mMatrixValue[0];
        mScaleY = mMatrixValue[Matrix.MSCALE_Y];
        mActWidth = canvasWidth;
        mActHeight = canvasHeight;
        // 计算offset
        mActLeft = (getWidth() - mActWidth) / 2;
        mActTop = (getHeight() - mActHeight) / 2;
        mMinX = -mActWidth;
        mMaxX = mActWidth;
        mMinY = -mActHeight;
        mMaxY = mActHeight;
    }

    private boolean isInRect(Path path, int x, int y) {
        // The path is turned into a Region clipped to its own bounds rounded to whole pixels, then
        // tested at the integer touch point. An empty path, or one from fewer than three points,
        // encloses nothing and gives false.
        RectF rectf = new RectF();
        Region r = new Region();
        path.computeBounds(rectf, true);
        r.setPath(path, new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
        return r.contains(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean isInvalidate = false;
        // Set to false only when a press hits neither the area nor a vertex; the event then goes
        // to ImageView's own handling, whose result decides whether later events of the gesture
        // arrive.
        boolean handled = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = ev.getX();
                float y = ev.getY();
                // The area test comes before the vertex search; getNearbyPoint also updates
                // selectCurrenIndex as a side effect.
                mIsInRect = isInRect(mPath, (int) x, (int) y);//判断是否在区域内
                mDraggingPoint = getNearbyPoint(ev);
                new StringBuilder().append("ACTION_DOWN mIsInRect:").append(mIsInRect).append("//mDraggingPoint is null :").append(mDraggingPoint == null);
                // A press inside the area away from any vertex starts a whole-shape move; a press
                // on a vertex starts a corner drag; both record the press point as the base for
                // the first offset.
                if (mIsInRect && mDraggingPoint == null) {
                    isDoneCavans = true;
                    mLastX = x;
                    mLastY = y;
                } else if (mDraggingPoint != null) {
                    mLastX = x;
                    mLastY = y;
                } else {
                    handled = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:// 拖动
                new StringBuilder().append("ACTION_MOVE mIsInRect:").append(mIsInRect).append("//isDoneCavans:").append(isDoneCavans);
                // Once the shape is done, a press inside the area moves every point together and
                // any other press moves the selected corner.
                if (isDoneCavans) {// 形成区域后，检测是否选中锚点，如果选中则拖动
                    if (mIsInRect && mDraggingPoint == null) {
                        isInvalidate = resetPoints(mLastX, mLastY, ev.getX(), ev.getY());
                    } else {
                        isInvalidate = resetPoints(mDraggingPoint, mLastX, mLastY, ev.getX(), ev.getY());
                    }
                } else if (!mIsInRect && mDraggingPoint != null && mPoints != null && mPoints.size() >= 3) {
                    isInvalidate = resetPoints(mDraggingPoint, mLastX, mLastY, ev.getX(), ev.getY());
                }
                new StringBuilder().append("ACTION_MOVE isInvalidate:").append(isInvalidate);
                // setPath rebuilds the path and recomputes the crossing state from the new points
                // before the redraw below.
                if (isInvalidate) {
                    mIsActionCanvas = true;
                    setPath(mPoints);
                }
                break;
            case MotionEvent.ACTION_UP:
                mDraggingPoint = null;
                mIsInRect = false;
                mLastX = -1;
                mLastY = -1;
                break;
        }
        if (isInvalidate) {
            mIsActionCanvas = true;
            postInvalidate();
        } else if (!handled && !(super.onTouchEvent(ev))) {
            return false;
        }
        return true;

    }


    private HmPoint getNearbyPoint(MotionEvent ev) {
        // Points are tested in list order and the first within reach wins, so with overlapping
        // vertices the lower index is picked.
        if (checkPoints(mPoints)) {
            for (int i = 0; i < mPoints.size(); i++) {
                HmPoint point = mPoints.get(i);
                if (isTouchPoint(point, ev)) {
                    selectCurrenIndex = i;
                    return point;
                }
            }
        }
        return null;
    }

    /**
     * 整体平移区域
     */
    private boolean resetPoints(float startX, float startY, float endX, float endY) {
        // 此时计算区域偏移量
        new StringBuilder().append("selectIndex:").append(selectCurrenIndex).append("startX:").append(startX).append("//startY:").append(startY).append("//endX:").append(endX).append("//endY:").append(endY);
        // Offset since the last accepted position, clamped to the precomputed bounds. E.g. with
        // the leftmost point 40 px from the left edge mMinX is -40, so a -100 px finger move gives
        // tempX = -40 and the shape stops at the edge.
        float tempX = endX - startX;
        float tempY = endY - startY;
        if (tempX < 0) {
            tempX = Math.abs(tempX) > Math.abs(mMinX) ? mMinX : tempX;
        } else {
            tempX = Math.abs(tempX) > Math.abs(mMaxX) ? mMaxX : tempX;
        }
        if (tempY < 0) {
            tempY = Math.abs(tempY) > Math.abs(mMinY) ? mMinY : tempY;
        } else {
            tempY = Math.abs(tempY) > Math.abs(mMaxY) ? mMaxY : tempY;
        }
        mIsBreak = true;
        // All points are moved into mTempPoints; if any one would leave the rectangle the loop
        // stops and mPoints stays unchanged, so the shape never moves partly.
        for (int i = 0; i < mPoints.size(); i++) {
            float newX = mPoints.get(i).getX() + tempX;
            float newY = mPoints.get(i).getY() + tempY;
            new StringBuilder().append("selectIndex:").append(selectCurrenIndex).append("newX:").append(newX).append("//mewY:").append(newY).append("//tempX:").append(tempX).append("//tempY:").append(tempY);
            if (isOutCanvas(newX, newY)) {
                mIsBreak = false;
                break;
            } else {
                HmPoint point = new HmPoint(newX, newY);
                mTempPoints.add(point);
            }
        }
        // mLastX/mLastY advance only on success; after a rejected step the next offset is still
        // measured from the last accepted position.
        if (mIsBreak) {
            new StringBuilder().append("mMinX:").append(mMinX).append("mMaxX:").append(mMaxX).append("//mMinY:").append(mMinY).append("//mMaxY:").append(mMaxY);
            new StringBuilder().append("mActLeft:").append(mActLeft).append("mActTop:").append(mActTop).append("//mActWidth:").append(mActWidth).append("//mActHeight:").append(mActHeight);
            mPoints.clear();
            mPoints.addAll(mTempPoints);
            mLastX = endX;
            mLastY = endY;

            // Bounds restart from the full rectangle size and each point narrows them: point x=300
            // with left 0 and width 1080 caps mMinX at -300 and mMaxX at 780.
            mMinX = -mActWidth;
            mMaxX = mActWidth;
            mMinY = -mActHeight;
            mMaxY = mActHeight;
            // 求出各个方向的最大与最小移动的距离
            for (HmPoint point : mPoints) {
                new StringBuilder().append("result ").append("x:").append(point.getX()).append("y:").append(point.getY());
                mMinX = Math.max(mMinX, mActLeft - point.getX());
                mMaxX = Math.min(mMaxX, mActLeft + mActWidth - point.getX());
                mMinY = Math.max(mMinY, mActTop - point.getY());
                mMaxY = Math.min(mMaxY, mActTop + mActHeight - point.getY());
            }
        }
        mTempPoints.clear();
        return mIsBreak;
    }

    private boolean isOutCanvas(float newX, float newY) {
        // Edges are inclusive, so a point lying exactly on the rectangle border counts as inside.
        return !((mActLeft <= newX && newX <= mActLeft + mActWidth) && (mActTop <= newY && newY <= mActTop + mActHeight));
    }


    /**
     * 判断两线段之间是否相交
     */
    private boolean judge2LinesRelation(HmPoint A, HmPoint B, HmPoint C, HmPoint D) {
        // Cheap bounding-box rejection first; then cross products decide sides. sideAB and sideAD
        // give the side of C and of D relative to line AB; sideCD and sideCA give the side of B
        // and of A relative to line CD.
        boolean boundsOverlap = judgeAboutCrossStatus(A, B, C, D);
        if (!boundsOverlap) {
            return false;
        }
        // E.g. A(0,0), B(10,0), C(5,-5), D(5,5): sideAB = 50 and sideAD = -50 (C and D on opposite
        // sides), then sideCD = -50 and sideCA = 50, so the segments cross and the result is true.
        double sideAB = ((double) (A.getX() - B.getX()) * (C.getY() - B.getY())) - ((double) (A.getY() - B.getY()) * (C.getX() - B.getX()));
        double sideAD = ((double) (A.getX() - B.getX()) * (D.getY() - B.getY())) - ((double) (A.getY() - B.getY()) * (D.getX() - B.getX()));
        // Both C and D strictly on the same side of AB: no crossing is possible.
        if ((sideAB > 0 && sideAD > 0) || (sideAB < 0 && sideAD < 0)) {
            return false;
        } else if (sideAB > 0 && sideAD < 0 || sideAB < 0 && sideAD > 0) {
            double sideCD = ((double) (D.getX() - C.getX()) * (B.getY() - C.getY())) - ((double) (D.getY() - C.getY()) * (B.getX() - C.getX()));
            double sideCA = ((double) (D.getX() - C.getX()) * (A.getY() - C.getY())) - ((double) (D.getY() - C.getY()) * (A.getX() - C.getX()));
            // Zero is accepted here, so an endpoint lying on the other segment counts as a
            // crossing.
            if ((sideCA >= 0 && sideCD <= 0) || (sideCA <= 0 && sideCD >= 0)) {
                return true;
            }
        } else {
            // Reached when C or D lies on line AB; that point counts as a crossing if it falls
            // within AB's y-range when AB is vertical, otherwise within its x-range. Shared
            // endpoints therefore count as crossings.
            if (sideAB == 0 || sideAD == 0) {
                double[] collinearPoint = new double[3];
                if (sideAB == 0) {
                    collinearPoint[0] = C.getX();
                    collinearPoint[1] = C.getY();
                } else {
                    collinearPoint[0] = D.getX();
                    collinearPoint[1] = D.getY();
                }
                if (A.getX() == (B.getX())) {
                    double y1 = A.getY() < B.getY() ? A.getY() : B.getY();
                    double y2 = A.getY() < B.getY() ? B.getY() : A.getY();
                    double y = collinearPoint[1];
                    if (y >= y1 && y <= y2) {
                        return true;
                    }
                } else {
                    double x1 = A.getX() < B.getX() ? A.getX() : B.getX();
                    double x2 = A.getX() < B.getX() ? B.getX() : A.getX();
                    double x = collinearPoint[0];
                    if (x >= x1 && x <= x2) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断两条线段外界矩形是否相交
     */
    private boolean judgeAboutCrossStatus(HmPoint A, HmPoint B, HmPoint C, HmPoint D) {
        // AB的外界矩形的上下边界Y、X坐标
        double ABXMax = A.getX() < B.getX() ? B.getX() : A.getX();
        double ABXMin = A.getX() < B.getX() ? A.getX() : B.getX();
        double ABYMax = A.getY() < B.getY() ? B.getY() : A.getY();
        double ABYMin = A.getY() < B.getY() ? A.getY() : B.getY();

        // CD的外界矩形的上下边界Y、X坐标
        double CDXMax = C.getX() < D.getX() ? D.getX() : C.getX();
        double CDXMin = C.getX() < D.getX() ? C.getX() : D.getX();
        double CDYMax = C.getY() < D.getY() ? D.getY() : C.getY();
        double CDYMin = C.getY() < D.getY() ? C.getY() : D.getY();

        // 两矩形是否相交 true 相交 false 未相交
        if (ABXMin > CDXMax || ABXMax < CDXMin || ABYMin > CDYMax || ABYMax < CDYMin) {
            return false;
        }
        return true;
    }


    /**
     * Tests every pair of non-adjacent edges of the closed polygon; adjacent edges share a vertex,
     * which judge2LinesRelation would always report as crossing.
     */
    private boolean checkCrossArea(List<HmPoint> points) {
        if (points == null) {
            return false;
        }

        int size = points.size();

        // Three or fewer points have no pair of non-adjacent edges, so they never count as
        // crossing.
        if (size <= 3) {
            return false;
        }

        // Open edges i→i+1 against later edges j→j+1 with j ≥ i+2. For 5 points this checks
        // (0-1,2-3), (0-1,3-4) and (1-2,3-4).
        for (int i = 0; i < size - 2; i++) {
            for (int j = i + 2; j < size - 1; j++) {
                boolean crosses = judge2LinesRelation(points.get(i), points.get(i + 1), points.get(j), points.get(j + 1));
                if (crosses) {
                    return crosses;
                }
            }
        }
        // The closing edge last→0 against edges 1-2 up to (size-3)-(size-2), leaving out edges 0-1
        // and (size-2)-(size-1), which touch it; for 5 points that is 1-2 and 2-3.
        for (int i = 1; i < size - 2; i++) {
            boolean crosses = judge2LinesRelation(points.get(size - 1), points.get(0), points.get(i), points.get(i + 1));
            if (crosses) {
                return crosses;
            }
        }
        return false;
    }

    private boolean isTouchPoint(HmPoint point, MotionEvent ev) {
        float x0 = ev.getX();
        float y0 = ev.getY();
        float x1 = point.getX();
        float y1 = point.getY();
        // Straight-line distance from touch to vertex, compared strictly against the dp-scaled
        // catch radius.
        double distance = Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2));
        return distance < dp2px(TOUCH_POINT_CATCH_DISTANCE);
    }

    private void touch_start(float x, float y) {
        // With more than five points the shape is marked done instead of growing; otherwise a
        // point is added only when it lies inside the rectangle.
        if (mPoints.size() > 5) {
            isDoneCavans = true;

        } else if (mActLeft <= x && x <= mActLeft + mActWidth && mActTop <= y && y <= mActTop + mActHeight) {
            // 求出各个方向的最大与最小移动的距离
            mMinX = Math.max(mMinX, mActLeft - x);
            mMaxX = Math.min(mMaxX, mActLeft + mActWidth - x);
            mMinY = Math.max(mMinY, mActTop - y);
            mMaxY = Math.min(mMaxY, mActTop + mActHeight - y);

            mPoints.add(new HmPoint(x, y));
            setPath(mPoints);
            mIsActionCanvas = true;
            postInvalidate();
        }
    }

    private void setPath(List<HmPoint> points) {
        // One point starts both paths and two points append a segment to what they already hold;
        // three or more rebuild both from scratch, the loop running to size inclusive to add the
        // closing segment back to point 0.
        if (points != null && points.size() > 0) {
            if (points.size() == 1) {
                mPath.moveTo(points.get(0).getX(), points.get(0).getY());
                mPointLinePath.moveTo(points.get(0).getX(), points.get(0).getY());
            } else if (points.size() == 2) {
                mPath.lineTo(points.get(1).getX(), points.get(1).getY());
                mPointLinePath.lineTo(points.get(1).getX(), points.get(1).getY());
            } else {
                mPath.reset();
                mPointLinePath.reset();
                for (int i = 0; i <= points.size(); i++) {
                    if (i == 0) {
                        mPath.moveTo(points.get(i).getX(), points.get(i).getY());
                        mPointLinePath.moveTo(points.get(i).getX(), points.get(i).getY());
                    } else if (i == points.size()) {
                        mPath.lineTo(points.get(0).getX(), points.get(0).getY());
                        mPointLinePath.lineTo(points.get(0).getX(), points.get(0).getY());
                    } else {
                        mPath.lineTo(points.get(i).getX(), points.get(i).getY());
                        mPointLinePath.lineTo(points.get(i).getX(), points.get(i).getY());
                    }
                }
            }
            // The assignment inside the condition stores the crossing result in mIsCrossArea; the
            // chosen colour then goes to both the fill and the outline, replacing the fill paint's
            // earlier alpha with the colour's own.
            if (mIsCrossArea = checkCrossArea(points)) {
                mAreaFillColor = ERROR_AREA_COLOR;
                mPointLineColor = mAreaFillColor;
            } else {
                mPointLineColor = DEFAULT_AREA_FILL_COLOR;
                mAreaFillColor = mPointLineColor;
            }
            mAreaFillPaint.setColor(mAreaFillColor);
            mPointLinePaint.setColor(mPointLineColor);
        }
    }

    public void setData(List<HmPoint> points) {
        // The given items are copied into mPoints (the point objects themselves are shared); null
        // or empty input is ignored. mIsActionCanvas is not set, so this does not by itself
        // trigger a listener callback.
        if (points != null && points.size() > 0) {
            mPoints.clear();
            mPoints.addAll(points);
            setPath(mPoints);
            postInvalidate();
        }
    }

    private void resetInitPoints(List<HmPoint> params, int width, int height) {
        // Inputs are fractions of the given size: (0.5, 0.25) with width 800 and height 400
        // becomes (400, 100). The path is not rebuilt here.
        if (params != null && params.size() > 0) {
            mPoints.clear();
            for (HmPoint param : params) {
                float x = param.getX() * width;
                float y = param.getY() * height;
                mPoints.add(new HmPoint(x, y));
            }
        }
    }

    private boolean resetPoints(HmPoint point, float startX, float startY, float endX, float endY) {
        // 此时计算区域偏移量
        new StringBuilder().append("resetPoints selectIndex:").append(selectCurrenIndex).append("startX:").append(startX).append("//startY:").append(startY).append("//endX:").append(endX).append("//endY:").append(endY);
        // Clamps with the whole-shape bounds, so a corner can move only as far as the most
        // constrained point allows.
        float tempX = endX - startX;
        float tempY = endY - startY;
        if (tempX < 0) {
            tempX = Math.abs(tempX) > Math.abs(mMinX) ? mMinX : tempX;// 求点或线偏移量
        } else {
            tempX = Math.abs(tempX) > Math.abs(mMaxX) ? mMaxX : tempX;
        }
        if (tempY < 0) {
            tempY = Math.abs(tempY) > Math.abs(mMinY) ? mMinY : tempY;// 求点或线偏移量
        } else {
            tempY = Math.abs(tempY) > Math.abs(mMaxY) ? mMaxY : tempY;
        }
        mIsBreak = true;
        float newX = mPoints.get(selectCurrenIndex).getX() + tempX;
        float newY = mPoints.get(selectCurrenIndex).getY() + tempY;
        if (isOutCanvas(newX, newY)) {
            mIsBreak = false;
        }
        if (mIsBreak) {
            new StringBuilder().append("111===111==tempSIze:").append(mTempPoints.size()).append("pomtsSize:").append(mPoints.size());
            // Corner drag that keeps the result an axis-aligned rectangle: fixIndex is the
            // opposite corner, which stays put, and the two neighbours take one coordinate from
            // each. The result always has exactly four points, built from indices 0 to 3.
            int fixIndex = (selectCurrenIndex + 2) % mPoints.size();//对点
            float oldX = mPoints.get(selectCurrenIndex).getX();
            float oldY = mPoints.get(selectCurrenIndex).getY();
            new StringBuilder().append("fixIndex:").append(fixIndex).append("tempX:").append(tempX).append("//tempY:").append(tempY);
            new StringBuilder().append("fixIndex:").append(fixIndex).append("dx:").append(point.getX()).append("//dy:").append(point.getY()).append("//oldX:").append(oldX).append("//oldY:").append(oldY);
            new StringBuilder().append("222===111==tempSIze:").append(mTempPoints.size()).append("pomtsSize:").append(mPoints.size());
            // With four points the moved corner keeps its index: selected 0 → [new, (x2,newY), p2,
            // (newX,y2)]; 2 → [p0, (newX,y0), new, (x0,newY)]; 1 → [(x3,newY), new, (newX,y3),
            // p3]; 3 → [(newX,y1), p1, (x1,newY), new].
            if (fixIndex % 2 == 0) {
                if (fixIndex < selectCurrenIndex) {
                    mTempPoints.add(new HmPoint(mPoints.get(0).getX(), mPoints.get(0).getY()));
                    mTempPoints.add(new HmPoint(newX, mPoints.get(0).getY()));
                    mTempPoints.add(new HmPoint(newX, newY));
                    mTempPoints.add(new HmPoint(mPoints.get(0).getX(), newY));
                } else {
                    mTempPoints.add(new HmPoint(newX, newY));
                    mTempPoints.add(new HmPoint(mPoints.get(2).getX(), newY));
                    mTempPoints.add(new HmPoint(mPoints.get(2).getX(), mPoints.get(2).getY()));
                    mTempPoints.add(new HmPoint(newX, mPoints.get(2).getY()));

                }
            } else {
                if (fixIndex < selectCurrenIndex) {
                    mTempPoints.add(new HmPoint(newX, mPoints.get(1).getY()));
                    mTempPoints.add(new HmPoint(mPoints.get(1).getX(), mPoints.get(1).getY()));
                    mTempPoints.add(new HmPoint(mPoints.get(1).getX(), newY));
                    mTempPoints.add(new HmPoint(newX, newY));
                } else {
                    mTempPoints.add(new HmPoint(mPoints.get(3).getX(), newY));
                    mTempPoints.add(new HmPoint(newX, newY));
                    mTempPoints.add(new HmPoint(newX, mPoints.get(3).getY()));
                    mTempPoints.add(new HmPoint(mPoints.get(3).getX(), mPoints.get(3).getY()));
                }
            }
            mPoints.clear();
            mPoints.addAll(mTempPoints);
            mLastX = endX;
            mLastY = endY;

            // Bounds are rebuilt from the new corners the same way as after a whole-shape move.
            mMinX = -mActWidth;
            mMaxX = mActWidth;
            mMinY = -mActHeight;
            mMaxY = mActHeight;
            // 求出各个方向的最大与最小移动的距离
            for (HmPoint point2 : mPoints) {
                mMinX = Math.max(mMinX, mActLeft - point2.getX());
                mMaxX = Math.min(mMaxX, mActLeft + mActWidth - point2.getX());
                mMinY = Math.max(mMinY, mActTop - point2.getY());
                mMaxY = Math.min(mMaxY, mActTop + mActHeight - point2.getY());
            }
            new StringBuilder().append("3333===111==tempSIze:").append(mTempPoints.size()).append("pomtsSize:").append(mPoints.size());
        }
        mTempPoints.clear();
        return mIsBreak;
    }


    private boolean toImagePointSize(HmPoint point, MotionEvent ev) {
        new StringBuilder().append("mIsInRect:").append(mIsInRect).append("//selectCurrenIndex:").append(selectCurrenIndex);
        if (point == null) return false;
        float x = ev.getX();
        float y = ev.getY();

        // The touch is clamped into the rectangle and truncated to whole pixels before use.
        x = (int) Math.min(Math.max(x, mActLeft), mActLeft + mActWidth);
        y = (int) Math.min(Math.max(y, mActTop), mActTop + mActHeight);
        new StringBuilder().append("x:").append(x).append("//y:").append(y).append("//selectCurrenIndex:").append(selectCurrenIndex);
        int fixIndex = (selectCurrenIndex + 2) % mPoints.size();//对点
        float oldX = mPoints.get(selectCurrenIndex).getX();
        float oldY = mPoints.get(selectCurrenIndex).getY();
        new StringBuilder().append("fixIndex:").append(fixIndex).append("dx:").append(point.getX()).append("//dy:").append(point.getY()).append("//oldX:").append(oldX).append("//oldY:").append(oldY);
        mTempPoints.clear();
        // Keeps the opposite corner, moves the selected one to the touch point, and moves any
        // point sharing the old x or old y along that axis; a point matching none of these is left
        // out of the result.
        for (int i = 0; i < mPoints.size(); i++) {
            new StringBuilder().append("i：").append(i).append("//dx:").append(point.getX()).append("//dy:").append(point.getY()).append("//px:").append(mPoints.get(i).getX()).append("//py:").append(mPoints.get(i).getY());
            if (i == fixIndex) {
                mTempPoints.add(new HmPoint(mPoints.get(i).getX(), mPoints.get(i).getY()));
            } else if (i == selectCurrenIndex) {
                mTempPoints.add(new HmPoint(x, y));
            } else if (oldX == mPoints.get(i).getX()) {
                mTempPoints.add(new HmPoint(x, mPoints.get(i).getY()));
            } else if (oldY == mPoints.get(i).getY()) {
                mTempPoints.add(new HmPoint(mPoints.get(i).getX(), y));
            }

        }

        mPoints.clear();
        mPoints.addAll(mTempPoints);
        return true;

    }

    private double getAngle(float fromX, float fromY, float toX, float toY) {
        double y = Math.sin(toY - fromY) * Math.cos(toX);
        double x = Math.cos(fromX) * Math.sin(toX) - Math.sin(fromX) * Math.cos(toX) * Math.cos(toY - fromY);
        double bearing = Math.atan2(y, x);
        bearing = Math.toDegrees(bearing);
        if (bearing < 0) {
            bearing += 360;
        }
        return bearing;
    }

    /**
     * Both values are the laid-out view size once onLayout has run.
     */
    public int getCanvasHeight() {
        return canvasHeight;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    /**
     * Holds one listener; a new call replaces the previous one and null stops the callbacks, since
     * draw checks for null.
     */
    public void setOnListener(PointsChangeListener listener) {
        mListener = listener;
    }

    /**
     * Arithmetic mean of all points; with an empty list the float division 0/0 gives NaN for both
     * coordinates.
     */
    private HmPoint getCenterPoint(List<HmPoint> points) {
        float totalX = 0;
        float totalY = 0;
        for (HmPoint point : points) {
            totalX += point.getX();
            totalY += point.getY();
        }
        return new HmPoint(totalX / points.size(), totalY / points.size());
    }

    /**
     * Reflects the last setPath call, so it can be stale after changes that do not rebuild the
     * path.
     */
    public boolean getIsCrossArea() {
        return mIsCrossArea;
    }
}

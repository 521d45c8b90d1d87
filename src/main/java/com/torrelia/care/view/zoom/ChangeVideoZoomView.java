/*
 * Shows a zoom popup with minus and plus buttons, a text readout and a VideoZoomProgressBar
 * slider, and relays zoom changes to one ChangeVideoZoomListener. A button tap picks the next
 * whole step, jumps the slider straight to it and animates currentZoom toward it over 500 ms. The
 * slider calls back into onZoomChanged here, which refreshes the buttons and the readout. The
 * isStartZoom flag, held for the life of an animation, keeps those callbacks from reaching the
 * listener, so the listener hears only the animated values. setZoomInfo sets the bounds here and
 * on the slider and resets the readout to the minimum, so setZoomBtnTouchListener has to come
 * after it.
 */
package com.torrelia.care.view.zoom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util3.DecimalFormatUtil;

import com.sqcom.shangqing.R;

/* 改变视频放大倍数的弹出view,有增加按钮,减少按钮和滑动控制视图,点击外部区域隐藏改视图 */
public class ChangeVideoZoomView extends FrameLayout implements
        VideoZoomProgressBar.OnVideoZoomProgressListener {
    /**
     * Zoom bounds, replaced by setZoomInfo; the buttons' enabled states and checkZoom's clamping
     * use them.
     */
    private int minZoom = 1;
    private int maxZoom = 3;
    private ImageView minus_video_zoom_btn;
    private ImageView add_video_zoom_btn;
    private TextView current_video_zoom_tv;
    private VideoZoomProgressBar change_video_zoom_control_view;
    private Group change_video_zoom_control_group;
    /**
     * Zoom last shown or animated to; the next button step is computed from it.
     */
    private double currentZoom;
    /**
     * True from animatorZoom until its animation ends; while true, changeZoom and onZoomChanged do
     * not forward to the listener.
     */
    private boolean isStartZoom = false;
    private ChangeVideoZoomListener changeVideoZoomListener;

    public ChangeVideoZoomView(@NonNull Context context) {
        this(context, null);
    }

    public ChangeVideoZoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeVideoZoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor nothing is inflated, so the view fields stay null.
        if (isInEditMode()) {
            return;
        }
        initView();
    }
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.change_video_zoom_view, this, true);
        // Clickable so that taps landing on this view itself, outside the child panels, reach the
        // hide listener set in initEvent.
        setClickable(true);
        setFocusable(true);
        minus_video_zoom_btn = findViewById(R.id.minus_video_zoom_btn);
        add_video_zoom_btn = findViewById(R.id.add_video_zoom_btn);
        current_video_zoom_tv = findViewById(R.id.current_video_zoom_tv);
        change_video_zoom_control_view = findViewById(R.id.change_video_zoom_control_view);
        change_video_zoom_control_group = findViewById(R.id.change_video_zoom_control_group);
        initEvent();
    }

    /**
     * 以动画方式从当前倍数过渡到目标倍数
     */
    private void animatorZoom(double currentZoom, int targetZoom) {
        // Set before moving the slider, because the slider's changeZoom calls back into
        // onZoomChanged synchronously and that callback must not be forwarded.
        isStartZoom = true;
        // The slider jumps to the whole target at once and ignores a target outside its range;
        // only currentZoom here is animated.
        change_video_zoom_control_view.changeZoom(targetZoom);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat((float) currentZoom, targetZoom);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // checkZoom then clamps the animated value, so a target above maxZoom stops at
                // maxZoom for the listener.
                ChangeVideoZoomView.this.currentZoom = value;
                checkZoom();
                String currentZoomStr = DecimalFormatUtil.getInstance().formatDouble(ChangeVideoZoomView.this.currentZoom);
                if (changeVideoZoomListener != null) {
                    // The listener gets the value as formatted by formatDouble, and the source is
                    // always 1 here, even when zooming down.
                    changeVideoZoomListener.onZoomChanged(Double.parseDouble(currentZoomStr), 1);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                isStartZoom = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Clearing the flag here lets later slider callbacks be forwarded again.
                isStartZoom = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
        valueAnimator.start();
    }

    private void initEvent() {
        //点击整个view隐藏
        setOnClickListener(v -> {
            // Hiding happens before onClickOutSide, so the listener sees the view already GONE.
            setVisibility(View.GONE);
            if (changeVideoZoomListener != null) {
                changeVideoZoomListener.onClickOutSide();
            }
        });
        //空点击，防止穿透
        View change_video_zoom_title = findViewById(R.id.change_video_zoom_title);
        change_video_zoom_title.setOnClickListener(v -> {

        });
        View change_video_zoom_control_root = findViewById(R.id.change_video_zoom_control_root);
        change_video_zoom_control_root.setOnClickListener(v -> {

        });

        add_video_zoom_btn.setOnClickListener(v -> {
            // Next whole step up: 1.4 gives floor(2.4) = 2, and 2.0 gives 3. The step is not
            // clamped here; the animation clamps it through checkZoom.
            int targetZoom = (int) Math.floor(currentZoom + 1);
            if (changeVideoZoomListener != null) {
                // The listener hears the target before the animation starts, with 1 marking a step
                // up.
                changeVideoZoomListener.onUpZoomChanged(targetZoom, 1);
            }
            animatorZoom(currentZoom, targetZoom);
        });

        minus_video_zoom_btn.setOnClickListener(v -> {
            // Next whole step down: 2.6 gives ceil(1.6) = 2, and 2.0 gives 1; from 1.0 the result
            // 0 is raised to 1.
            int targetZoom = (int) Math.ceil(currentZoom - 1);
            if (targetZoom == 0) {
                targetZoom = 1;
            }
            if (changeVideoZoomListener != null) {
                changeVideoZoomListener.onUpZoomChanged(targetZoom, 2);
            }
            animatorZoom(currentZoom, targetZoom);
        });

        change_video_zoom_control_view.setOnVideoZoomProgressListener(this);
    }

    /**
     * Refreshes the buttons and the readout for zoom and, outside an animation, forwards it;
     * setZoomInfo uses it to reset to the minimum.
     */
    private void changeZoom(float zoom, int isTouch) {
        currentZoom = zoom;
        // Minus is disabled at or below minZoom, and plus at or above maxZoom.
        minus_video_zoom_btn.setEnabled(currentZoom > minZoom);
        int targetZoom = (int) currentZoom;
        add_video_zoom_btn.setEnabled(currentZoom < maxZoom);
        String currentZoomStr = DecimalFormatUtil.getInstance().formatDecimal(currentZoom);
        // Whole values show without decimals, so 2.0 shows as 2x, while 2.5 shows the
        // formatDecimal text followed by x.
        if (isInteger(currentZoom)) {
            current_video_zoom_tv.setText(String.valueOf(targetZoom).concat("x"));
        } else {
            current_video_zoom_tv.setText(currentZoomStr.concat("x"));
        }
        if (changeVideoZoomListener != null && !isStartZoom) {
            // The value sent is parsed from normalizeDigits of the plain double text, not from the
            // formatted readout.
            changeVideoZoomListener.onZoomChanged(Double.parseDouble(DecimalFormatUtil.getInstance().normalizeDigits(String.valueOf(currentZoom))), isTouch);
        }
    }

    /**
     * Slider callback. Like changeZoom, this does not forward to the listener during an
     * animation.
     */
    @Override
    public void onZoomChanged(float zoom, int isTouch) {
        // Reached both while dragging and when animatorZoom moves the slider, so during an
        // animation the readout already shows the target.
        currentZoom = zoom;
        minus_video_zoom_btn.setEnabled(currentZoom > minZoom);
        int targetZoom = (int) currentZoom;
        add_video_zoom_btn.setEnabled(currentZoom < maxZoom);
        String currentZoomStr = DecimalFormatUtil.getInstance().formatDecimal(currentZoom);
        if (isInteger(currentZoom)) {
            current_video_zoom_tv.setText(String.valueOf(targetZoom).concat("x"));
        } else {
            current_video_zoom_tv.setText(currentZoomStr.concat("x"));
        }
        if (changeVideoZoomListener != null && !isStartZoom) {
            // Unlike changeZoom, the value sent is the parsed readout text.
            changeVideoZoomListener.onZoomChanged(Double.parseDouble(currentZoomStr), isTouch);
        }
    }

    @Override
    public void onUpZoomChanged(double zoom, int isTouch) {
        // Sent on finger lift whether or not an animation is running.
        String currentZoomStr = DecimalFormatUtil.getInstance().formatDecimal(zoom);
        if (changeVideoZoomListener != null) {
            changeVideoZoomListener.onUpZoomChanged(Double.parseDouble(currentZoomStr), isTouch);
        }
    }

    /**
     * For button steps isTouch is 1 for up and 2 for down; the slider and animation pass their own
     * codes.
     */
    public interface ChangeVideoZoomListener {
        void onUpZoomChanged(double zoom, int isTouch);

        void onZoomChanged(double zoom, int isTouch);

        void onClickOutSide();
    }

    public void setChangeVideoZoomListener(ChangeVideoZoomListener changeVideoZoomListener) {
        this.changeVideoZoomListener = changeVideoZoomListener;
    }

    /**
     * 恢复原始缩放
     **/
    public void restoreZoom() {
        // With isChange false the slider moves without calling back, so the readout and buttons
        // here are not refreshed.
        currentZoom = minZoom;
        change_video_zoom_control_view.changeZoom(currentZoom, false);
    }

    public void setZoom(double zoomNum) {
        // Clamped here, but passed unclamped to the slider, which ignores out-of-range values and
        // otherwise applies the zoom 100 ms later, calling back into onZoomChanged.
        currentZoom = zoomNum;
        checkZoom();
        change_video_zoom_control_view.setZoom(zoomNum);
    }

    /**
     * 设置缩放的上下限并初始化界面
     *
     * @param minZoom   最小的缩放
     * @param maxZoom   最大的缩放
     * @param isDevZoom 是否显示滑动控制视图和当前倍数
     */
    public void setZoomInfo(int minZoom, int maxZoom, boolean isDevZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        // The slider gets the range, which builds its ticks, and any touch listeners and blue
        // icons from setZoomBtnTouchListener are replaced by the plain icons.
        if (isDevZoom) {
            change_video_zoom_control_view.setZoomInfo(minZoom, maxZoom);
            change_video_zoom_control_group.setVisibility(View.VISIBLE);
            current_video_zoom_tv.setVisibility(View.VISIBLE);

            minus_video_zoom_btn.setOnTouchListener(null);
            minus_video_zoom_btn.setImageResource(com.torrelia.care.R.drawable.minus_video_zoom_icon);
            add_video_zoom_btn.setOnTouchListener(null);
            add_video_zoom_btn.setImageResource(com.torrelia.care.R.drawable.add_video_zoom_icon);

        } else {
            change_video_zoom_control_group.setVisibility(View.GONE);
            current_video_zoom_tv.setVisibility(View.GONE);
        }
        // Resets to the minimum, which disables minus, and forwards minZoom with source 1 unless
        // an animation is running.
        changeZoom(minZoom, 1);
    }

    public void setZoomBtnTouchListener(OnTouchListener downTouchListener, OnTouchListener upTouchListener) {
        // 启用按钮，并且设置为蓝色样式资源
        minus_video_zoom_btn.setEnabled(true);
        minus_video_zoom_btn.setImageResource(R.drawable.minus_video_zoom_icon_bule);
        add_video_zoom_btn.setEnabled(true);
        add_video_zoom_btn.setImageResource(R.drawable.add_video_zoom_icon_bule);

        // setZoomInfo, and each later slider callback, recompute the enabled states, and with
        // isDevZoom setZoomInfo removes these listeners.
        minus_video_zoom_btn.setOnTouchListener(downTouchListener);
        add_video_zoom_btn.setOnTouchListener(upTouchListener);

    }

    /**
     * Clamps currentZoom into [minZoom, maxZoom]; for the range 1 to 3, 3.4 becomes 3 and 0.8
     * becomes 1.
     */
    private void checkZoom() {
        int min = minZoom;
        if (currentZoom < min) {
            currentZoom = min;
        }
        if (currentZoom > maxZoom) {
            currentZoom = maxZoom;
        }
    }

    private boolean isInteger(double d) {
        // 2.0 % 1.0 is 0, so 2.0 counts as whole, while 2.5 leaves 0.5.
        return d % 1.0 == 0;
    }
}

/*
 * View binding for the message_detail_video_view layout: it holds typed references to the layout
 * root and twenty child views. inflate inflates the layout and hands the root to bind; bind can
 * also be called directly on a root that already exists. bind resolves every child before calling
 * the constructor, so a binding made by bind has no null fields. A missing view ends the lookup
 * with a NullPointerException that names the resource that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.care.viewer.msg.view.MessageStatusView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class MessageDetailVideoBinding implements ViewBinding {
    /**
     * The root itself, returned by getRoot. bind casts rootView to ConstraintLayout, so a root of
     * any other class throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 返回按钮
     */
    @NonNull
    public final ImageView backBtn;

    /**
     * Typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View bottomTitleRoot;

    /**
     * 当前播放时间
     */
    @NonNull
    public final TextView currTimeTv;

    /**
     * 视频总时长
     */
    @NonNull
    public final TextView durationTimeTv;

    /**
     * 加载中布局
     */
    @NonNull
    public final FrameLayout loadingLayout;

    /**
     * 加载中圈圈
     */
    @NonNull
    public final ProgressBar loadingView;

    /**
     * 视频预览界面
     */
    @NonNull
    public final ZJMediaRenderView mediaRenderView;

    /**
     * 删除按钮
     */
    @NonNull
    public final ImageView messageDeleteBtn;

    /**
     * 下载按钮
     */
    @NonNull
    public final ImageView messageDownloadBtn;

    /**
     * 分享按钮
     */
    @NonNull
    public final ImageView messageShareBtn;

    /**
     * 播放按钮
     */
    @NonNull
    public final ImageView playBtn;

    /**
     * 全屏按钮
     */
    @NonNull
    public final ImageView screenBtn;

    /**
     * 进度条
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * 声音按钮
     */
    @NonNull
    public final ImageView soundBtn;

    /**
     * 播发状态
     */
    @NonNull
    public final MessageStatusView statusView;

    /**
     * 页面标题
     */
    @NonNull
    public final TextView titleTv;

    /**
     * Unlike bottomTitleRoot, this view must be a ConstraintLayout, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout topTitleRoot;

    @NonNull
    public final ConstraintLayout videoPortLayout;

    @NonNull
    public final FrameLayout videoRenderRoot;

    @NonNull
    public final ImageView videoThumbIv;

    /**
     * Only stores the references and checks nothing. The non-null guarantee therefore holds for
     * instances built by bind, which verifies each view first.
     */
    public MessageDetailVideoBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView backBtn,
                                      @NonNull View bottomTitleRoot, @NonNull TextView currTimeTv,
                                      @NonNull TextView durationTimeTv, @NonNull FrameLayout loadingLayout,
                                      @NonNull ProgressBar loadingView, @NonNull ZJMediaRenderView mediaRenderView,
                                      @NonNull ImageView messageDeleteBtn, @NonNull ImageView messageDownloadBtn,
                                      @NonNull ImageView messageShareBtn,
                                      @NonNull ImageView playBtn, @NonNull ImageView screenBtn, @NonNull SeekBar seekBar,
                                      @NonNull ImageView soundBtn, @NonNull MessageStatusView statusView,
                                      @NonNull TextView titleTv, @NonNull ConstraintLayout topTitleRoot,
                                      @NonNull ConstraintLayout videoPortLayout, @NonNull FrameLayout videoRenderRoot,
                                      @NonNull ImageView videoThumbIv) {
        this.rootLayout = rootView;
        this.backBtn = backBtn;
        this.bottomTitleRoot = bottomTitleRoot;
        this.currTimeTv = currTimeTv;
        this.durationTimeTv = durationTimeTv;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.mediaRenderView = mediaRenderView;
        this.messageDeleteBtn = messageDeleteBtn;
        this.messageDownloadBtn = messageDownloadBtn;
        this.messageShareBtn = messageShareBtn;
        this.playBtn = playBtn;
        this.screenBtn = screenBtn;
        this.seekBar = seekBar;
        this.soundBtn = soundBtn;
        this.statusView = statusView;
        this.titleTv = titleTv;
        this.topTitleRoot = topTitleRoot;
        this.videoPortLayout = videoPortLayout;
        this.videoRenderRoot = videoRenderRoot;
        this.videoThumbIv = videoThumbIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root layout, the view a caller places on screen, for example through
        // setContentView.
        return rootLayout;
    }

    @NonNull
    public static MessageDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attach set to false lets LayoutInflater build layout params from
        // parent without adding the view; it is then added by hand when asked. attachToParent true
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.message_detail_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDetailVideoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Each lookup breaks out of this labelled block on the first null, which skips the
        // remaining lookups and the constructor. For example, if titleTv is missing, id still
        // holds R.id.titleTv when control reaches the throw.
        missingId: {
            // backBtn, mediaRenderView, playBtn and seekBar take their ids from com.hm.base.R; the
            // other sixteen views use the app's R.
            id = com.hm.base.R.id.backBtn;
            // findChildViewById returns null when nothing under rootView has the id. A view with
            // the id but of another class makes this assignment throw ClassCastException instead.
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottomTitleRoot;
            View bottomTitleRoot = ViewBindings.findChildViewById(rootView, id);
            if (bottomTitleRoot == null) {
                break missingId;
            }

            id = R.id.currTimeTv;
            TextView currTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (currTimeTv == null) {
                break missingId;
            }

            id = R.id.durationTimeTv;
            TextView durationTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTimeTv == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = com.hm.base.R.id.mediaRenderView;
            ZJMediaRenderView mediaRenderView = ViewBindings.findChildViewById(rootView, id);
            if (mediaRenderView == null) {
                break missingId;
            }

            id = R.id.messageDeleteBtn;
            ImageView messageDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (messageDeleteBtn == null) {
                break missingId;
            }

            id = R.id.messageDownloadBtn;
            ImageView messageDownloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (messageDownloadBtn == null) {
                break missingId;
            }

            id = R.id.messageShareBtn;
            ImageView messageShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (messageShareBtn == null) {
                break missingId;
            }

            id = com.hm.base.R.id.playBtn;
            ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.screenBtn;
            ImageView screenBtn = ViewBindings.findChildViewById(rootView, id);
            if (screenBtn == null) {
                break missingId;
            }

            id = com.hm.base.R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.soundBtn;
            ImageView soundBtn = ViewBindings.findChildViewById(rootView, id);
            if (soundBtn == null) {
                break missingId;
            }

            id = R.id.statusView;
            MessageStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topTitleRoot;
            ConstraintLayout topTitleRoot = ViewBindings.findChildViewById(rootView, id);
            if (topTitleRoot == null) {
                break missingId;
            }

            id = R.id.videoPortLayout;
            ConstraintLayout videoPortLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoPortLayout == null) {
                break missingId;
            }

            id = R.id.videoRenderRoot;
            FrameLayout videoRenderRoot = ViewBindings.findChildViewById(rootView, id);
            if (videoRenderRoot == null) {
                break missingId;
            }

            id = R.id.videoThumbIv;
            ImageView videoThumbIv = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbIv == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned a view.
            return new MessageDetailVideoBinding((ConstraintLayout) rootView, backBtn,
                    bottomTitleRoot, currTimeTv, durationTimeTv, loadingLayout, loadingView, mediaRenderView,
                    messageDeleteBtn, messageDownloadBtn, messageShareBtn, playBtn, screenBtn, seekBar,
                    soundBtn, statusView, titleTv, topTitleRoot, videoPortLayout, videoRenderRoot, videoThumbIv);
        }
        // Runs only after a break. getResourceName turns the failing id into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

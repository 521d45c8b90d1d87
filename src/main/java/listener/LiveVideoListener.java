package listener;

/**
 * Told when the finger lifts from a multi-screen tile view (AddedImagView, ChildHMMediaRenderView), with
 * that view's id.
 */
public interface LiveVideoListener {
    void onVideoStateChanged(int viewId);
}

/*
 * A single-method callback, so each tile can be handed a lambda that receives the play state and
 * the stream index.
 */
package callback;

/**
 * Handed from MultiscreenVideoFragment through MultiplexedView to every tile: told, for the
 * selected tile, whether its video plays and on which stream.
 */
public interface FrameCallback {
    void onFrame(boolean isVideoPlay, int streamIndex);
}

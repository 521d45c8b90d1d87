package callback;

/**
 * Handed from MultiscreenVideoFragment through MultiplexedView to every tile, for the first video
 * frame a tile shows. No code in the tree calls a method on it, so it declares none.
 */
public interface FrameCallback {
}

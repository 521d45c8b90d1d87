/*
 * Only onRecordFinished is abstract; the file-ready and file-failed hooks default to no-ops, so an
 * implementer must always handle the finish.
 */
package callback;

/**
 * Follows a recording: the encoded file is ready or failed, or the recording to a file has finished.
 */
public interface RecordCallback {
    default void onFileReady(String path) {
    }

    default void onFileFailed() {
    }

    void onRecordFinished();
}

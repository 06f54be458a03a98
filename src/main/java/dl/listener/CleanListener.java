package dl.listener;

/**
 * Told of each file a cleaner has deleted (path and size in bytes), then once when it is done.
 */
public interface CleanListener {
    void onFileCleaned(String path, long size);

    void onComplete();
}

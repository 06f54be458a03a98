package app.callback;

/**
 * Told of each process a cleaner has killed, then once when all are done.
 */
public interface ProcessCallback<T> {
    void onKilled(T process);

    void onComplete();
}

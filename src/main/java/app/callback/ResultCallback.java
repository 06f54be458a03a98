/*
 * Receives either a result or a failure message from an asynchronous request.
 */
package app.callback;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onFailure(String message);
}

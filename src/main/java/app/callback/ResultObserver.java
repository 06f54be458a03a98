package app.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Hands each result, or the error's message, to a ResultCallback; the subscription goes into the
 * given bag so that clearing the bag cancels it.
 */
public class ResultObserver<T> implements Observer<T> {

    private final CompositeDisposable disposables;
    private final ResultCallback<T> callback;

    public ResultObserver(CompositeDisposable disposables, ResultCallback<T> callback) {
        this.disposables = disposables;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}

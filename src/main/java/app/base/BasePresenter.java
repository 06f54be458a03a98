package app.base;

import com.bf.bdfeeds.MvpPresenter;

/**
 * Presenter that holds its view between attachView and detachView; view is null otherwise.
 */
public abstract class BasePresenter<V> implements MvpPresenter<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}

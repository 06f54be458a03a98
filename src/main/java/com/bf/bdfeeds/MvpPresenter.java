/*
 * Presenter lifecycle: attachView once the view is set up, detachView on destroy, as
 * PresenterFragment does.
 */
package com.bf.bdfeeds;

public interface MvpPresenter<T> {

    void attachView(T view);

    void detachView();
}

package com.bf.bdfeeds;

abstract class PresenterFragment<T extends MvpPresenter> extends BaseFeedFragment implements BaseView {


    protected T mPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes processLogic has run. If the view was never created, mPresenter is null here.
        mPresenter.detachView();
    }

    @Override
    protected void processLogic() {
        // Bound after initWidget, following BaseFragment2's order.
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    protected abstract T bindPresenter();
}

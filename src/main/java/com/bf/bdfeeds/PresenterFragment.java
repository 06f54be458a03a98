package com.bf.bdfeeds;

abstract class PresenterFragment<T extends MvpPresenter> extends BaseFeedFragment implements BaseView {


    protected T mPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the view was never created, processLogic never ran and there is no presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void processLogic() {
        // Bound after initWidget, following BaseFragment2's order.
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    protected abstract T bindPresenter();
}

/*
 * Fragment base that fixes the setup order after view creation: findView, initData, initWidget,
 * initClick, then processLogic. Each step can therefore rely on the ones before it. It also
 * collects Rx subscriptions in a composite that is created on first use and cleared on detach.
 */
package com.bf.bdfeeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

abstract class BaseFragment2 extends Fragment {
    protected View root = null;
    protected io.reactivex.disposables.CompositeDisposable mDisposable;

    protected abstract void findView(View view, Bundle savedInstanceState);

    @LayoutRes
    protected abstract int getLayoutResID();

    protected void initClick() {
    }

    protected void initData() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mDisposable != null) {
            // clear disposes the held subscriptions but leaves the composite usable, so later
            // addDisposable calls still work.
            mDisposable.clear();
        }
    }

    protected void processLogic() {
    }

    /**
     * Creates the composite lazily and ignores null disposables.
     */
    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        if (disposable != null) {
            mDisposable.add(disposable);
        }
    }

    @Nullable
    @Override
    public abstract View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initWidget(Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first because the later steps use them.
        findView(view, savedInstanceState);
        initData();
        initWidget(savedInstanceState);
        initClick();
        processLogic();
    }
}

/*
 * Base for feed fragments that inflates its layout once and reuses that root whenever the view is
 * recreated. It keeps the host activity, a visibility flag taken from setUserVisibleHint and a
 * state listener for subclasses. setWidget runs only on first inflation, while the setup steps in
 * BaseFragment2.onViewCreated run each time the root is returned.
 */
package com.bf.bdfeeds;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

abstract class BaseFeedFragment extends BaseFragment2 {

    protected Activity mActivity;

    protected boolean isVisible;
    protected OnStateChangedListener listener;

    /**
     * False when no arguments were set; BdFeedsNativeFragment.getInstance stores this key.
     */
    protected boolean hideTitleBar() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("hide_title_bar");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Hands the back press to the activity and always reports false.
     */
    public boolean onBackPressed() {
        getActivity().onBackPressed();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the first call inflates; later calls return the cached root.
        if (root == null) {
            root = inflater.inflate(getLayoutResID(), container, false);

            setWidget(root);

        } else if (root.getParent() != null) {
            ViewGroup parent = ((ViewGroup) root.getParent());
            parent.removeView(root);
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected String getSdkName() {
        return null;
    }

    @Override
    protected abstract void initWidget(Bundle savedInstanceState);

    public boolean parentIsHome() {
        // Matches by simple class name, so an activity class named HomeActivity in any package
        // counts; false while detached.
        return getActivity() != null && "HomeActivity".equals(getActivity().getClass().getSimpleName());
    }

    public void refresh() {

    }

    protected void setWidget(View view) {
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.isVisible = isVisible;
    }
}

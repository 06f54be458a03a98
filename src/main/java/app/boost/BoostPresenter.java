/*
 * Presenter contract bound to a BoostListener view that adds a dismiss operation.
 */
package app.boost;

import com.bf.bdfeeds.MvpPresenter;

public interface BoostPresenter extends MvpPresenter<BoostListener> {
    public void dismiss();
}

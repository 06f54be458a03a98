package app.boost;

import app.base.BaseContract;

/**
 * Presenter contract whose view is a BoostListener; dismiss is its only own operation.
 */
public interface BoostPresenter extends BaseContract<BoostListener> {
    public void dismiss();
}

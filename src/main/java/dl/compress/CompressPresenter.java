package dl.compress;

import dl.base.BaseContract;

/**
 * Presenter contract bound to CompressView; it declares nothing beyond the base contract.
 */
public interface CompressPresenter extends BaseContract<CompressView> {
}

/*
 * Presenter contract bound to CompressView through MvpPresenter, adding no methods of its own.
 */
package dl.compress;

import com.bf.bdfeeds.MvpPresenter;

public interface CompressPresenter extends MvpPresenter<CompressView> {
}

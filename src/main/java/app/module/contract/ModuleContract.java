package app.module.contract;

import com.bf.bdfeeds.MvpPresenter;

/**
 * Presenter of the module list: loadModules builds the list and hands it to the ModuleView.
 */
public interface ModuleContract extends MvpPresenter<ModuleView> {
    void loadModules();
}

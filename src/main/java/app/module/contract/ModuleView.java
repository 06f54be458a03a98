package app.module.contract;

import com.bf.bdfeeds.BaseView;
import com.mf.mainfunctions.modules.allmodule.bean.ModuleBean;

import java.util.List;

/**
 * Shows the modules, each with its items, in the order given.
 */
public interface ModuleView extends BaseView {
    void showModuleList(List<ModuleBean> modules);
}

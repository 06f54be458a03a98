/*
 * Builds the grouped feature list for a module screen and hands it to the attached view.
 * loadModules reads the cached groups from a file on a worker thread. It may append an item to the
 * last group and add a flag-driven group at the end. It then puts first a group holding copies of
 * the most recently used items across all groups. The result is posted to the main thread, so the
 * view is touched only there.
 */
package app.module.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.b.common.util.AppFlags;
import com.b.common.util.PackageUtils;
import com.doads.utils.AdUtils;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.modules.allmodule.bean.ModuleBean;
import com.mf.mainfunctions.modules.allmodule.bean.ModuleBean.ItemBean;
import com.re.co.b.RemoteConfig;

import app.base.BasePresenter;
import dl.cache.CacheFileReader;
import dl.remote.RemoteConfigHolder;
import app.module.contract.ModuleContract;
import app.module.contract.ModuleView;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ModuleListPresenter extends BasePresenter<ModuleView> implements ModuleContract {

    /**
     * The context argument is not stored; the file reader and the other helpers get their context
     * from AppProxy instead.
     */
    public ModuleListPresenter(Context context) {
    }

    public void loadModules() {
        // Each call starts a fresh thread, so overlapping calls each read the file and each post
        // their own result.
        new Thread(new Runnable() {
            @Override
            public void run() {

                List<ModuleBean> modules = (List<ModuleBean>) CacheFileReader.getInstance(AppProxy.getContext()).read("ams.dat", new TypeToken<List<ModuleBean>>() {
                }.getType());
                // All three conditions must hold. The extra item is appended to the final group of
                // the loaded list, changing that list in place.
                if (AppFlags.isGuardEnabled() && AdUtils.bExternalAdsEnabled() && PackageUtils.isInstalled("com.tencent.mm")) {
                    ModuleBean moduleBean = modules.get(modules.size() - 1);
                    ItemBean item = new ItemBean();
                    item.setName("爱机护卫");
                    item.setPoint("aijihuwei");
                    moduleBean.getList().add(item);
                }

                // This group needs external ads on, and each of its two items is gated by its own
                // remote flag. The group is appended only if at least one item passed, so no empty
                // group reaches the view.
                if (AdUtils.bExternalAdsEnabled()) {
                    ModuleBean moreModule = new ModuleBean();
                    moreModule.setTitle("更多");
                    List<ModuleBean.ItemBean> items = new ArrayList<>();
                    RemoteConfig remoteConfig = RemoteConfigHolder.INSTANCE.getConfig();
                    if (remoteConfig.getCommon().mainPageBaidu) {
                        ItemBean item = new ItemBean();
                        item.setName(remoteConfig.getTabNames().baiduTab);
                        item.setPoint("Baidu_SDK");
                        items.add(item);
                    }

                    if (remoteConfig.getCommon().mainPageKs) {
                        ItemBean item = new ItemBean();
                        item.setName(remoteConfig.getTabNames().ksTab);
                        item.setPoint("KuaiShou_Video");
                        items.add(item);
                    }

                    if (items.size() > 0) {
                        moreModule.setList(items);
                        modules.add(moreModule);
                    }
                }

                // 最近使用处理
                List<ModuleBean> results = new ArrayList<>();
                List<ItemBean> listAll = new ArrayList<>();
                for (ModuleBean module : modules) {
                    listAll.addAll(module.getList());
                }
                if (listAll.size() > 0) {
                    ModuleBean module = new ModuleBean();
                    module.setTitle("最近使用");
                    // Sorts newest first. Comparing through BigDecimal avoids the overflow a long
                    // difference cast to int could hit. For example, o1=100 and o2=300 give 200 >
                    // 0, so o1 is placed after o2.
                    Collections.sort(listAll, new Comparator<ItemBean>() {
                        @Override
                        public int compare(ItemBean o1, ItemBean o2) {
                            return BigDecimal.valueOf(o2.getLastUsedTime()).subtract(BigDecimal.valueOf(o1.getLastUsedTime())).compareTo(BigDecimal.ZERO);
                        }
                    });

                    List<ItemBean> items = new ArrayList<>();
                    // Looks at up to the first four sorted items and keeps only those with a positive
                    // last used time.
                    for (int i = 0; i < Math.min(4, listAll.size()); i++) {

                        // Because the list is sorted in descending order, once a time is zero or
                        // negative every later time is too. The result is up to the four most
                        // recent used items; for example, times 900, 500, 0 yield two entries.
                        if (listAll.get(i).getLastUsedTime() > 0) {
                            ItemBean oldItem = listAll.get(i);
                            // A fresh copy gets its own background resource, so the original item
                            // still listed in its group is left unchanged.
                            ItemBean newItem = new ItemBean();
                            newItem.setName(oldItem.getName());
                            newItem.setBgId(R.drawable.ripple_primary);
                            newItem.setPoint(oldItem.getPoint());
                            items.add(newItem);
                        }
                    }

                    if (items.size() > 0) {
                        module.setList(items);
                        results.add(module);
                    }
                }
                results.addAll(modules);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached while the thread ran; in that case the
                        // result is dropped.
                        if (view != null) {
                            view.showModuleList(results);
                        }
                    }
                });
            }
        }).start();
    }
}

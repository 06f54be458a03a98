package app.module;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.express.relief.weather.clear.R;
import com.mf.mainfunctions.modules.allmodule.bean.ModuleBean;
import com.rallebex.lib.app_proxy.app.AppProxy;

import app.module.contract.ModuleView;
import app.module.presenter.ModuleListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleListRulesTest {

    static List<ModuleBean> load() throws InterruptedException {
        final List<List<ModuleBean>> shown = new ArrayList<>();
        ModuleListPresenter presenter = new ModuleListPresenter(AppProxy.getContext());
        presenter.attachView(new ModuleView() {
            @Override
            public void showModuleList(List<ModuleBean> modules) {
                shown.add(modules);
            }
        });
        presenter.loadModules();
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return shown.get(0);
    }

    private static String titles(List<ModuleBean> modules) {
        StringBuilder titles = new StringBuilder();
        for (ModuleBean module : modules) {
            titles.append(module.getTitle()).append(module.getList().size()).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void recentItemsComeFirstNewestFirstOnlyOnceUsed() throws InterruptedException {
        assertEquals("手机加速2 省电降温2 更多1", titles(load()));

        List<ModuleBean> modules = load();
        modules.get(1).getList().get(1).setLastUsedTime(1000L);
        modules.get(0).getList().get(1).setLastUsedTime(2000L);
        modules.get(2).getList().get(0).setLastUsedTime(3000L);

        List<ModuleBean> withRecent = load();
        assertEquals("最近使用3 手机加速2 省电降温2 更多1", titles(withRecent));
        ModuleBean.ItemBean newest = withRecent.get(0).getList().get(0);
        assertEquals("Baidu_SDK", newest.getPoint());
        assertEquals("资讯", newest.getName());
        assertEquals(R.drawable.ripple_primary, newest.getBgId());
        assertEquals("clean", withRecent.get(0).getList().get(1).getPoint());
        assertEquals("cpu", withRecent.get(0).getList().get(2).getPoint());
    }
}

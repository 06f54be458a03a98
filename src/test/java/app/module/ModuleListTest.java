/*
 * Robolectric tests of the home screen's module list and of ModuleListPresenter's grouping. load()
 * attaches a collecting view, asks for the modules and idles the main looper until the first list
 * arrives. shownItems() waits the same way for the list under ll_wrapper to start with a given
 * header. The tests check that using an item adds a "最近使用" group listing used items newest first,
 * and that last-used times set on loaded items show up in the next load.
 */
package app.module;

import static android.os.Looper.getMainLooper;
import static app.process.BoostTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bf.bdfeeds.BdFeedsNativeFragment;
import com.express.relief.weather.clear.R;
import com.mf.mainfunctions.modules.allmodule.bean.ModuleBean;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.vallelia.cleaner.MainActivity;

import app.module.contract.ModuleView;
import app.module.presenter.ModuleListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleListTest {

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
        long deadline = System.currentTimeMillis() + 10000;
        // Sleeping and idling together let the background load finish and its posted delivery run
        // on the main looper.
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // If nothing arrives within ten seconds, get(0) throws and the test fails.
        return shown.get(0);
    }

    private static String titles(List<ModuleBean> modules) {
        StringBuilder titles = new StringBuilder();
        for (ModuleBean module : modules) {
            // Each group is written as its title followed by its item count, for example "手机加速2".
            titles.append(module.getTitle()).append(module.getList().size()).append(' ');
        }
        return titles.toString().trim();
    }

    /** The views of the home's module list, in order, once it starts with the title first. */
    private static List<TextView> shownItems(MainActivity activity, String first) throws InterruptedException {
        ViewGroup wrapper = activity.findViewById(R.id.ll_wrapper);
        // The module list is taken to be the last child of ll_wrapper.
        ViewGroup moduleList = (ViewGroup) wrapper.getChildAt(wrapper.getChildCount() - 1);
        long deadline = System.currentTimeMillis() + 10000;
        // The list is rebuilt asynchronously after an item is used, so the test waits until the
        // first child shows the expected header.
        while ((moduleList.getChildCount() == 0 || !first.equals(((TextView) moduleList.getChildAt(0)).getText()))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        List<TextView> items = new ArrayList<>();
        for (int i = 0; i < moduleList.getChildCount(); i++) {
            items.add((TextView) moduleList.getChildAt(i));
        }
        return items;
    }

    private static String texts(List<TextView> views) {
        StringBuilder texts = new StringBuilder();
        for (TextView view : views) {
            // A trailing "*" marks a clickable item, which tells items apart from group headers:
            // "手机加速 手机加速*" is a header followed by its item.
            texts.append(view.getText()).append(view.hasOnClickListeners() ? "* " : " ");
        }
        return texts.toString().trim();
    }

    @Test
    public void homeShowsTheModulesAndAnItemOpensItsFunction() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TextView> items = shownItems(activity, "手机加速");
        assertEquals("手机加速 手机加速* 垃圾清理* 省电降温 超强省电* CPU降温* 更多 资讯*", texts(items));

        // Index 5 is CPU降温: 0 is the 手机加速 header, 1 手机加速, 2 垃圾清理, 3 the 省电降温 header and 4 超强省电.
        items.get(5).performClick();
        TextView cpuTips = activity.findViewById(R.id.boost_tips_cpu_cooler);
        awaitText(cpuTips, "已清理0个后台进程");
        items = shownItems(activity, "最近使用");
        assertTrue(texts(items).startsWith("最近使用 CPU降温* 手机加速"));

        // The last view is the 资讯 item, which opens the feeds fragment in main_container.
        items.get(items.size() - 1).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof BdFeedsNativeFragment);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // After returning home, the item used most recently, 资讯, is listed first in the recent
        // group.
        assertTrue(texts(shownItems(activity, "最近使用")).startsWith("最近使用 资讯* CPU降温* 手机加速"));
    }

    @Test
    public void recentItemsComeFirstNewestFirstOnlyOnceUsed() throws InterruptedException {
        assertEquals("手机加速2 省电降温2 更多1", titles(load()));

        List<ModuleBean> modules = load();
        // Last-used times set on the loaded beans are expected to carry into the next load(). Here
        // CPU降温 gets 1000, 垃圾清理 2000 and 资讯 3000.
        modules.get(1).getList().get(1).setLastUsedTime(1000L);
        modules.get(0).getList().get(1).setLastUsedTime(2000L);
        modules.get(2).getList().get(0).setLastUsedTime(3000L);

        List<ModuleBean> withRecent = load();
        // The recent group is listed first and holds the three used items. The other groups keep
        // their counts.
        assertEquals("最近使用3 手机加速2 省电降温2 更多1", titles(withRecent));
        ModuleBean.ItemBean newest = withRecent.get(0).getList().get(0);
        assertEquals("Baidu_SDK", newest.getPoint());
        assertEquals("资讯", newest.getName());
        assertEquals(R.drawable.ripple_primary, newest.getBgId());
        // Ordered newest first: 资讯 (3000), then clean (2000), then cpu (1000).
        assertEquals("clean", withRecent.get(0).getList().get(1).getPoint());
        assertEquals("cpu", withRecent.get(0).getList().get(2).getPoint());
    }
}

/*
 * Robolectric tests of CacheCleaner on files written under a temporary external storage. The home
 * clean card, wave button and data text each run a clean and show the cleaned total, and the clean
 * function extra runs a clean at start. A clean removes app cache folders under Android/data and
 * leaves their files folders alone. When items are given directly, only the checked options inside
 * a group are deleted, and each deleted file is reported to the listener with its size.
 */
package dl.cache;

import static android.os.Looper.getMainLooper;
import static app.process.BoostTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.express.relief.weather.clear.R;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.vallelia.cleaner.MainActivity;

import dl.junk.AppCacheJunk;
import dl.junk.FileJunk;
import dl.junk.JunkEntry;
import dl.junk.JunkGroup;
import dl.junk.JunkItem;
import dl.junk.JunkOption;
import dl.junk.MultiPathJunk;
import dl.listener.CleanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The external storage that CacheCleaner cleans. */
    private File external;

    /**
     * Entries recorded by the listener as "name:size", in the order the cleaner reports them.
     */
    private final List<String> cleaned = new ArrayList<>();

    /**
     * Writes size zero bytes at path under the external root, creating any missing parent folders
     * first.
     */
    private File file(String path, int size) throws IOException {
        File file = new File(external, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * CacheCleaner reads the external storage root once, when it is loaded: this folder unless a
     * test before has loaded it, so the files go where it reads.
     */
    @Before
    public void useTemporaryExternalStorage() throws ReflectiveOperationException {
        // Sets the external storage root in case CacheCleaner has not been loaded yet in this run.
        ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
        Field root = CacheCleaner.class.getDeclaredField("androidDataRoot");
        root.setAccessible(true);
        // Goes up two levels from the root that CacheCleaner recorded, so relative paths such as
        // "Android/data/<package>/cache/..." land where it reads.
        external = new File((String) root.get(null)).getParentFile().getParentFile();
    }

    private CacheCleaner cleaner(JunkItem... items) {
        // Builds the cleaner from the context's getInstance with the given items and a listener
        // that adds each deleted file's name and size to cleaned; onComplete does nothing.
        return CacheCleaner.getInstance(AppProxy.getContext()).setItems(Arrays.asList(items))
                .setListener(new CleanListener() {
                    @Override
                    public void onFileCleaned(String path, long size) {
                        cleaned.add(new File(path).getName() + ":" + size);
                    }

                    @Override
                    public void onComplete() {
                    }
                }).build();
    }

    @Test
    public void cleanCardDeletesEveryInstalledAppsCache() throws IOException, InterruptedException {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        // Installs the package in the shadow package manager, so the clean covers its Android/data
        // cache folder.
        shadowOf(AppProxy.getContext().getPackageManager()).installPackage(game);
        File gameCache = file("Android/data/com.example.game/cache/img/a.jpg", 1000);
        File gameFiles = file("Android/data/com.example.game/files/save.dat", 10);
        File ownCache = file("Android/data/" + AppProxy.getContext().getPackageName() + "/cache/b.tmp", 24);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        activity.findViewById(R.id.cv_clean).performClick();

        TextView summary = activity.findViewById(R.id.boost_tips_all_summary);
        // The total is 1000 bytes of the game's cache plus 24 of the app's own, 1024 bytes in all,
        // shown as 1.02 kB; the 10-byte save under files is not counted.
        awaitText(summary, "已清理1.02 kB垃圾");
        // The whole cache folder is removed, not only the file inside it.
        assertFalse(gameCache.getParentFile().getParentFile().exists());
        assertFalse(ownCache.exists());
        assertTrue(gameFiles.exists());

        // Each later clean counts only files added since the previous one, because the earlier
        // ones are already gone.
        file("Android/data/com.example.game/cache/c.tmp", 500);
        activity.findViewById(R.id.main_wave_btn).performClick();
        awaitText(summary, "已清理500 B垃圾");

        file("Android/data/com.example.game/cache/d.tmp", 300);
        activity.findViewById(R.id.tv_set_data).performClick();
        awaitText(summary, "已清理300 B垃圾");
    }

    @Test
    public void cleanFunctionAtAFreshStartShowsItsTotal() throws IOException, InterruptedException {
        // Only the app's own 24-byte cache exists, so the total shown at start is 24 B.
        File ownCache = file("Android/data/" + AppProxy.getContext().getPackageName() + "/cache/b.tmp", 24);
        Intent clean = new Intent(AppProxy.getContext(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_FUNCTION, MainActivity.FUNCTION_CLEAN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, clean).setup().get();

        // The clean function extra alone starts a clean when the activity is created, with no
        // click.
        awaitText((TextView) activity.findViewById(R.id.boost_tips_all_summary), "已清理24 B垃圾");
        assertFalse(ownCache.exists());
    }

    @Test
    public void deletesOnlyCheckedOptionsOfGroups() throws IOException {
        File checked = file("Android/data/com.example.a/cache/a.tmp", 3);
        File unchecked = file("Android/data/com.example.b/cache/b.tmp", 4);
        File loose = file("Android/data/com.example.c/cache/c.tmp", 5);
        File single = file("logs/one.log", 6);
        File multi = file("thumbs/two.jpg", 7);
        // The group holds a checked and an unchecked app cache, a checked single file, and a
        // checked multi-path option whose first entry has no paths and whose second points at the
        // thumbs folder.
        List<JunkOption> options = Arrays.<JunkOption>asList(
                new AppCacheJunk("com.example.a", true),
                new AppCacheJunk("com.example.b", false),
                new FileJunk(single.getPath(), true),
                new MultiPathJunk(null, true, Arrays.asList(new JunkEntry(null),
                        new JunkEntry(Collections.singletonList(multi.getParent())))));

        // com.example.c is passed as an item outside the group, and its file stays.
        cleaner(new JunkGroup(options), new AppCacheJunk("com.example.c", true)).clearSelected();
        // Runs the main looper so that the listener callbacks posted there have been delivered
        // before cleaned is read.
        ShadowLooper.idleMainLooper();

        assertFalse(checked.getParentFile().exists());
        assertFalse(single.exists());
        assertFalse(multi.getParentFile().exists());
        assertTrue(unchecked.exists());
        assertTrue(loose.exists());
        // Only the three checked options inside the group report a file, in the group's order; the
        // entry with no paths adds nothing.
        assertEquals(Arrays.asList("a.tmp:3", "one.log:6", "two.jpg:7"), cleaned);
    }
}

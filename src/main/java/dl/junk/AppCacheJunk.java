package dl.junk;

/**
 * An app's cache folder under external storage: Android/data/&lt;package&gt;/cache.
 */
public class AppCacheJunk extends JunkOption {
    public AppCacheJunk(String packageName, boolean checked) {
        super(packageName, checked);
    }
}

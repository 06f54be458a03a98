package dl.junk;

/**
 * One piece of junk the user can check; packageName is the app it belongs to, if any.
 */
public abstract class JunkOption extends JunkItem {
    private final String packageName;
    private final boolean checked;

    protected JunkOption(String packageName, boolean checked) {
        this.packageName = packageName;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getPackageName() {
        return packageName;
    }
}

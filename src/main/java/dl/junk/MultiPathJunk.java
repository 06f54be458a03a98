package dl.junk;

import java.util.List;

/**
 * Junk spread over several entries, each with its own paths.
 */
public class MultiPathJunk extends JunkOption {
    private final List<JunkEntry> children;

    public MultiPathJunk(String packageName, boolean checked, List<JunkEntry> children) {
        super(packageName, checked);
        this.children = children;
    }

    public List<JunkEntry> getChildren() {
        return children;
    }
}

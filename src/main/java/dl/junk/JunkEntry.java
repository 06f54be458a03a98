package dl.junk;

import java.util.List;

/**
 * One entry of a MultiPathJunk: its paths, or null when it has none.
 */
public class JunkEntry {
    private final List<String> paths;

    public JunkEntry(List<String> paths) {
        this.paths = paths;
    }

    public List<String> getPaths() {
        return paths;
    }
}

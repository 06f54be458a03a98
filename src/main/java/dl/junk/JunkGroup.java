package dl.junk;

import java.util.List;

/**
 * A group of junk options; the cleaner deletes the checked ones.
 */
public class JunkGroup extends JunkItem {
    private final List<? extends JunkItem> list;

    public JunkGroup(List<? extends JunkItem> list) {
        this.list = list;
    }

    public List<? extends JunkItem> getList() {
        return list;
    }
}

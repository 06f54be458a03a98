package dl.junk;

/**
 * A single file or folder of junk.
 */
public class FileJunk extends JunkOption {
    private final String path;

    public FileJunk(String path, boolean checked) {
        super(null, checked);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

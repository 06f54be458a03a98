package dl.request;

import java.util.List;

/**
 * What a scheduled reminder notification shows: its display type (1002 clear, 1003 bother) and,
 * for the clear reminder, the record count and the apps.
 */
public class NotificationRequest {
    private int displayType;
    private String count;
    private List<String> packageNames;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<String> getPackageNames() {
        return packageNames;
    }

    public void setPackageNames(List<String> packageNames) {
        this.packageNames = packageNames;
    }
}

package dl.toggle;

import dl.prefs.PrefsStore;

/**
 * One quick action of the toggle notification. Whether it was clicked is kept in the prefs under
 * its type, so it lasts until the daily reset.
 */
public class ToggleItem {
    private int code;
    private int priority;
    private String text;
    private String type;

    public static String clickedKey(String type) {
        return "toggle_clicked_" + type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isClicked() {
        return PrefsStore.getBoolean(clickedKey(type));
    }

    public void reset() {
        PrefsStore.putBoolean(clickedKey(type), false);
    }
}

package com.mf.mainfunctions.modules.allmodule.bean;

import dl.prefs.PrefsStore;

import java.util.List;

/**
 * A module of the function list (ams.dat): a title and its items.
 */
public class ModuleBean {
    private String title;
    private List<ItemBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    /**
     * One function: its name, the point that names what it opens, and its background. The time it
     * was last used is kept in the settings under its point, so it outlasts the list.
     */
    public static class ItemBean {
        private String name;
        private String point;
        private int bgId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public int getBgId() {
            return bgId;
        }

        public void setBgId(int bgId) {
            this.bgId = bgId;
        }

        public long getLastUsedTime() {
            return PrefsStore.getLong("module_last_used_" + point);
        }

        public void setLastUsedTime(long lastUsedTime) {
            PrefsStore.putLong("module_last_used_" + point, lastUsedTime);
        }
    }
}

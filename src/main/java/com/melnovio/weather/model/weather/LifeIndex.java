/*
 * Holds the ultraviolet and comfort entries for present conditions, each a serializable ChildBean
 * made of an Integer index and a text description.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;

public class LifeIndex implements Serializable {

    private ChildBean ultraviolet;
    private ChildBean comfort;

    /**
     * Both entries are stored as given, with no null check.
     */
    public LifeIndex(ChildBean ultraviolet, ChildBean comfort) {
        this.ultraviolet = ultraviolet;
        this.comfort = comfort;
    }

    public ChildBean getComfort() {
        return comfort;
    }

    public ChildBean getUltraviolet() {
        return ultraviolet;
    }

    public void setComfort(ChildBean comfort) {
        this.comfort = comfort;
    }

    public void setUltraviolet(ChildBean ultraviolet) {
        this.ultraviolet = ultraviolet;
    }

    /**
     * The index is a boxed Integer, so it may be null. Daily.LifeIndexBean.IndexDescDate stores
     * its index as a String instead, so the two types are not interchangeable.
     */
    public static class ChildBean implements Serializable {

        private Integer index;
        private String desc;

        public ChildBean(Integer index, String desc) {
            this.index = index;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public Integer getIndex() {
            return index;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }
    }
}

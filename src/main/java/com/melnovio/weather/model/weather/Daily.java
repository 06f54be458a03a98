/*
 * Describes one day of forecast as a serializable object holding the date, astro, temperature, air
 * quality, wind and three sky condition strings, with plain getters and setters. The nested
 * LifeIndexBean groups five index entries, each an IndexDescDate that pairs an index string with a
 * description, and each is stored as given.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;

public class Daily implements Serializable {

    /**
     * Field order differs from the constructor's parameter order, which puts air_quality before
     * astro.
     */
    private Astro astro;
    /**
     * air_quality and temperature share the Date3ValueBean type, so the compiler cannot catch them
     * being swapped in the constructor.
     */
    private Date3ValueBean air_quality;
    private Date3ValueBean temperature;
    private WindDaily wind;
    /**
     * Three separate sky condition strings are kept, and none is derived from the others.
     */
    private String skycon;
    private String skyconDay;
    private String skyconNight;
    /**
     * This is a boxed Long, so a missing date is null, and unboxing it unchecked throws
     * NullPointerException.
     */
    private Long date;

    /**
     * skycon, skyconDay and skyconNight are consecutive String parameters, so passing them in the
     * wrong order compiles and silently swaps them.
     */
    public Daily(Date3ValueBean air_quality, Astro astro, Date3ValueBean temperature, WindDaily wind, String skycon, String skyconDay, String skyconNight, Long date) {
        this.air_quality = air_quality;
        this.temperature = temperature;
        this.wind = wind;
        this.astro = astro;
        this.skycon = skycon;
        this.skyconDay = skyconDay;
        this.skyconNight = skyconNight;
        this.date = date;
    }

    public Date3ValueBean getAir_quality() {
        return air_quality;
    }

    public Astro getAstro() {
        return astro;
    }

    public Long getDate() {
        return date;
    }


    public String getSkycon() {
        return skycon;
    }

    public String getSkyconDay() {
        return skyconDay;
    }

    public String getSkyconNight() {
        return skyconNight;
    }

    public Date3ValueBean getTemperature() {
        return temperature;
    }


    public WindDaily getWind() {
        return wind;
    }


    public void setAir_quality(Date3ValueBean air_quality) {
        this.air_quality = air_quality;
    }

    public void setAstro(Astro astro) {
        this.astro = astro;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setSkyconDay(String skyconDay) {
        this.skyconDay = skyconDay;
    }

    public void setSkyconNight(String skyconNight) {
        this.skyconNight = skyconNight;
    }

    public void setTemperature(Date3ValueBean temperature) {
        this.temperature = temperature;
    }

    public void setWind(WindDaily wind) {
        this.wind = wind;
    }

    /**
     * As a static nested class it can be created and serialized without any Daily instance. Its
     * constructor takes the five entries in the order ultraviolet, carWashing, dressing, comfort,
     * coldRisk.
     */
    public static class LifeIndexBean implements Serializable {

        private IndexDescDate ultraviolet;
        private IndexDescDate carWashing;
        private IndexDescDate dressing;
        private IndexDescDate comfort;
        private IndexDescDate coldRisk;

        public LifeIndexBean(IndexDescDate ultraviolet, IndexDescDate carWashing, IndexDescDate dressing, IndexDescDate comfort, IndexDescDate coldRisk) {
            this.ultraviolet = ultraviolet;
            this.carWashing = carWashing;
            this.dressing = dressing;
            this.comfort = comfort;
            this.coldRisk = coldRisk;
        }

        public IndexDescDate getCarWashing() {
            return carWashing;
        }

        public IndexDescDate getColdRisk() {
            return coldRisk;
        }

        public IndexDescDate getComfort() {
            return comfort;
        }

        public IndexDescDate getDressing() {
            return dressing;
        }

        public IndexDescDate getUltraviolet() {
            return ultraviolet;
        }

        public void setCarWashing(IndexDescDate carWashing) {
            this.carWashing = carWashing;
        }

        public void setColdRisk(IndexDescDate coldRisk) {
            this.coldRisk = coldRisk;
        }

        public void setComfort(IndexDescDate comfort) {
            this.comfort = comfort;
        }

        public void setDressing(IndexDescDate dressing) {
            this.dressing = dressing;
        }

        public void setUltraviolet(IndexDescDate ultraviolet) {
            this.ultraviolet = ultraviolet;
        }


        /**
         * Unlike LifeIndex.ChildBean, whose index is an Integer, the index here is a String, so no
         * numeric conversion happens when it is read.
         */
        public static class IndexDescDate implements Serializable {

            private String index;
            private String desc;

            public IndexDescDate(String index, String desc) {
                this.index = index;
                this.desc = desc;
            }

            public String getDesc() {
                return desc;
            }

            public String getIndex() {
                return index;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIndex(String index) {
                this.index = index;
            }

        }
    }

}

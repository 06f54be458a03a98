/*
 * Holds a parsed weather response as a tree of mutable JavaBeans. WeatherResult carries top-level
 * metadata and one ResultBean, which branches into alert, daily, hourly, minutely and realtime
 * sections, each with its own nested types. Apart from PrecipitationBean.getNearest, which
 * substitutes a default bean for a missing value, every accessor reads or writes exactly one field
 * with no checks. Getters hand back the stored objects, lists and dates themselves, so callers
 * share state with the tree. Nested types with the same simple name, such as AirQualityBean,
 * WindBean or AqiBean, are separate classes with different shapes under each section.
 */
package com.melnovio.weather.json;

import java.util.Date;
import java.util.List;

/**
 * Root of the tree and the type a caller reads first. Accessor names keep the underscores of their
 * fields, so JavaBeans introspection derives property names such as api_status from getApi_status
 * and setApi_status; renaming an accessor changes that derived name for anything that binds by
 * property name.
 */
public class WeatherResult {

    /**
     * All fields start null and no setter checks its argument, so a status string is kept exactly
     * as given and nothing here decides whether the response is usable; callers check status and
     * nulls before reading getResult.
     */
    private String api_status;
    private String api_version;
    private String lang;
    private ResultBean result;
    /**
     * Boxed Long, so it is null until set; assigning getServer_time() to a primitive long when it
     * is null throws NullPointerException through auto-unboxing.
     */
    private Long server_time;
    private String status;
    private String timezone;
    /**
     * Boxed Double with the same null rule as server_time; unboxing a missing value throws rather
     * than yielding 0.0.
     */
    private Double tzshift;
    private String unit;
    /**
     * Bare list of numbers with no length or order check; which index holds which coordinate is
     * decided by whatever fills it, not by this class.
     */
    private List<Double> location;

    public String getApi_status() {
        return api_status;
    }

    public String getApi_version() {
        return api_version;
    }

    public String getLang() {
        return lang;
    }

    public ResultBean getResult() {
        return result;
    }

    public Long getServer_time() {
        return server_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTimezone() {
        return timezone;
    }

    public Double getTzshift() {
        return tzshift;
    }

    public String getUnit() {
        return unit;
    }

    public void setApi_status(String api_status) {
        this.api_status = api_status;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setServer_time(Long server_time) {
        this.server_time = server_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTzshift(Double tzshift) {
        this.tzshift = tzshift;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it changes this result for every
     * other holder of the reference.
     */
    public List<Double> getLocation() {
        return location;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    /**
     * Groups the forecast sections. Each section field can be null independently of the others, so
     * a chain such as getResult().getDaily().getTemperature() throws NullPointerException at
     * whichever step is missing unless each step is checked.
     */
    public static class ResultBean {

        private AlertBean alert;
        private DailyBean daily;
        private String forecast_keypoint;
        private HourlyBean hourly;
        private MinutelyBean minutely;
        private RealtimeBean realtime;
        /**
         * Boxed Double held alongside the section objects; like every other field here it is null
         * until set and has no default.
         */
        private Double primary;

        public AlertBean getAlert() {
            return alert;
        }

        public DailyBean getDaily() {
            return daily;
        }

        public String getForecast_keypoint() {
            return forecast_keypoint;
        }

        public HourlyBean getHourly() {
            return hourly;
        }

        public MinutelyBean getMinutely() {
            return minutely;
        }

        public RealtimeBean getRealtime() {
            return realtime;
        }

        public Double getPrimary() {
            return primary;
        }

        public void setPrimary(Double primary) {
            this.primary = primary;
        }

        public void setAlert(AlertBean alert) {
            this.alert = alert;
        }

        public void setDaily(DailyBean daily) {
            this.daily = daily;
        }

        public void setForecast_keypoint(String forecast_keypoint) {
            this.forecast_keypoint = forecast_keypoint;
        }

        public void setHourly(HourlyBean hourly) {
            this.hourly = hourly;
        }

        public void setMinutely(MinutelyBean minutely) {
            this.minutely = minutely;
        }

        public void setRealtime(RealtimeBean realtime) {
            this.realtime = realtime;
        }

        /**
         * Alert section: a status string plus a list of entries. An unset content list and an
         * empty one behave differently for callers, since getContent returns null in the first
         * case and an empty list in the second.
         */
        public static class AlertBean {

            private String status;
            /**
             * Entries keep the order of the list given to setContent; nothing sorts them by
             * pubtimestamp or removes duplicates with the same alertId.
             */
            private List<ContentBean> content;

            public String getStatus() {
                return status;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * One alert entry. Identifiers and place names are plain strings with no format
             * checks, pubtimestamp is a boxed Long and latlon a bare number list, so any of them
             * can be null.
             */
            public static class ContentBean {

                private String code;
                private String description;
                private String province;
                private String status;
                private String location;
                private String county;
                /**
                 * Kept as a raw Long rather than a Date, unlike the date fields in the forecast
                 * sections, so any conversion to a point in time happens in the caller.
                 */
                private Long pubtimestamp;
                private String alertId;
                private String title;
                private String city;
                /**
                 * Underscore naming sits beside camelCase names such as alertId and regionId in
                 * the same class; each accessor mirrors its field exactly, so the derived property
                 * names are request_status and alertId respectively.
                 */
                private String request_status;
                private String source;
                private String adcode;
                private String regionId;
                /**
                 * Same shape as WeatherResult.location: no length check and no fixed meaning per
                 * index within this class.
                 */
                private List<Double> latlon;

                public String getCode() {
                    return code;
                }

                public String getDescription() {
                    return description;
                }

                public String getProvince() {
                    return province;
                }

                public String getStatus() {
                    return status;
                }

                public String getLocation() {
                    return location;
                }

                public String getCounty() {
                    return county;
                }

                public Long getPubtimestamp() {
                    return pubtimestamp;
                }

                public String getAlertId() {
                    return alertId;
                }

                public String getTitle() {
                    return title;
                }

                public String getCity() {
                    return city;
                }

                public String getRequest_status() {
                    return request_status;
                }

                public String getSource() {
                    return source;
                }

                public String getAdcode() {
                    return adcode;
                }

                public String getRegionId() {
                    return regionId;
                }

                public List<Double> getLatlon() {
                    return latlon;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setCounty(String county) {
                    this.county = county;
                }

                public void setPubtimestamp(Long pubtimestamp) {
                    this.pubtimestamp = pubtimestamp;
                }

                public void setAlertId(String alertId) {
                    this.alertId = alertId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setRequest_status(String request_status) {
                    this.request_status = request_status;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public void setAdcode(String adcode) {
                    this.adcode = adcode;
                }

                public void setRegionId(String regionId) {
                    this.regionId = regionId;
                }

                public void setLatlon(List<Double> latlon) {
                    this.latlon = latlon;
                }
            }
        }

        /**
         * Daily section: two nested index groups plus one list per measured quantity. The lists
         * are independent; nothing checks that they have equal length or that entries at the same
         * position share a date, so joining two of them safely means matching on each element's
         * date.
         */
        public static class DailyBean {

            /**
             * Typed as DailyBean.AirQualityBean, which holds per-date statistics; it cannot hold
             * the hourly or realtime air quality objects even though they share the simple name.
             */
            private AirQualityBean air_quality;
            private LifeIndexBean life_index;
            private String status;
            private List<AstroBean> astro;
            private List<CloudrateBean> cloudrate;
            private List<DswrfBean> dswrf;
            private List<HumidityBean> humidity;
            private List<PrecipitationBean> precipitation;
            private List<PressureBean> pressure;
            private List<SkyconBean> skycon;
            /**
             * Element types are separate from SkyconBean despite the identical date and value
             * fields; the classes are unrelated, so moving an entry between skycon and this list
             * needs a field-by-field copy.
             */
            private List<Skycon08h20hBean> skycon_08h_20h;
            /**
             * Same situation as skycon_08h_20h: its own element class with the same two fields,
             * not assignable from either of the other skycon element types.
             */
            private List<Skycon20h32hBean> skycon_20h_32h;
            private List<TemperatureBean> temperature;
            private List<VisibilityBean> visibility;
            private List<WindBean> wind;

            public AirQualityBean getAir_quality() {
                return air_quality;
            }

            public LifeIndexBean getLife_index() {
                return life_index;
            }

            public String getStatus() {
                return status;
            }

            public List<AstroBean> getAstro() {
                return astro;
            }

            public List<CloudrateBean> getCloudrate() {
                return cloudrate;
            }

            public List<DswrfBean> getDswrf() {
                return dswrf;
            }

            public List<HumidityBean> getHumidity() {
                return humidity;
            }

            public List<PrecipitationBean> getPrecipitation() {
                return precipitation;
            }

            public List<PressureBean> getPressure() {
                return pressure;
            }

            public List<SkyconBean> getSkycon() {
                return skycon;
            }

            public List<Skycon08h20hBean> getSkycon_08h_20h() {
                return skycon_08h_20h;
            }

            public List<Skycon20h32hBean> getSkycon_20h_32h() {
                return skycon_20h_32h;
            }

            public List<TemperatureBean> getTemperature() {
                return temperature;
            }

            public List<VisibilityBean> getVisibility() {
                return visibility;
            }

            public List<WindBean> getWind() {
                return wind;
            }

            public void setAir_quality(AirQualityBean air_quality) {
                this.air_quality = air_quality;
            }

            public void setLife_index(LifeIndexBean life_index) {
                this.life_index = life_index;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAstro(List<AstroBean> astro) {
                this.astro = astro;
            }

            public void setCloudrate(List<CloudrateBean> cloudrate) {
                this.cloudrate = cloudrate;
            }

            public void setDswrf(List<DswrfBean> dswrf) {
                this.dswrf = dswrf;
            }

            public void setHumidity(List<HumidityBean> humidity) {
                this.humidity = humidity;
            }

            public void setPrecipitation(List<PrecipitationBean> precipitation) {
                this.precipitation = precipitation;
            }

            public void setPressure(List<PressureBean> pressure) {
                this.pressure = pressure;
            }

            public void setSkycon(List<SkyconBean> skycon) {
                this.skycon = skycon;
            }

            public void setSkycon_08h_20h(List<Skycon08h20hBean> skycon_08h_20h) {
                this.skycon_08h_20h = skycon_08h_20h;
            }

            public void setSkycon_20h_32h(List<Skycon20h32hBean> skycon_20h_32h) {
                this.skycon_20h_32h = skycon_20h_32h;
            }

            public void setTemperature(List<TemperatureBean> temperature) {
                this.temperature = temperature;
            }

            public void setVisibility(List<VisibilityBean> visibility) {
                this.visibility = visibility;
            }

            public void setWind(List<WindBean> wind) {
                this.wind = wind;
            }

            /**
             * Daily air quality as two per-date lists. aqi entries nest a separate object for each
             * statistic, while pm25 entries hold the statistics as plain numbers, so code reading
             * both walks them differently.
             */
            public static class AirQualityBean {
                private List<AqiBean> aqi;
                private List<Pm25Bean> pm25;

                public List<AqiBean> getAqi() {
                    return aqi;
                }

                public List<Pm25Bean> getPm25() {
                    return pm25;
                }

                public void setAqi(List<AqiBean> aqi) {
                    this.aqi = aqi;
                }

                public void setPm25(List<Pm25Bean> pm25) {
                    this.pm25 = pm25;
                }

                /**
                 * One date's aqi entry. avg, max and min are three distinct classes with identical
                 * chn and usa fields, so a MaxBean cannot be stored in the avg field even though
                 * the shape matches.
                 */
                public static class AqiBean {

                    private AvgBean avg;
                    private Date date;
                    private MaxBean max;
                    private MinBean min;

                    public AvgBean getAvg() {
                        return avg;
                    }

                    public Date getDate() {
                        return date;
                    }

                    public MaxBean getMax() {
                        return max;
                    }

                    public MinBean getMin() {
                        return min;
                    }

                    public void setAvg(AvgBean avg) {
                        this.avg = avg;
                    }

                    public void setDate(Date date) {
                        this.date = date;
                    }

                    public void setMax(MaxBean max) {
                        this.max = max;
                    }

                    public void setMin(MinBean min) {
                        this.min = min;
                    }

                    /**
                     * Distinct from DailyBean.WindBean.AvgBean, which holds direction and speed;
                     * the enclosing class decides which one a reference means, so imports must
                     * name the intended outer type.
                     */
                    public static class AvgBean {

                        private Double chn;
                        private Double usa;

                        public Double getChn() {
                            return chn;
                        }

                        public Double getUsa() {
                            return usa;
                        }

                        public void setChn(Double chn) {
                            this.chn = chn;
                        }

                        public void setUsa(Double usa) {
                            this.usa = usa;
                        }
                    }

                    /**
                     * Same two fields as AvgBean but a separate type; copying a value from one
                     * statistic to another needs field-by-field assignment.
                     */
                    public static class MaxBean {

                        private Double chn;
                        private Double usa;

                        public Double getChn() {
                            return chn;
                        }

                        public Double getUsa() {
                            return usa;
                        }

                        public void setChn(Double chn) {
                            this.chn = chn;
                        }

                        public void setUsa(Double usa) {
                            this.usa = usa;
                        }
                    }

                    /**
                     * Third copy of the chn and usa pair; a field added to only one of these three
                     * classes would leave the statistics of one entry with different shapes.
                     */
                    public static class MinBean {

                        private Double chn;
                        private Double usa;

                        public Double getChn() {
                            return chn;
                        }

                        public Double getUsa() {
                            return usa;
                        }

                        public void setChn(Double chn) {
                            this.chn = chn;
                        }

                        public void setUsa(Double usa) {
                            this.usa = usa;
                        }
                    }
                }

                /**
                 * Flat statistics for one date: avg, max and min are boxed Doubles, so each may be
                 * null independently of the others, and nothing checks that min is at most max.
                 */
                public static class Pm25Bean {

                    private Double avg;
                    private Date date;
                    private Double max;
                    private Double min;

                    public Double getAvg() {
                        return avg;
                    }

                    public Date getDate() {
                        return date;
                    }

                    public Double getMax() {
                        return max;
                    }

                    public Double getMin() {
                        return min;
                    }

                    public void setAvg(Double avg) {
                        this.avg = avg;
                    }

                    public void setDate(Date date) {
                        this.date = date;
                    }

                    public void setMax(Double max) {
                        this.max = max;
                    }

                    public void setMin(Double min) {
                        this.min = min;
                    }
                }
            }

            /**
             * Per-date lists for five index categories. Each list is independent of the others and
             * of the measurement lists in DailyBean, with its own length and its own dates.
             */
            public static class LifeIndexBean {
                private List<CarWashingBean> carWashing;
                private List<ColdRiskBean> coldRisk;
                private List<ComfortBean> comfort;
                private List<DressingBean> dressing;
                private List<UltravioletBean> ultraviolet;

                public List<CarWashingBean> getCarWashing() {
                    return carWashing;
                }

                public List<ColdRiskBean> getColdRisk() {
                    return coldRisk;
                }

                public List<ComfortBean> getComfort() {
                    return comfort;
                }

                public List<DressingBean> getDressing() {
                    return dressing;
                }

                public List<UltravioletBean> getUltraviolet() {
                    return ultraviolet;
                }

                public void setCarWashing(List<CarWashingBean> carWashing) {
                    this.carWashing = carWashing;
                }

                public void setColdRisk(List<ColdRiskBean> coldRisk) {
                    this.coldRisk = coldRisk;
                }

                public void setComfort(List<ComfortBean> comfort) {
                    this.comfort = comfort;
                }

                public void setDressing(List<DressingBean> dressing) {
                    this.dressing = dressing;
                }

                public void setUltraviolet(List<UltravioletBean> ultraviolet) {
                    this.ultraviolet = ultraviolet;
                }

                /**
                 * First of five element classes with the same date, desc and index fields. They
                 * share no supertype or interface, so a helper that accepts any of them needs one
                 * overload per class.
                 */
                public static class CarWashingBean {

                    private Date date;
                    private String desc;
                    /**
                     * Daily index is a String, while RealtimeBean.LifeIndexBean stores the
                     * same-named field as Integer; comparing a daily value with a realtime one
                     * requires converting one side.
                     */
                    private String index;

                    public Date getDate() {
                        return date;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public String getIndex() {
                        return index;
                    }

                    public void setDate(Date date) {
                        this.date = date;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setIndex(String index) {
                        this.index = index;
                    }
                }

                /**
                 * Same dated desc and index triple as CarWashingBean; values are stored as given
                 * with no check that index is numeric.
                 */
                public static class ColdRiskBean {

                    private Date date;
                    private String desc;
                    private String index;

                    public Date getDate() {
                        return date;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public String getIndex() {
                        return index;
                    }

                    public void setDate(Date date) {
                        this.date = date;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setIndex(String index) {
                        this.index = index;
                    }
                }

                /**
                 * Unrelated to RealtimeBean.LifeIndexBean.ComfortBean, which has no date and an
                 * Integer index; the two are not interchangeable.
                 */
                public static class ComfortBean {

                    private Date date;
                    private String desc;
                    private String index;

                    public Date getDate() {
                        return date;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public String getIndex() {
                        return index;
                    }

                    public void setDate(Date date) {
                        this.date = date;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setIndex(String index) {
                        this.index = index;
                    }
                }

                /**
                 * Another copy of the dated desc and index triple; adding a field here does not
                 * add it to the other four classes.
                 */
                public static class DressingBean {

                    private Date date;
                    private String desc;
                    private String index;

                    public Date getDate() {
                        return date;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public String getIndex() {
                        return index;
                    }

                    public void setDate(Date date) {
                        this.date = date;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setIndex(String index) {
                        this.index = index;
                    }
                }

                /**
                 * Unrelated to RealtimeBean.LifeIndexBean.UltravioletBean despite the shared name;
                 * this one carries a date and a String index.
                 */
                public static class UltravioletBean {

                    private Date date;
                    private String desc;
                    private String index;

                    public Date getDate() {
                        return date;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public String getIndex() {
                        return index;
                    }

                    public void setDate(Date date) {
                        this.date = date;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setIndex(String index) {
                        this.index = index;
                    }
                }
            }

            /**
             * One date's sunrise and sunset, each wrapped in its own single-field class, so
             * reading a time takes two calls and a null check at each step.
             */
            public static class AstroBean {

                private Date date;
                private SunriseBean sunrise;
                private SunsetBean sunset;

                public Date getDate() {
                    return date;
                }

                public SunriseBean getSunrise() {
                    return sunrise;
                }

                public SunsetBean getSunset() {
                    return sunset;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setSunrise(SunriseBean sunrise) {
                    this.sunrise = sunrise;
                }

                public void setSunset(SunsetBean sunset) {
                    this.sunset = sunset;
                }

                public static class SunriseBean {

                    /**
                     * Kept as text rather than Date, so no parsing or time zone is applied here; a
                     * caller that needs a point in time combines it with the entry's date itself.
                     */
                    private String time;

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }
                }

                /**
                 * Separate class with the same single field as SunriseBean; neither can be
                 * assigned to the other's slot.
                 */
                public static class SunsetBean {

                    private String time;

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }
                }
            }

            /**
             * Daily aggregate shape shared with six other classes here (dswrf, humidity,
             * precipitation, pressure, temperature, visibility): boxed avg, max and min plus a
             * date. Nothing checks that min <= avg <= max or that the date is unique within the
             * list.
             */
            public static class CloudrateBean {

                private Double avg;
                private Date date;
                private Double max;
                private Double min;

                public Double getAvg() {
                    return avg;
                }

                public Date getDate() {
                    return date;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public void setAvg(Double avg) {
                    this.avg = avg;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }
            }

            /**
             * Identical fields to CloudrateBean but its own type, so generic code over the daily
             * measurement lists needs a separate path for each class.
             */
            public static class DswrfBean {

                private Double avg;
                private Date date;
                private Double max;
                private Double min;

                public Double getAvg() {
                    return avg;
                }

                public Date getDate() {
                    return date;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public void setAvg(Double avg) {
                    this.avg = avg;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }
            }

            /**
             * Same aggregate shape as CloudrateBean; no range check is applied to any of the three
             * statistics.
             */
            public static class HumidityBean {

                private Double avg;
                private Date date;
                private Double max;
                private Double min;

                public Double getAvg() {
                    return avg;
                }

                public Date getDate() {
                    return date;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public void setAvg(Double avg) {
                    this.avg = avg;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }
            }

            /**
             * Same aggregate shape; if an entry has max unset, getMax() returns null, and
             * assigning it to a double throws NullPointerException.
             */
            public static class PrecipitationBean {

                private Double avg;
                private Date date;
                private Double max;
                private Double min;

                public Double getAvg() {
                    return avg;
                }

                public Date getDate() {
                    return date;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public void setAvg(Double avg) {
                    this.avg = avg;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }
            }

            /**
             * Same aggregate shape, with each statistic independently nullable.
             */
            public static class PressureBean {

                private Double avg;
                private Date date;
                private Double max;
                private Double min;

                public Double getAvg() {
                    return avg;
                }

                public Date getDate() {
                    return date;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public void setAvg(Double avg) {
                    this.avg = avg;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }
            }

            /**
             * One date's condition value as a free-form String; no set of allowed values is
             * enforced, so comparisons must handle unknown or null values.
             */
            public static class SkyconBean {

                private Date date;
                private String value;

                public Date getDate() {
                    return date;
                }

                public String getValue() {
                    return value;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Same date and value pair as SkyconBean, in a class of its own.
             */
            public static class Skycon08h20hBean {

                private Date date;
                private String value;

                public Date getDate() {
                    return date;
                }

                public String getValue() {
                    return value;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Same date and value pair again; unrelated by type to the other two skycon element
             * classes.
             */
            public static class Skycon20h32hBean {

                private Date date;
                private String value;

                public Date getDate() {
                    return date;
                }

                public String getValue() {
                    return value;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Same aggregate shape as CloudrateBean. Example: an entry with min 12.0, avg 18.5 and
             * max 24.0 keeps those three numbers exactly as set, and nothing recomputes avg from
             * min and max.
             */
            public static class TemperatureBean {

                private Double avg;
                private Date date;
                private Double max;
                private Double min;

                public Double getAvg() {
                    return avg;
                }

                public Date getDate() {
                    return date;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public void setAvg(Double avg) {
                    this.avg = avg;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }
            }

            /**
             * Same aggregate shape; each statistic is set and read on its own with no cross-check.
             */
            public static class VisibilityBean {

                private Double avg;
                private Date date;
                private Double max;
                private Double min;

                public Double getAvg() {
                    return avg;
                }

                public Date getDate() {
                    return date;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public void setAvg(Double avg) {
                    this.avg = avg;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }
            }

            /**
             * Daily wind: avg, max and min each hold direction and speed together, so the maximum
             * statistic pairs its speed with a direction instead of storing a speed alone.
             */
            public static class WindBean {

                private AvgBean avg;
                private Date date;
                private MaxBean max;
                private MinBean min;

                public AvgBean getAvg() {
                    return avg;
                }

                public Date getDate() {
                    return date;
                }

                public MaxBean getMax() {
                    return max;
                }

                public MinBean getMin() {
                    return min;
                }

                public void setAvg(AvgBean avg) {
                    this.avg = avg;
                }

                public void setDate(Date date) {
                    this.date = date;
                }

                public void setMax(MaxBean max) {
                    this.max = max;
                }

                public void setMin(MinBean min) {
                    this.min = min;
                }

                /**
                 * Not the same class as the AvgBean under DailyBean.AirQualityBean.AqiBean;
                 * qualified names or imports must pick DailyBean.WindBean.AvgBean to get direction
                 * and speed.
                 */
                public static class AvgBean {

                    private Double direction;
                    private Double speed;

                    public Double getDirection() {
                        return direction;
                    }

                    public Double getSpeed() {
                        return speed;
                    }

                    public void setDirection(Double direction) {
                        this.direction = direction;
                    }

                    public void setSpeed(Double speed) {
                        this.speed = speed;
                    }
                }

                /**
                 * Same direction and speed pair as AvgBean, as a separate type.
                 */
                public static class MaxBean {

                    private Double direction;
                    private Double speed;

                    public Double getDirection() {
                        return direction;
                    }

                    public Double getSpeed() {
                        return speed;
                    }

                    public void setDirection(Double direction) {
                        this.direction = direction;
                    }

                    public void setSpeed(Double speed) {
                        this.speed = speed;
                    }
                }

                /**
                 * Third copy of the direction and speed pair; keep the three in step when adding
                 * fields.
                 */
                public static class MinBean {

                    private Double direction;
                    private Double speed;

                    public Double getDirection() {
                        return direction;
                    }

                    public Double getSpeed() {
                        return speed;
                    }

                    public void setDirection(Double direction) {
                        this.direction = direction;
                    }

                    public void setSpeed(Double speed) {
                        this.speed = speed;
                    }
                }
            }
        }

        /**
         * Hourly section: the daily quantities minus astro, the life index and the two extra
         * skycon lists, plus a description. Its element types hold one value per datetime instead
         * of avg, max and min per date, and list lengths are not cross-checked.
         */
        public static class HourlyBean {

            /**
             * Typed as HourlyBean.AirQualityBean, whose aqi entries hold one value per datetime;
             * the daily and realtime variants are different classes.
             */
            private AirQualityBean air_quality;
            private String description;
            private String status;
            private List<CloudrateBean> cloudrate;
            private List<DswrfBean> dswrf;
            private List<HumidityBean> humidity;
            private List<PrecipitationBean> precipitation;
            private List<PressureBean> pressure;
            private List<SkyconBean> skycon;
            private List<TemperatureBean> temperature;
            private List<VisibilityBean> visibility;
            private List<WindBean> wind;

            public AirQualityBean getAir_quality() {
                return air_quality;
            }

            public String getDescription() {
                return description;
            }

            public String getStatus() {
                return status;
            }

            public List<CloudrateBean> getCloudrate() {
                return cloudrate;
            }

            public List<DswrfBean> getDswrf() {
                return dswrf;
            }

            public List<HumidityBean> getHumidity() {
                return humidity;
            }

            public List<PrecipitationBean> getPrecipitation() {
                return precipitation;
            }

            public List<PressureBean> getPressure() {
                return pressure;
            }

            public List<SkyconBean> getSkycon() {
                return skycon;
            }

            public List<TemperatureBean> getTemperature() {
                return temperature;
            }

            public List<VisibilityBean> getVisibility() {
                return visibility;
            }

            public List<WindBean> getWind() {
                return wind;
            }

            public void setAir_quality(AirQualityBean air_quality) {
                this.air_quality = air_quality;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setCloudrate(List<CloudrateBean> cloudrate) {
                this.cloudrate = cloudrate;
            }

            public void setDswrf(List<DswrfBean> dswrf) {
                this.dswrf = dswrf;
            }

            public void setHumidity(List<HumidityBean> humidity) {
                this.humidity = humidity;
            }

            public void setPrecipitation(List<PrecipitationBean> precipitation) {
                this.precipitation = precipitation;
            }

            public void setPressure(List<PressureBean> pressure) {
                this.pressure = pressure;
            }

            public void setSkycon(List<SkyconBean> skycon) {
                this.skycon = skycon;
            }

            public void setTemperature(List<TemperatureBean> temperature) {
                this.temperature = temperature;
            }

            public void setVisibility(List<VisibilityBean> visibility) {
                this.visibility = visibility;
            }

            public void setWind(List<WindBean> wind) {
                this.wind = wind;
            }

            /**
             * Hourly air quality: aqi entries wrap a chn and usa pair in ValueBean, while pm25
             * entries hold a single Double, so the two lists are read differently.
             */
            public static class AirQualityBean {
                private List<AqiBean> aqi;
                private List<Pm25Bean> pm25;

                public List<AqiBean> getAqi() {
                    return aqi;
                }

                public List<Pm25Bean> getPm25() {
                    return pm25;
                }

                public void setAqi(List<AqiBean> aqi) {
                    this.aqi = aqi;
                }

                public void setPm25(List<Pm25Bean> pm25) {
                    this.pm25 = pm25;
                }

                /**
                 * Uses datetime where the daily AqiBean uses date, and holds one value object
                 * instead of avg, max and min.
                 */
                public static class AqiBean {

                    private Date datetime;
                    private ValueBean value;

                    public Date getDatetime() {
                        return datetime;
                    }

                    public ValueBean getValue() {
                        return value;
                    }

                    public void setDatetime(Date datetime) {
                        this.datetime = datetime;
                    }

                    public void setValue(ValueBean value) {
                        this.value = value;
                    }

                    /**
                     * Same chn and usa Double pair as the daily statistic classes, but a separate
                     * type.
                     */
                    public static class ValueBean {

                        private Double chn;
                        private Double usa;

                        public Double getChn() {
                            return chn;
                        }

                        public Double getUsa() {
                            return usa;
                        }

                        public void setChn(Double chn) {
                            this.chn = chn;
                        }

                        public void setUsa(Double usa) {
                            this.usa = usa;
                        }
                    }
                }

                /**
                 * One hourly point: a datetime and one boxed Double that may be null.
                 */
                public static class Pm25Bean {

                    private Date datetime;
                    private Double value;

                    public Date getDatetime() {
                        return datetime;
                    }

                    public Double getValue() {
                        return value;
                    }

                    public void setDatetime(Date datetime) {
                        this.datetime = datetime;
                    }

                    public void setValue(Double value) {
                        this.value = value;
                    }
                }
            }

            /**
             * Hourly point shape shared with six other classes here (dswrf, humidity,
             * precipitation, pressure, temperature, visibility): one datetime and one boxed
             * Double. Any daily-style summary over these points has to be computed by the caller,
             * skipping null values first.
             */
            public static class CloudrateBean {

                private Date datetime;
                private Double value;

                public Date getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setValue(Double value) {
                    this.value = value;
                }
            }

            /**
             * Same point shape as the hourly CloudrateBean, in its own class.
             */
            public static class DswrfBean {

                private Date datetime;
                private Double value;

                public Date getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setValue(Double value) {
                    this.value = value;
                }
            }

            /**
             * Same point shape; value is stored as given with no range check.
             */
            public static class HumidityBean {

                private Date datetime;
                private Double value;

                public Date getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setValue(Double value) {
                    this.value = value;
                }
            }

            /**
             * Same point shape; distinct from DailyBean.PrecipitationBean and
             * RealtimeBean.PrecipitationBean despite the shared name.
             */
            public static class PrecipitationBean {

                private Date datetime;
                private Double value;

                public Date getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setValue(Double value) {
                    this.value = value;
                }
            }

            /**
             * Same point shape, each value independently nullable.
             */
            public static class PressureBean {

                private Date datetime;
                private Double value;

                public Date getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setValue(Double value) {
                    this.value = value;
                }
            }

            /**
             * Hourly condition as a free-form String next to its datetime; no allowed values are
             * enforced.
             */
            public static class SkyconBean {

                private Date datetime;
                private String value;

                public Date getDatetime() {
                    return datetime;
                }

                public String getValue() {
                    return value;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Same point shape; the value is a boxed Double, so unboxing a missing temperature
             * throws NullPointerException.
             */
            public static class TemperatureBean {

                private Date datetime;
                private Double value;

                public Date getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setValue(Double value) {
                    this.value = value;
                }
            }

            /**
             * Same point shape, held in its own class.
             */
            public static class VisibilityBean {

                private Date datetime;
                private Double value;

                public Date getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setValue(Double value) {
                    this.value = value;
                }
            }

            /**
             * Hourly wind keeps direction and speed flat beside the datetime, unlike the daily
             * WindBean, which nests them inside avg, max and min.
             */
            public static class WindBean {

                private Date datetime;
                private Double direction;
                private Double speed;

                public Date getDatetime() {
                    return datetime;
                }

                public Double getDirection() {
                    return direction;
                }

                public Double getSpeed() {
                    return speed;
                }

                public void setDatetime(Date datetime) {
                    this.datetime = datetime;
                }

                public void setDirection(Double direction) {
                    this.direction = direction;
                }

                public void setSpeed(Double speed) {
                    this.speed = speed;
                }
            }
        }

        /**
         * Minute-level section: three bare number lists with no timestamps, so position in a list
         * is the only time reference, and nothing checks the lists against each other's lengths.
         */
        public static class MinutelyBean {

            private String datasource;
            private String description;
            private String status;
            private List<Double> precipitation;
            /**
             * Separate list from precipitation; neither is derived from the other here, and their
             * lengths can differ.
             */
            private List<Double> precipitation_2h;
            /**
             * Stored exactly as given; no range check is applied to any element.
             */
            private List<Double> probability;

            public String getDatasource() {
                return datasource;
            }

            public String getDescription() {
                return description;
            }

            public String getStatus() {
                return status;
            }

            public List<Double> getPrecipitation() {
                return precipitation;
            }

            public List<Double> getPrecipitation_2h() {
                return precipitation_2h;
            }

            public List<Double> getProbability() {
                return probability;
            }

            public void setDatasource(String datasource) {
                this.datasource = datasource;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPrecipitation(List<Double> precipitation) {
                this.precipitation = precipitation;
            }

            public void setPrecipitation_2h(List<Double> precipitation_2h) {
                this.precipitation_2h = precipitation_2h;
            }

            public void setProbability(List<Double> probability) {
                this.probability = probability;
            }
        }

        /**
         * Current conditions: mostly single boxed values rather than lists, plus nested objects
         * for air quality, life index, precipitation and wind that differ in shape from their
         * daily and hourly namesakes.
         */
        public static class RealtimeBean {

            private AirQualityBean air_quality;
            private LifeIndexBean life_index;
            private PrecipitationBean precipitation;
            private WindBean wind;
            /**
             * Each scalar from here down is boxed, so an absent value reads back as null rather
             * than zero.
             */
            private Double apparent_temperature;
            private Double cloudrate;
            private Double dswrf;
            private Double humidity;
            private Double pressure;
            /**
             * Single current condition string, unlike the per-date and per-datetime lists in the
             * other sections.
             */
            private String skycon;
            private String status;
            private Double temperature;
            private Double visibility;

            public AirQualityBean getAir_quality() {
                return air_quality;
            }

            public LifeIndexBean getLife_index() {
                return life_index;
            }

            public PrecipitationBean getPrecipitation() {
                return precipitation;
            }

            public WindBean getWind() {
                return wind;
            }

            public Double getApparent_temperature() {
                return apparent_temperature;
            }

            public Double getCloudrate() {
                return cloudrate;
            }

            public Double getDswrf() {
                return dswrf;
            }

            public Double getHumidity() {
                return humidity;
            }

            public Double getPressure() {
                return pressure;
            }

            public String getSkycon() {
                return skycon;
            }

            public String getStatus() {
                return status;
            }

            public Double getTemperature() {
                return temperature;
            }

            public Double getVisibility() {
                return visibility;
            }

            public void setAir_quality(AirQualityBean air_quality) {
                this.air_quality = air_quality;
            }

            public void setLife_index(LifeIndexBean life_index) {
                this.life_index = life_index;
            }

            public void setPrecipitation(PrecipitationBean precipitation) {
                this.precipitation = precipitation;
            }

            public void setWind(WindBean wind) {
                this.wind = wind;
            }

            public void setApparent_temperature(Double apparent_temperature) {
                this.apparent_temperature = apparent_temperature;
            }

            public void setCloudrate(Double cloudrate) {
                this.cloudrate = cloudrate;
            }

            public void setDswrf(Double dswrf) {
                this.dswrf = dswrf;
            }

            public void setHumidity(Double humidity) {
                this.humidity = humidity;
            }

            public void setPressure(Double pressure) {
                this.pressure = pressure;
            }

            public void setSkycon(String skycon) {
                this.skycon = skycon;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTemperature(Double temperature) {
                this.temperature = temperature;
            }

            public void setVisibility(Double visibility) {
                this.visibility = visibility;
            }

            /**
             * One current air quality reading: an aqi pair, a description pair and several boxed
             * Double fields, each of which may be null independently.
             */
            public static class AirQualityBean {
                private AqiBean aqi;
                private DescriptionBean description;
                private Double co;
                private Double no2;
                private Double o3;
                private Double pm10;
                private Double pm25;
                private Double so2;

                public AqiBean getAqi() {
                    return aqi;
                }

                public DescriptionBean getDescription() {
                    return description;
                }

                public Double getCo() {
                    return co;
                }

                public Double getNo2() {
                    return no2;
                }

                public Double getO3() {
                    return o3;
                }

                public Double getPm10() {
                    return pm10;
                }

                public Double getPm25() {
                    return pm25;
                }

                public Double getSo2() {
                    return so2;
                }

                public void setAqi(AqiBean aqi) {
                    this.aqi = aqi;
                }

                public void setDescription(DescriptionBean description) {
                    this.description = description;
                }

                public void setCo(Double co) {
                    this.co = co;
                }

                public void setNo2(Double no2) {
                    this.no2 = no2;
                }

                public void setO3(Double o3) {
                    this.o3 = o3;
                }

                public void setPm10(Double pm10) {
                    this.pm10 = pm10;
                }

                public void setPm25(Double pm25) {
                    this.pm25 = pm25;
                }

                public void setSo2(Double so2) {
                    this.so2 = so2;
                }

                /**
                 * Numeric chn and usa pair for the current reading.
                 */
                public static class AqiBean {

                    private Double chn;
                    private Double usa;

                    public Double getChn() {
                        return chn;
                    }

                    public Double getUsa() {
                        return usa;
                    }

                    public void setChn(Double chn) {
                        this.chn = chn;
                    }

                    public void setUsa(Double usa) {
                        this.usa = usa;
                    }
                }

                /**
                 * Same field names as AqiBean but String-typed; code copying between the two
                 * cannot assign one field to the other directly.
                 */
                public static class DescriptionBean {

                    private String chn;
                    private String usa;

                    public String getChn() {
                        return chn;
                    }

                    public String getUsa() {
                        return usa;
                    }

                    public void setChn(String chn) {
                        this.chn = chn;
                    }

                    public void setUsa(String usa) {
                        this.usa = usa;
                    }
                }
            }

            /**
             * Current life index: single objects with no dates and no lists, unlike the daily
             * LifeIndexBean.
             */
            public static class LifeIndexBean {
                private ComfortBean comfort;
                private UltravioletBean ultraviolet;

                public ComfortBean getComfort() {
                    return comfort;
                }

                public UltravioletBean getUltraviolet() {
                    return ultraviolet;
                }

                public void setComfort(ComfortBean comfort) {
                    this.comfort = comfort;
                }

                public void setUltraviolet(UltravioletBean ultraviolet) {
                    this.ultraviolet = ultraviolet;
                }

                public static class ComfortBean {

                    private String desc;
                    /**
                     * Boxed Integer, unlike the String index in the daily classes; getIndex()
                     * returns null when unset, and unboxing it to int then throws
                     * NullPointerException.
                     */
                    private Integer index;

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

                /**
                 * Same desc and Integer index pair as ComfortBean, in a separate class.
                 */
                public static class UltravioletBean {

                    private String desc;
                    private Integer index;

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

            /**
             * Current precipitation with local and nearest readings. Only nearest gets a default
             * on read; getLocal still returns null when unset.
             */
            public static class PrecipitationBean {

                private LocalBean local;
                private NearestBean nearest;

                public LocalBean getLocal() {
                    return local;
                }

                // Never returns null: a missing value yields a bean with default values.
                public NearestBean getNearest() {
                    // The substitute bean is not stored, so setters applied to it are lost.
                    // Example: with nearest unset, getNearest().setDistance(5.0) followed by
                    // getNearest().getDistance() gives -1.0, and getStatus() on it gives null.
                    return nearest == null ? new NearestBean() : nearest;
                }

                public void setLocal(LocalBean local) {
                    this.local = local;
                }

                /**
                 * Passing null here brings back the default-on-read behaviour of getNearest.
                 */
                public void setNearest(NearestBean nearest) {
                    this.nearest = nearest;
                }

                /**
                 * No defaults here: intensity and both strings stay null until set.
                 */
                public static class LocalBean {

                    private String datasource;
                    private Double intensity;
                    private String status;

                    public String getDatasource() {
                        return datasource;
                    }

                    public Double getIntensity() {
                        return intensity;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setDatasource(String datasource) {
                        this.datasource = datasource;
                    }

                    public void setIntensity(Double intensity) {
                        this.intensity = intensity;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }

                public static class NearestBean {

                    // Distance and intensity default to -1.0 when not set.
                    private String status;
                    private Double distance = -1.0;
                    private Double intensity = -1.0;

                    public Double getDistance() {
                        return distance;
                    }

                    public Double getIntensity() {
                        return intensity;
                    }

                    public String getStatus() {
                        return status;
                    }

                    /**
                     * Accepts null, which overwrites the -1.0 default; after setDistance(null),
                     * getDistance() returns null.
                     */
                    public void setDistance(Double distance) {
                        this.distance = distance;
                    }

                    /**
                     * Same as setDistance: a null argument replaces the -1.0 default, so
                     * getIntensity() can return null.
                     */
                    public void setIntensity(Double intensity) {
                        this.intensity = intensity;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }
            }

            /**
             * Current wind as a single direction and speed pair with no timestamp, unlike the
             * hourly and daily wind types.
             */
            public static class WindBean {

                private Double direction;
                private Double speed;

                public Double getDirection() {
                    return direction;
                }

                public Double getSpeed() {
                    return speed;
                }

                public void setDirection(Double direction) {
                    this.direction = direction;
                }

                public void setSpeed(Double speed) {
                    this.speed = speed;
                }
            }
        }
    }
}

/*
 * Maps a parsed weather API result onto the app's Weather model for one location. convert
 * assembles the base, current, air-quality and life-index parts inline. It hands alerts, daily
 * forecasts and hourly forecasts to three helpers, which read parallel arrays from the result by
 * index. Any exception during the mapping, such as a missing nested object or a short array, is
 * caught in convert, logged and reported. The whole result then becomes null rather than partial.
 */
package app.weather.parse;

import com.melnovio.weather.json.WeatherResult;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.AirQuality;
import com.melnovio.weather.model.weather.Alert;
import com.melnovio.weather.model.weather.Astro;
import com.melnovio.weather.model.weather.Base;
import com.melnovio.weather.model.weather.Current;
import com.melnovio.weather.model.weather.Daily;
import com.melnovio.weather.model.weather.Date3ValueBean;
import com.melnovio.weather.model.weather.Hourly;
import com.melnovio.weather.model.weather.LifeIndex;
import com.melnovio.weather.model.weather.Weather;
import com.melnovio.weather.model.weather.Wind;
import com.melnovio.weather.model.weather.WindDaily;
import com.tencent.bugly.crashreport.CrashReport;

import app.analytics.Logger;

import java.util.ArrayList;
import java.util.List;

public class WeatherConverter {

    /**
     * weatherResult -> weather
     */
    public static Weather convert(Location location, WeatherResult weatherResult) {
        // Stays null unless the constructor call below completes, so callers must treat null as a
        // failed conversion.
        Weather weather = null;
        try {
            // Nearly every field is read through resultBean, so a null result throws at the first
            // access and ends up in the catch.
            WeatherResult.ResultBean resultBean = weatherResult.getResult();
            // Base takes the location's city id, the server time multiplied by 1000L, and the
            // local clock as the fetch time. The long literal keeps the product a long; for
            // example, 1600000000 × 1000 would overflow an int.
            weather = new Weather(new Base(location.getCityId(),
                    weatherResult.getServer_time() * 1000L,
                    System.currentTimeMillis()
            ),
                    alertList(resultBean, location),
                    new Current(resultBean.getRealtime().getTemperature(),
                            resultBean.getRealtime().getHumidity(),
                            resultBean.getRealtime().getCloudrate(),
                            resultBean.getRealtime().getSkycon(),
                            resultBean.getRealtime().getVisibility(),
                            resultBean.getRealtime().getDswrf(),
                            new Wind(resultBean.getRealtime().getWind().getSpeed(),
                                    resultBean.getRealtime().getWind().getDirection()),
                            resultBean.getRealtime().getPressure(),
                            resultBean.getRealtime().getApparent_temperature(),
                            new Current.PrecipitationBean(
                                    new Current.PrecipitationBean.LocalBean(resultBean.getRealtime().getPrecipitation().getLocal().getDatasource(),
                                            resultBean.getRealtime().getPrecipitation().getLocal().getIntensity()),
                                    new Current.PrecipitationBean.NearestBean(resultBean.getRealtime().getPrecipitation().getNearest().getDistance(),
                                            resultBean.getRealtime().getPrecipitation().getNearest().getIntensity()))
                            , new AirQuality(resultBean.getRealtime().getAir_quality().getPm25(),
                            resultBean.getRealtime().getAir_quality().getPm10(),
                            resultBean.getRealtime().getAir_quality().getO3(),
                            resultBean.getRealtime().getAir_quality().getSo2(),
                            resultBean.getRealtime().getAir_quality().getNo2(),
                            resultBean.getRealtime().getAir_quality().getCo(),
                            resultBean.getRealtime().getAir_quality().getAqi().getChn(),
                            resultBean.getRealtime().getAir_quality().getDescription().getChn())
                            , new LifeIndex(new LifeIndex.ChildBean(resultBean.getRealtime().getLife_index().getUltraviolet().getIndex(),
                            resultBean.getRealtime().getLife_index().getUltraviolet().getDesc()),
                            new LifeIndex.ChildBean(resultBean.getRealtime().getLife_index().getComfort().getIndex(),
                                    resultBean.getRealtime().getLife_index().getComfort().getDesc())
                    ))
                    , dailyList(resultBean)
                    , hourlyList(resultBean)
                    , resultBean.getForecast_keypoint()
            );
        } catch (Exception e) {

            // Only the message is logged; the full exception goes to CrashReport, so the failure
            // is still recorded when the caller just sees null.
            Logger.log("Refresh", "Request=false", "Reason=" + e.getMessage());

            CrashReport.postCatchedException(e);
        }
        return weather;
    }

    /**
     * 逐小时数据
     */
    private static List<Hourly> hourlyList(WeatherResult.ResultBean resultBean) {
        // 一小时一记录
        List<Hourly> hourlyList = new ArrayList<>(resultBean.getHourly().getSkycon().size());
        // The skycon array sets the entry count. The temperature, wind and AQI arrays are read at
        // the same index and must be at least as long, or the out-of-bounds exception nulls the
        // whole conversion. For example, 48 skycon entries give 48 Hourly items.
        for (int i = 0; i < resultBean.getHourly().getSkycon().size(); i++) {
            // Every hourly entry gets the same description, and its timestamp comes from the
            // skycon entry's datetime.
            Hourly hourly = new Hourly(
                    resultBean.getHourly().getDescription(),
                    resultBean.getHourly().getTemperature().get(i).getValue(),
                    new Wind(resultBean.getHourly().getWind().get(i).getSpeed(),
                            resultBean.getHourly().getWind().get(i).getDirection()),
                    resultBean.getHourly().getSkycon().get(i).getValue(),
                    resultBean.getHourly().getAir_quality().getAqi().get(i).getValue().getChn(),
                    resultBean.getHourly().getSkycon().get(i).getDatetime().getTime()
            );
            hourlyList.add(hourly);
        }
        return hourlyList;
    }

    /**
     * 警报
     */
    private static List<Alert> alertList(WeatherResult.ResultBean resultBean, Location location) {
        // getAlert() itself must be non-null. A null or empty content list yields an empty list,
        // so callers never get null here.
        List<WeatherResult.ResultBean.AlertBean.ContentBean> contentBeans = resultBean.getAlert().getContent();
        List<Alert> list = new ArrayList<>();
        if (contentBeans != null && contentBeans.size() > 0) {
            for (WeatherResult.ResultBean.AlertBean.ContentBean contentBean : contentBeans) {
                // The city id comes from the requested location rather than from the alert
                // content, which ties each alert to the city the data was fetched for.
                Alert alert = new Alert(contentBean.getRequest_status(),
                        contentBean.getAlertId(),
                        contentBean.getPubtimestamp(),
                        contentBean.getStatus(),
                        contentBean.getRegionId(),
                        location.getCityId(),
                        contentBean.getLocation(),
                        contentBean.getProvince(),
                        contentBean.getCity(),
                        contentBean.getCounty(),
                        contentBean.getCode(),
                        contentBean.getSource(),
                        contentBean.getTitle(),
                        contentBean.getDescription(),
                        contentBean.getLatlon());
                list.add(alert);
            }
        }
        return list;
    }

    /**
     * 预报
     */
    private static List<Daily> dailyList(WeatherResult.ResultBean resultBean) {
        // As with the hourly data, skycon sets the day count, and every other daily array is read
        // at the same index, so each must cover that many days.
        List<Daily> dailyList = new ArrayList<>(resultBean.getDaily().getSkycon().size());
        for (int i = 0; i < resultBean.getDaily().getSkycon().size(); i++) {
            // AQI, temperature and wind each carry a max, min and average per day, and the AQI
            // values use the chn variant. The day's date comes from the 08h–20h skycon entry, not
            // the main skycon array.
            Daily daily = new Daily(new Date3ValueBean(resultBean.getDaily().getAir_quality().getAqi().get(i).getMax().getChn(),
                    resultBean.getDaily().getAir_quality().getAqi().get(i).getMin().getChn(),
                    resultBean.getDaily().getAir_quality().getAqi().get(i).getAvg().getChn()),
                    new Astro(resultBean.getDaily().getAstro().get(i).getSunrise().getTime(),
                            resultBean.getDaily().getAstro().get(i).getSunset().getTime()),
                    new Date3ValueBean(resultBean.getDaily().getTemperature().get(i).getMax(),
                            resultBean.getDaily().getTemperature().get(i).getMin(),
                            resultBean.getDaily().getTemperature().get(i).getAvg()),
                    new WindDaily(new Wind(resultBean.getDaily().getWind().get(i).getMax().getSpeed(), resultBean.getDaily().getWind().get(i).getMax().getDirection()),
                            new Wind(resultBean.getDaily().getWind().get(i).getMin().getSpeed(), resultBean.getDaily().getWind().get(i).getMin().getDirection()),
                            new Wind(resultBean.getDaily().getWind().get(i).getAvg().getSpeed(), resultBean.getDaily().getWind().get(i).getAvg().getDirection())),
                    resultBean.getDaily().getSkycon().get(i).getValue(),
                    resultBean.getDaily().getSkycon_08h_20h().get(i).getValue(),
                    resultBean.getDaily().getSkycon_20h_32h().get(i).getValue(),
                    resultBean.getDaily().getSkycon_08h_20h().get(i).getDate().getTime()
            );
            dailyList.add(daily);
        }
        return dailyList;
    }

}

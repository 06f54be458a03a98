package app.weather.view;

import com.bf.bdfeeds.MvpPresenter;

/**
 * Presenter contract bound to WeatherView. It adds no members to MvpPresenter.
 */
public interface WeatherPresenter extends MvpPresenter<WeatherView> {

}

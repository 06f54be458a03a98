package app.weather.view;

import app.base.BaseContract;

/**
 * Presenter contract bound to WeatherView. It adds no members to BaseContract.
 */
public interface WeatherPresenter extends BaseContract<WeatherView> {

}

package app.weather.data;

/**
 * The live weather a WeatherView shows; no view reads any of it yet.
 */
public class LiveWeather {
}

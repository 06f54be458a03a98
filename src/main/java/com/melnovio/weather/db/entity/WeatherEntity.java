/*
 * Declares an empty class with no fields, methods or Room annotation.
 */
package com.melnovio.weather.db.entity;

public class WeatherEntity {

}

package com.melnovio.weather.model.resource;

/**
 * A value with the state of its loading. The message says what was loaded, such as a search
 * query.
 */
public class Resource<T> {

    public enum Status {
        LOADING, SUCCESS, ERROR
    }

    public final Status status;
    public final T data;
    private final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> loading(T data, String message) {
        return new Resource<>(Status.LOADING, data, message);
    }

    public static <T> Resource<T> success(T data, String message) {
        return new Resource<>(Status.SUCCESS, data, message);
    }

    public static <T> Resource<T> error(T data, String message) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public String getMessage() {
        return message;
    }
}

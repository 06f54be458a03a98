/*
 * Generic envelope for a server response that Serializable lets be serialized as a whole object.
 * The type parameter T is the payload, so one class wraps responses of any data shape. Beside the
 * payload it holds a numeric code, a message, a time value, an aduit value and a nested CommonBean
 * block. Only getters and setters are defined, so any checks on code or message happen in the
 * caller.
 */
package com.melnovio.weather.json;

import java.io.Serializable;
import java.util.List;

public class HttpResult<T> implements Serializable {

    private Integer aduit;
    private Integer code;
    private CommonBean common;
    /**
     * Payload whose type is fixed by the caller's choice of T; it stays null until set.
     */
    private T data;
    private String message;
    /**
     * Kept as a boxed Integer, so an absent value reads back as null instead of 0.
     */
    private Integer time;

    public Integer getAduit() {
        return aduit;
    }

    public Integer getCode() {
        return code;
    }

    public CommonBean getCommon() {
        return common;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTime() {
        return time;
    }

    public void setAduit(Integer aduit) {
        this.aduit = aduit;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    /**
     * Static nested holder for the common block, so it can be created without an outer HttpResult
     * instance.
     */
    public static class CommonBean {
        private Integer af_switch;
        /**
         * Wildcard list, so reads give plain Objects and callers must cast each element
         * themselves.
         */
        private List<?> anas;

        public Integer getAf_switch() {
            return af_switch;
        }

        public List<?> getAnas() {
            return anas;
        }

        public void setAf_switch(Integer af_switch) {
            this.af_switch = af_switch;
        }

        public void setAnas(List<?> anas) {
            this.anas = anas;
        }
    }
}

/*
 * Holds the fields of an IP-based location lookup result as plain strings, filled through setters
 * and read back through getters with no checks or conversion.
 */
package com.melnovio.weather.model.location;

/**
 * Only the implicit no-argument constructor exists, so every field stays null until its setter is
 * called. rectangle and adcode are kept as raw strings, and nothing here parses them.
 */
public class IPLocationResult {

    private String status;
    private String info;
    private String infocode;
    private String province;
    private String city;
    private String adcode;
    private String rectangle;

    public String getAdcode() {
        return adcode;
    }

    public String getCity() {
        return city;
    }

    public String getInfo() {
        return info;
    }

    public String getInfocode() {
        return infocode;
    }

    public String getProvince() {
        return province;
    }

    public String getRectangle() {
        return rectangle;
    }

    public String getStatus() {
        return status;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRectangle(String rectangle) {
        this.rectangle = rectangle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

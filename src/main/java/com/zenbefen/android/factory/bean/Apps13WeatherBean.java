/*
 * Holds today's weather for the services screen as text, with the icon kept as an IndexPicBean.
 * Every field has a plain getter and setter and stays null until set.
 */
package com.zenbefen.android.factory.bean;

/**
 * Today's weather shown on the services screen.
 */
public class Apps13WeatherBean {
    private String areaCurrent;
    /**
     * Temperatures stay strings as received, so any unit or sign formatting is left to whoever
     * fills or shows them.
     */
    private String tmpMax;
    private String tmpMin;
    private String tmpCurrent;
    private String humidity;
    private String weatherStatus;
    /**
     * A structured picture rather than an address; its getUrl builds the address from host, dir,
     * filepath and filename.
     */
    private IndexPicBean weatherIcon;
    private String ultraviolet;

    public String getAreaCurrent() {
        return areaCurrent;
    }

    public void setAreaCurrent(String areaCurrent) {
        this.areaCurrent = areaCurrent;
    }

    public String getTmpMax() {
        return tmpMax;
    }

    public void setTmpMax(String tmpMax) {
        this.tmpMax = tmpMax;
    }

    public String getTmpMin() {
        return tmpMin;
    }

    public void setTmpMin(String tmpMin) {
        this.tmpMin = tmpMin;
    }

    public String getTmpCurrent() {
        return tmpCurrent;
    }

    public void setTmpCurrent(String tmpCurrent) {
        this.tmpCurrent = tmpCurrent;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getWeatherStatus() {
        return weatherStatus;
    }

    public void setWeatherStatus(String weatherStatus) {
        this.weatherStatus = weatherStatus;
    }

    public IndexPicBean getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(IndexPicBean weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public String getUltraviolet() {
        return ultraviolet;
    }

    public void setUltraviolet(String ultraviolet) {
        this.ultraviolet = ultraviolet;
    }
}

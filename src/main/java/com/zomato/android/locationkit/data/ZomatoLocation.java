package com.zomato.android.locationkit.data;

import java.io.Serializable;

/** A location the user picked or the device reported. */
public class ZomatoLocation implements Serializable {
    private Double userDefinedLatitude;
    private Double userDefinedLongitude;

    public Double getUserDefinedLatitude() {
        return userDefinedLatitude;
    }

    public void setUserDefinedLatitude(Double userDefinedLatitude) {
        this.userDefinedLatitude = userDefinedLatitude;
    }

    public Double getUserDefinedLongitude() {
        return userDefinedLongitude;
    }

    public void setUserDefinedLongitude(Double userDefinedLongitude) {
        this.userDefinedLongitude = userDefinedLongitude;
    }
}

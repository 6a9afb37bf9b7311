/*
 * Mutable, serializable location record. It has private fields behind getters and setters, public
 * fields that are set directly, and a few small nested config types. getLatLng builds a ZLatLng
 * from the user-defined latitude and longitude, and getCoordinates returns the same thing. The
 * nested classes hold snapping and add-address settings, and GPSSnappingConfig derives an
 * add-address radius from an accuracy and an optional config.
 */
package com.zomato.android.locationkit.data;

import com.zomato.commons.ZLatLng;

import java.io.Serializable;

public class ZomatoLocation implements Serializable {
    private Double userDefinedLatitude;
    private Double userDefinedLongitude;
    private Integer addressId;
    private String displayTitle;
    private String displaySubtitle;
    private String locationAlias;
    private Double distance;
    private String distanceText;
    /**
     * A primitive float, so an unset accuracy reads as 0 rather than null.
     */
    private float accuracy;
    private String locationType;
    private String entityType;

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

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

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplaySubtitle() {
        return displaySubtitle;
    }

    public void setDisplaySubtitle(String displaySubtitle) {
        this.displaySubtitle = displaySubtitle;
    }

    public String getLocationAlias() {
        return locationAlias;
    }

    public void setLocationAlias(String locationAlias) {
        this.locationAlias = locationAlias;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Builds a new ZLatLng on every call, reading a missing value as 0.0. Only the user-defined
     * pair is used; entityLatitude, locationLatitude and lat are ignored. Example: latitude 12.9
     * with no longitude gives (12.9, 0.0).
     */
    public ZLatLng getLatLng() {
        return new ZLatLng(userDefinedLatitude != null ? userDefinedLatitude : 0.0, userDefinedLongitude != null ? userDefinedLongitude : 0.0);
    }

    /**
     * Returns exactly what getLatLng returns.
     */
    public ZLatLng getCoordinates() {
        return getLatLng();
    }

    public static class SnappingConfig implements Serializable {
        public AddAddressConfig addAddressConfig;
        /**
         * Fallback used when no snapping config is set. LocationUtils.getDefaultAccuracy reads it
         * from a freshly created instance.
         */
        public float defaultAccuracy = 50f;
    }

    public static class AddAddressConfig implements Serializable {
        public final int radius;

        public AddAddressConfig(int radius) {
            this.radius = radius;
        }
    }

    public static class GPSSnappingConfig {
        public static AddAddressConfig getDefaultAddNewLocation(int accuracy, AddAddressConfig config) {
            // Takes the larger of the accuracy and the config's radius, treating a null config as
            // radius 0. Example: accuracy 30 with radius 100 gives 100, and accuracy 120 gives
            // 120. With a null config the accuracy itself is returned, even when it is negative.
            return new AddAddressConfig(Math.max(accuracy, config != null ? config.radius : 0));
        }
    }

    public static class City implements Serializable {
        public String name;
        /**
         * Defaults to metric; useMiles simply returns the negation of this flag.
         */
        public boolean isMetric = true;

        public boolean useMiles() {
            return !isMetric;
        }
    }

    public LocationPrompt locationPrompt;
    public Integer cityId, locationId, deliverySubzoneAliasId, entityId;
    public City city;
    public String entityName, entityNameAlias, entityTitle, entitySubtitle, place, icon, poiStatus;
    public Double entityLatitude, entityLongitude, locationLatitude, locationLongitude;
    /**
     * Primitive doubles, so unlike the boxed coordinate fields they read 0.0 when unset instead of
     * null.
     */
    public double lat, lon;
    public Boolean isOrderLocation, isGoogleSearchEnabled, shouldRefresh;

    /**
     * Carries no fields; it exists only as a serializable type.
     */
    public static class LocationPrompt implements Serializable {
    }
}

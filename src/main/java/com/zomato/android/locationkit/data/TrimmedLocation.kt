/*
 * A mutable bag of location fields named like ZomatoLocation's. All of them default to null except
 * lat and lon, which are primitive doubles starting at 0.0. Nothing here converts between the two
 * types or checks that fields agree, for example that the entity coordinates and the user-defined
 * coordinates match.
 */
package com.zomato.android.locationkit.data

class TrimmedLocation {
    var cityId: Int? = null
    var locationId: Int? = null
    /**
     * Points to ZomatoLocation's nested City, so metric versus miles comes from that object's
     * isMetric flag.
     */
    var city: ZomatoLocation.City? = null
    var deliverySubzoneAliasId: Int? = null
    var entityId: Int? = null
    var entityName: String? = null
    var entityNameAlias: String? = null
    var entityTitle: String? = null
    var entitySubtitle: String? = null
    var entityType: String? = null
    var locationType: String? = null
    var entityLatitude: Double? = null
    var entityLongitude: Double? = null
    var userDefinedLatitude: Double? = null
    var userDefinedLongitude: Double? = null
    var locationLatitude: Double? = null
    var locationLongitude: Double? = null
    var isOrderLocation: Boolean? = null
    var isGoogleSearchEnabled: Boolean? = null
    var addressId: Int? = null
    var place: String? = null
    var displayTitle: String? = null
    var displaySubtitle: String? = null
    var locationAlias: String? = null
    var icon: String? = null
    var distance: Double? = null
    var distanceText: String? = null
    var lat = 0.0
    var lon = 0.0
    var shouldRefresh: Boolean? = null
    var poiStatus: String? = null
}

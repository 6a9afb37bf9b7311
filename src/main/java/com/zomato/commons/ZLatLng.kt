package com.zomato.commons

import java.io.Serializable

/** A position by latitude and longitude. */
data class ZLatLng(val latitude: Double, val longitude: Double) : Serializable

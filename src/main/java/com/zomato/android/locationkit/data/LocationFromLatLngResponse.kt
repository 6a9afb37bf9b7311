/*
 * Declares an empty class; instances carry no data or logic.
 */
package com.zomato.android.locationkit.data

class LocationFromLatLngResponse

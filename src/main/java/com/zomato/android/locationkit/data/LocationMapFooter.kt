/*
 * Declares an empty class with no members or behaviour at all.
 */
package com.zomato.android.locationkit.data

class LocationMapFooter

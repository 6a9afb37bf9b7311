/*
 * Supplies the comparator SavedLocationsCallback applies before handing locations on.
 */
package com.zomato.library.locations.search.popular

import com.zomato.android.locationkit.data.ZomatoLocation

/** Orders the [fetcher]'s locations nearest first; those of unknown distance go last. */
class LocationDistanceSorter(fetcher: UserSavedLocationsFetcher) : Comparator<ZomatoLocation> {
    /**
     * A null distance becomes Double.MAX_VALUE: comparing 2.5 with null compares 2.5 with the
     * maximum, so the unknown one sorts after.
     */
    override fun compare(a: ZomatoLocation, b: ZomatoLocation): Int =
        compareValues(a.distance ?: Double.MAX_VALUE, b.distance ?: Double.MAX_VALUE)
}

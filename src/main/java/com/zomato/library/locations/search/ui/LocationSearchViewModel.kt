/*
 * Search state for saved addresses, turned into one flat row list. The saved list, query, pinned
 * ids, expansion and load flags change only through the public methods, and each of them then
 * calls publish. publish rebuilds the whole list and replaces rows. loadSavedLocations first shows
 * a loading row, and the fetcher callback then either swaps in the saved list or marks a failure.
 */
package com.zomato.library.locations.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import com.zomato.library.locations.search.model.SearchResult
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcher
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcherImpl
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.LocationTextItemData
import com.zomato.ui.atomiclib.data.text.TextData

class LocationSearchViewModel : ViewModel() {
    class LocationSearchEvent

    private val fetcher: UserSavedLocationsFetcher = UserSavedLocationsFetcherImpl()
    val rows = MutableLiveData<List<RecyclerItem>>()
    val locationLiveData = MutableLiveData<ZomatoLocation?>()
    val currentLocationRequestLD = MutableLiveData<Void?>()
    var isAddressFlow = false
    var query = ""
        private set
    private var saved: List<ZomatoLocation> = emptyList()
    /**
     * Holds addressId values; a location without an id cannot be pinned because togglePinned
     * returns early.
     */
    private val pinned = mutableSetOf<Int>()
    private var expanded = false
    private var loading = false
    private var failed = false

    /**
     * The emitted null is only a signal; observers react to the emission itself.
     */
    fun fetchCurrentLocation() {
        currentLocationRequestLD.value = null
    }

    fun loadSavedLocations() {
        // Clearing failed before the fetch drops an earlier error row while the reload runs.
        loading = true
        failed = false
        publish()
        fetcher.loadSavedLocations(object : ConsumerLocationSearchRepo.LocationListCallback {
            override fun onSuccess(locations: List<ZomatoLocation>) {
                loading = false
                // On failure the previous saved list is kept, so the old rows stay visible under
                // the error row.
                saved = locations
                publish()
            }

            override fun onFailure(e: Throwable?) {
                loading = false
                failed = true
                publish()
            }
        }, true)
    }

    fun onQueryChanged(query: String) {
        // Trimmed, so a whitespace-only query counts as empty and shows the default list.
        this.query = query.trim()
        publish()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        publish()
    }

    fun togglePinned(location: ZomatoLocation) {
        val id = location.addressId ?: return
        // remove returns false when the id was absent, so one call pins and the next unpins.
        if (!pinned.remove(id)) pinned.add(id)
        publish()
    }

    fun remove(location: ZomatoLocation) {
        // Removes the first equal element; a pin for its id stays in pinned.
        saved = saved - location
        publish()
    }

    fun setAlias(location: ZomatoLocation, alias: String) {
        // Mutates the shared object in place, and the new title is also what search matching uses
        // from then on.
        location.locationAlias = alias
        location.displayTitle = alias
        publish()
    }

    private fun publish() {
        // Matches cover every saved location, pinned ones included, and the list stays empty while
        // the query is empty.
        val matches = saved.filter { loc ->
            query.isNotEmpty() && listOf(loc.displayTitle, loc.displaySubtitle).any { it?.contains(query, ignoreCase = true) == true }
        }
        // addressItems leave out pinned locations, which are listed separately so that they are
        // not shown twice.
        val result = SearchResult(saved.filterNot { it.addressId in pinned }.map { LocationItemData(it) }, matches.map { LocationItemData(it) })
        val list = mutableListOf<RecyclerItem>(LocationHeaderV3Data(TextData(ResourceUtils.getString(R.string.location_saved_addresses))))
        if (loading) list += LocationTextItemData(5, null)
        if (failed) list += LocationTextItemData(3, ResourceUtils.getString(R.string.location_load_error))
        if (query.isEmpty()) {
            list += saved.filter { it.addressId in pinned }.map { LocationItemData(it, 15) }
            // Collapsed, only the first defaultAddressCount unpinned items show: with 7 items and
            // a count of 3, 3 show and the see-more row reports 4.
            val shown = if (expanded) result.addressItems else result.addressItems.take(result.defaultAddressCount)
            list += shown
            val hidden = result.addressItems.size - shown.size
            if (hidden > 0) list += LocationTextItemData(6, ResourceUtils.getFormattedString(R.string.location_see_more, hidden))
        } else {
            // When nothing matches, one no-match row naming the query replaces the results.
            list += result.searchItems.ifEmpty { listOf(LocationTextItemData(4, ResourceUtils.getFormattedString(R.string.location_no_match, query))) }
        }
        // The add-address row is always last, whatever the state.
        list += AddressField("CompleteAddress", ResourceUtils.getString(R.string.location_add_address))
        // setValue must run on the main thread, so the fetch callbacks are expected there too.
        rows.value = list
    }
}

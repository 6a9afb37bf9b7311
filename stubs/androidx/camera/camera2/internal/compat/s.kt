// Stand-in for a renamed library internal that the location search uses as its follow-up after a current-location pick: it clears the search field.
package androidx.camera.camera2.internal.compat

import com.zomato.library.locations.search.ui.LocationSearchFragment

class s(private val type: Int, private val fragment: LocationSearchFragment, private val data: Any?) : Runnable {
    override fun run() = fragment.binding.searchInput.setText("")
}

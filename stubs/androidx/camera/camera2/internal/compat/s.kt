// Stand-in for a renamed library internal: the location search's follow-up, clearing its field.
package androidx.camera.camera2.internal.compat

import com.zomato.library.locations.search.ui.LocationSearchFragment

class s(private val type: Int, private val fragment: LocationSearchFragment, private val data: Any?) : Runnable {
    override fun run() = fragment.binding.searchInput.setText("")
}

/*
 * Maps an input to an output through a single function, where mode picks how the input is cast and
 * what is returned. Modes 0 to 4 have their own branches, and all other modes take the last
 * branch. A wrong input type throws ClassCastException.
 */
package androidx.camera.camera2.internal

import androidx.arch.core.util.Function
import com.application.zomato.tabbed.data.SideBarResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel

class p0(val mode: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        when (mode) {
            0 -> {
                // Ignores the input and always returns true.
                input as Void?
                return true
            }
            1 -> {
                input as SideBarResponse
                // Takes the second item, at index 1, and returns null when the list is shorter or
                // any link in the chain is null.
                val item = input.getSideBarData()?.getItems()?.getOrNull(1)
                return item?.iconData?.code
            }
            2 -> {
                input as Resource<*>
                // Only a SUCCESS resource is curated, and any other status maps to null.
                return if (input.status == Resource.Status.SUCCESS) {
                    SearchResultCurator.curate((input.data as PlaylistData?)?.results)
                } else {
                    null
                }
            }
            3 -> {
                input as Boolean?
                return input
            }
            4 -> {
                input as Resource<*>
                // Returns the toolbar data only on SUCCESS, and null for any other status or a
                // missing field.
                return if (input.status == Resource.Status.SUCCESS) (input.data as TriviaLobbyResponseModel?)?.preResultConfig?.triviaToolbarData else null
            }
            else -> {
                // Maps both null and false to false.
                input as Boolean?
                return input == true
            }
        }
    }
}

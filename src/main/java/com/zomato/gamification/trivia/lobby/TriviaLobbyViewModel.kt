/*
 * [TriviaLobbyViewModel.load] stores the API result in one LiveData, and two Transformations.map
 * views derive the title and the toolbar from it; [TriviaLobbyViewModel.mapLobbyResource] yields a
 * title only for a successful resource.
 */
package com.zomato.gamification.trivia.lobby

import androidx.camera.camera2.internal.ResultMappingFunction
import androidx.camera.camera2.internal.p0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.views.TriviaToolbar

/** The trivia lobby as the API sends it: its title, and the toolbar to show before the result. */
class TriviaLobbyResponseModel(val title: String? = null, val preResultConfig: PreResultConfig? = null) {
    class PreResultConfig(val triviaToolbarData: TriviaToolbar.ToolbarData? = null)
}

/** The trivia lobby, loaded from the API: its title (while it loads, none) and its toolbar. */
class TriviaLobbyViewModel : ViewModel() {
    /**
     * Holds whatever PageApi.load passes, typed Any?.
     */
    private val lobby = MutableLiveData<Any?>()
    val titleLiveData: LiveData<Any?> = Transformations.map(lobby, ResultMappingFunction(this, 1))
    /**
     * Both maps recompute on each new lobby value, and only while observed.
     */
    val toolbarLiveData: LiveData<Any?> = Transformations.map(lobby, p0(4))

    fun load() = PageApi.load("trivia/lobby", TriviaLobbyResponseModel::class.java) { lobby.value = it }

    companion object {
        /**
         * A null resource, a non-success status or a null title gives null; data of another type
         * makes the cast throw.
         */
        @JvmStatic
        fun mapLobbyResource(viewModel: TriviaLobbyViewModel, resource: Resource<Any>?): String? =
            (resource?.data as TriviaLobbyResponseModel?)?.title.takeIf { resource?.status == Resource.Status.SUCCESS }
    }
}

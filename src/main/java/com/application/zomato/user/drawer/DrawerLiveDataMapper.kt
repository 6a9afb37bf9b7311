/*
 * Serves as a LiveData mapping function chosen by caseId. It yields the header title, a flag for
 * loading that already holds data, the bottom button of a successful response, or a Boolean that
 * treats null as false.
 */
package com.application.zomato.user.drawer

import androidx.arch.core.util.Function

import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource

class DrawerLiveDataMapper(val caseId: Int) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return when(caseId) {
            0 -> (t as HeaderDataWrapper).headerData?.title
            1 -> {
                // True only when the status is LOADING and data is already present; a null
                // Resource gives false.
                val response = t as Resource<*>?
                (response?.status == Resource.Status.LOADING) && (response?.data != null)
            }

            2 -> {
                val response = t as Resource<*>
                // Any status other than SUCCESS yields null, as does a successful response with no
                // data.
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        val data = response.data as HomeListGenericResponse?
                        data?.bottomButton
                    }
                    else -> null
                }
            }
            else -> (t as Boolean?) == true
        }
    }
}

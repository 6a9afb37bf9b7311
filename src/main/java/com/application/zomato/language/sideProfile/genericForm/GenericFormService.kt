/*
 * Defines the Retrofit call that fetches a generic form, and the title-and-fields shape it is read
 * into.
 */
package com.application.zomato.language.sideProfile.genericForm

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface GenericFormService {
    /**
     * uid fills the path and each map entry becomes a query parameter: uid 42 with a=1 requests
     * v2/generic_form/42?a=1.
     */
    @GET("v2/generic_form/{uid}")
    suspend fun getFormData(@Path("uid") uId: String, @QueryMap inputMap: Map<String, String>): GenericFormResponse?
}

class GenericFormResponse(val title: String? = null, val fields: List<Field>? = null) {
    class Field(val id: String? = null, val hint: String? = null)
}

/*
 * Serializable wrapper around one optional API call action.
 */
package com.zomato.android.zcommons.data.apiaction

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

class ApiActionDataWithState(val apiData: ApiCallActionData? = null) : Serializable

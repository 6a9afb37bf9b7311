package com.zomato.android.zcommons.data.apiaction

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** An API call action of a control that shows the call's state. */
class ApiActionDataWithState(val apiData: ApiCallActionData? = null) : Serializable

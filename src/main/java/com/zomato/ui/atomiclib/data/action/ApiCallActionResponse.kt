package com.zomato.ui.atomiclib.data.action

/** What the API answered to an API call action: its [body]. */
class ApiCallActionResponse(val body: String? = null)

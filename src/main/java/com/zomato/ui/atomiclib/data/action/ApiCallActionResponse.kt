package com.zomato.ui.atomiclib.data.action

/** What the API answered to an API call action: the HTTP [code] and the [body]. */
class ApiCallActionResponse(val code: Int, val body: String?)

/*
 * Response of an API-call action, carrying its body text, possibly null.
 */
package com.zomato.ui.atomiclib.data.action

class ApiCallActionResponse(val body: String? = null)

package com.zomato.ui.atomiclib.data.action

/** What the API answered to an API call action. */
class ApiCallActionResponse

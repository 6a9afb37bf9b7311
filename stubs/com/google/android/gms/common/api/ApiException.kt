// Stand-in for Play services' API failure with its status code.
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("API call failed: $statusCode")

// Stand-in for Play services' API failure with its status code.
package com.google.android.gms.common.api

/**
 * Keeps no status code to read back, unlike Play services' exception.
 */
class ApiException(statusCode: Int) : Exception("API call failed: $statusCode")

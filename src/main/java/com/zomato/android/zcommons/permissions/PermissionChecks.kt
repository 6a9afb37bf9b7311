/*
 * Holds the pair of location permissions, fine and coarse, that callers request together.
 */
package com.zomato.android.zcommons.permissions

import android.Manifest

object PermissionChecks {
    @JvmStatic
    val requiredPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}

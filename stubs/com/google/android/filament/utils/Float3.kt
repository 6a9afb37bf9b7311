// Stand-in for Filament's vectors.
package com.google.android.filament.utils

/**
 * Holds vectors with read-only components, unlike Filament's, whose components are var.
 */
data class Float3(val x: Float = 0f, val y: Float = 0f, val z: Float = 0f)

data class Float4(val x: Float = 0f, val y: Float = 0f, val z: Float = 0f, val w: Float = 0f)

/*
 * A sealed type with a single case, user stats; every field has a default, so the case can be
 * built from any subset of values.
 */
package com.application.zomato.user.profile.viewModel

sealed class ProfileTopUserTappedData {
    class UserStats(val userId: Int = 0, val userName: String? = null, val userThumb: String? = null, val isVerified: Boolean = false, val reviewCount: Int = 0, val color: String? = null) : ProfileTopUserTappedData()
}

// Stand-in for Firebase Remote Config: nothing is fetched, each key reads its default.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    /**
     * Ignores key; real config checks active, then default values.
     */
    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(null)

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

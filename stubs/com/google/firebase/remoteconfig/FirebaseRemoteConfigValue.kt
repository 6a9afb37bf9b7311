// Stand-in for Firebase Remote Config's value: a kept string, or none (static source).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String?) {
    fun getSource(): Int =
        if (value == null) FirebaseRemoteConfig.VALUE_SOURCE_STATIC else FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT

    fun asString(): String = value ?: ""

    fun asBoolean(): Boolean = value?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    /**
     * Bad text gives 0; the library would throw.
     */
    fun asLong(): Long = value?.toLongOrNull() ?: 0L
}

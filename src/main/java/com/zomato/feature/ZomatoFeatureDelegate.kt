/*
 * Property delegates for feature flags in Firebase Remote Config. The flag classes are inner, so
 * each reaches [remoteConfig] through [read], as in val on by BooleanFlag("key", false).
 */
package com.zomato.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Each flag reads its remote config key on every access, its default while the key has no value. */
open class ZomatoFeatureDelegate(private val remoteConfig: FirebaseRemoteConfig) {

    private fun <T> read(key: String, default: T, convert: (com.google.firebase.remoteconfig.FirebaseRemoteConfigValue) -> T): T {
        val value = remoteConfig.getValue(key)
        // A static source means the key has neither a fetched nor an in-app default value, so the
        // flag's own default replaces the library's empty one: BooleanFlag("k", true) on an
        // unknown key gives true, not false.
        return if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default else convert(value)
    }

    inner class BooleanFlag(private val key: String, private val default: Boolean) : ReadOnlyProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = read(key, default) { it.asBoolean() }
    }

    inner class StringFlag(private val key: String, private val default: String) : ReadOnlyProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = read(key, default) { it.asString() }
    }

    inner class LongFlag(private val key: String, private val default: Long) : ReadOnlyProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = read(key, default) { it.asLong() }
    }
}

package com.application.zomato.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.feature.ZomatoFeatureDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    @Test
    fun flagsReadTheirKeyOrFallBackToDefault() {
        val config = FirebaseRemoteConfig.getInstance()
        val flags = FeatureFlags(ZomatoFeatureDelegate(config), false, true, false)
        assertTrue(flags.isVernacStringsEnabled)
        assertEquals(7L, flags.flexibleAppUpdateReminderInterval)
        assertEquals("{}", flags.inAppUpdatePayload)
        config.setDefaultsAsync(
            mapOf("vernac_strings_enabled_v2" to false, "flexible_app_update_reminder_interval" to 3, "dynamic_in_app_update_payload" to "{\"a\":1}")
        )
        assertFalse(flags.isVernacStringsEnabled)
        assertEquals(3L, flags.flexibleAppUpdateReminderInterval)
        assertEquals("{\"a\":1}", flags.inAppUpdatePayload)
        assertEquals(ZomatoApp.instance.featureFlags.glideDiskCacheSizeLow, 100L)
    }
}

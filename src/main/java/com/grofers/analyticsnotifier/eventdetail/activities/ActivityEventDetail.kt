/*
 * Shows one recorded analytics event as plain text: the event name first, then one "key: value"
 * line per property. The key comes from the event_key extra, and a missing or unknown key leaves
 * the text empty.
 */
package com.grofers.analyticsnotifier.eventdetail.activities

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.grofers.blinkitanalytics.AnalyticsManager

class ActivityEventDetail : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val event = AnalyticsManager.events[intent.getStringExtra("event_key")]
        setContentView(TextView(this).apply {
            text = event?.run { (listOf(eventName) + properties.map { "${it.key}: ${it.value}" }).joinToString("\n") }
        })
    }
}

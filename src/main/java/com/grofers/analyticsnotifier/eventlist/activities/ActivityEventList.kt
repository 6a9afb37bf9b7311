/*
 * Lists the keys of every event AnalyticsManager has recorded, in recording order, because the map
 * is a LinkedHashMap. The key list is copied when the activity is created, so events tracked later
 * appear only after the screen is rebuilt.
 */
package com.grofers.analyticsnotifier.eventlist.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.grofers.analyticsnotifier.eventlist.adapter.EventListAdapter
import com.grofers.blinkitanalytics.AnalyticsManager

class ActivityEventList : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = EventListAdapter(AnalyticsManager.events.keys.toList())
        })
    }
}

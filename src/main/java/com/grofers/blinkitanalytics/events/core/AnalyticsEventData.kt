package com.grofers.blinkitanalytics.events.core

/** An analytics event: its [name] and [properties]. */
class AnalyticsEventData(val name: String, val properties: Map<String, Any?>)

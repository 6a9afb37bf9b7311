package com.grofers.blinkitanalytics.events.core

/** A tracked event: its name and its properties. */
class AnalyticsEventData(val eventName: String, val properties: Map<String, Any?>)

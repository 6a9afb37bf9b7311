/*
 * One tracked event: its name and its property values, which may be null.
 */
package com.grofers.blinkitanalytics.events.core

class AnalyticsEventData(val eventName: String, val properties: Map<String, Any?>)

/*
 * Holds a single EventName constant; no code here sends it.
 */
package com.library.zomato.jumbo2.tables

object MenuARMetrics {
    enum class EventName {
        EVENT_AR_BACK_BUTTON_PRESS
    }
}

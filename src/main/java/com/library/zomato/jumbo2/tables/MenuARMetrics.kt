package com.library.zomato.jumbo2.tables

/** The events of the menu's AR view. */
object MenuARMetrics {
    enum class EventName {
        EVENT_AR_BACK_BUTTON_PRESS
    }
}

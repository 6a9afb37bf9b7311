package com.zomato.commons.events

/** An event the app's screens hand on: the bus's event, its [BusEvent.data] what it carries. */
typealias Event = BusEvent

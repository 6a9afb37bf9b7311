package com.zomato.commons.common

/** An event that a kit hands to the app; [name] tells what happened. */
open class AppEvent(val name: String)

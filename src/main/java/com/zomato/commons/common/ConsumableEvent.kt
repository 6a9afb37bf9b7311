package com.zomato.commons.common

/** The kits' name for an [Event]: a value handled once. */
typealias ConsumableEvent<T> = Event<T>

package com.library.zomato.ordering.menucart.models

/** The states of the call-server button, by [value]. */
enum class CallServerStates(val value: Int) {
    INITIAL(0),
    ACTIVE(1),
    COMPLETED(2)
}

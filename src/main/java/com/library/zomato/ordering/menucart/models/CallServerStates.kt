/*
 * Three states, each paired with an Int value of 0, 1 or 2 in declaration order.
 */
package com.library.zomato.ordering.menucart.models

enum class CallServerStates(val value: Int) {
    INITIAL(0),
    ACTIVE(1),
    COMPLETED(2)
}

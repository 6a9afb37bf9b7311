/*
 * Declares StepperPayload with no fields, methods or state.
 */
package com.library.zomato.ordering.menucart.rv.data

class StepperPayload

/*
 * Carries the instruction text that was added, or null when there is none.
 */
package com.library.zomato.ordering.menucart.models

class SpecialInstructionResult(val addedInstruction: String? = null)

/*
 * Passes each special instruction result to the fragment's handleSpecialInstructions, which does
 * all the handling; this class adds no logic of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult

internal class SpecialInstructionsHandler(private val fragment: BaseCartFragment) : (SpecialInstructionResult) -> Unit {
    override fun invoke(specialInstructions: SpecialInstructionResult) {
        fragment.handleSpecialInstructions(specialInstructions)
    }
}

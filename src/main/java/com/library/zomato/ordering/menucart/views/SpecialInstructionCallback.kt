/*
 * Applies a special instruction result to the cart view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult

internal class SpecialInstructionCallback(private val fragment: BaseCartFragment) : (SpecialInstructionResult) -> Unit {
    override fun invoke(result: SpecialInstructionResult) {
        // Null or empty text clears the stored instruction; any other text, even whitespace, is
        // saved with false as the second argument.
        if (result.addedInstruction.isNullOrEmpty()) {
            fragment.cartViewModel()?.clearSpecialInstruction()
        } else {
            fragment.cartViewModel()?.updateSpecialInstruction(result, false)
        }
    }
}

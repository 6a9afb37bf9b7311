package com.library.zomato.ordering.menucart.models

/** What the user wrote as the order's special instruction. */
class SpecialInstructionResult(val addedInstruction: String? = null)

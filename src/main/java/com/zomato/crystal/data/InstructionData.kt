package com.zomato.crystal.data

import java.io.Serializable

/** An instruction the user gave: its text and, for a cooking instruction, its details. */
class InstructionData(val instruction: String? = null, val data: Any? = null) : Serializable

/*
 * A serializable instruction text with optional attached data.
 */
package com.zomato.crystal.data

import java.io.Serializable

class InstructionData(val instruction: String? = null, val data: Any? = null) : Serializable

/*
 * Carries the text to copy as a Serializable value, null when none is given.
 */
package com.zomato.ui.lib.data.action

import java.io.Serializable

class CopyToClipboardData(val text: String? = null) : Serializable

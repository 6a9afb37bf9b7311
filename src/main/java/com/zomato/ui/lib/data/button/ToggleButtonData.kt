/*
 * Declares ToggleButtonData as an empty class with no members.
 */
package com.zomato.ui.lib.data.button

class ToggleButtonData

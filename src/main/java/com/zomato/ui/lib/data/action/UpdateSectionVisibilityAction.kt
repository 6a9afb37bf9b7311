/*
 * Pairs a section id, which may be null, with whether that section is visible.
 */
package com.zomato.ui.lib.data.action

class UpdateSectionVisibilityAction(val sectionId: String?, val isVisible: Boolean)

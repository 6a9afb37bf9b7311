package com.zomato.ui.lib.data.action

/** Shows or hides the page's section [sectionId]. */
class UpdateSectionVisibilityAction(val sectionId: String?, val isVisible: Boolean)

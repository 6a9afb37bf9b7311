/*
 * Settings for an empty or error screen.
 */
package com.zomato.android.zcommons.nocontentview

class NoContentViewData {
    @JvmField var type = 1
    @JvmField var imageType = NoContentViewType.ERROR
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var buttonText: String? = null

    /**
     * These aliases share storage: state, noContentViewType and type are one value, viewType and
     * customType share imageType, and message and errorMessage share title.
     */
    var state by this::type
    var noContentViewType by this::type
    var viewType by this::imageType
    var customType by this::imageType
    var message by this::title
    var errorMessage by this::title

    fun setButtonText(text: String?) {
        buttonText = text
    }
}

object NoContentViewType {
    const val ERROR = 0
    const val NO_LOCATION = 1
    const val CUSTOM_MESSAGE = 2
}

package com.zomato.android.zcommons.nocontentview

class NoContentViewData {
    @JvmField var type = 1
    @JvmField var imageType = NoContentViewType.ERROR
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var buttonText: String? = null

    fun setButtonText(text: String?) {
        buttonText = text
    }
}

object NoContentViewType {
    const val ERROR = 0
    const val NO_LOCATION = 1
}

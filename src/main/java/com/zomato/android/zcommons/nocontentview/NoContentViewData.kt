package com.zomato.android.zcommons.nocontentview

/** What an empty or failed page shows. */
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

/** The pictures of an empty page. */
object NoContentViewType {
    const val ERROR = 0
    const val NO_LOCATION = 1
}

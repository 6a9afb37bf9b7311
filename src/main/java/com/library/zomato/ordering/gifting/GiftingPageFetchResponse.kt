package com.library.zomato.ordering.gifting

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

/** The gifting page as the API sends it. */
class GiftingPageFetchResponse(val headerBanner: ImageData?, val bottomButton: ButtonData?)

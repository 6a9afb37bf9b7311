/*
 * Response shape of the gifting page: an optional header banner and an optional bottom button.
 */
package com.library.zomato.ordering.gifting

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

class GiftingPageFetchResponse(val headerBanner: ImageData?, val bottomButton: ButtonData?)

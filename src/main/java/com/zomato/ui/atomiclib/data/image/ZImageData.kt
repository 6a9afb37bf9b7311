package com.zomato.ui.atomiclib.data.image

/** An image made ready for a view. */
class ZImageData(url: String?) : ImageData(url)

/*
 * An ImageData built from a URL alone; other fields keep their defaults.
 */
package com.zomato.ui.atomiclib.data.image

class ZImageData(url: String?) : ImageData(url)

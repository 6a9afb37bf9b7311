package com.zomato.library.mediakit.photos.photos.view

/** The photos a gallery row shows. */
class ZGalleryPhotoRowData(val photos: ArrayList<*>)

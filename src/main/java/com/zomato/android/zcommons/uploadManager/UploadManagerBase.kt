package com.zomato.android.zcommons.uploadManager

/** Base of screens that upload files. */
interface UploadManagerBase

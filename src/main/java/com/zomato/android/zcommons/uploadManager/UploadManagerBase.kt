/*
 * An empty marker interface with no members for upload managers to implement.
 */
package com.zomato.android.zcommons.uploadManager

interface UploadManagerBase

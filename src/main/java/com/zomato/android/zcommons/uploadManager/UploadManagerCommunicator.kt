/*
 * An empty marker interface; implementing it adds no methods.
 */
package com.zomato.android.zcommons.uploadManager

interface UploadManagerCommunicator

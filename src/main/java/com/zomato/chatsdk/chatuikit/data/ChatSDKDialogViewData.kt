/*
 * Content for a chat dialog; isBlocking set to true makes ChatSDKDialogFragment non-cancelable.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class ChatSDKDialogViewData(
    val image: ImageData?,
    val title: TextData?,
    val subtitle: TextData?,
    val positiveAction: ButtonData?,
    val neutralAction: ButtonData?,
    val isBlocking: Boolean
)

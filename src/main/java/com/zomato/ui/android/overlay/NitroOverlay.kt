/*
 * The zcommons NitroOverlay under this package, with a type parameter bounded by NitroOverlayData.
 */
package com.zomato.ui.android.overlay

import android.content.Context
import com.zomato.android.zcommons.overlay.NitroOverlayData

class NitroOverlay<T : NitroOverlayData>(context: Context) : com.zomato.android.zcommons.overlay.NitroOverlay(context)

/*
 * Holds one optional ButtonData, whose text the restaurant page shows on a button.
 */
package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.data.button.ButtonData

class TopContainer(val bottomTag: ButtonData?)

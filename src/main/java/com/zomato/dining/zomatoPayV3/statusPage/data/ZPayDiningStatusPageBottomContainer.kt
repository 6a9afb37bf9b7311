/*
 * The status page's bottom area from the API: optional snackbar text and button.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class ZPayDiningStatusPageBottomContainer(val snackbar: TextData?, val button: ButtonData?)

package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** The bottom of the dining payment status page: a snackbar's text and a button. */
class ZPayDiningStatusPageBottomContainer(val snackbar: TextData?, val button: ButtonData?)

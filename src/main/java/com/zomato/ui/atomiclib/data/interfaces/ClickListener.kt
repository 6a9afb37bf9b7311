/*
 * A View.OnClickListener under the kit's own name, adding no methods.
 */
package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

interface ClickListener : View.OnClickListener

/*
 * Holds a list row's optional checkbox, whose isChecked can change in place.
 */
package com.zomato.ui.lib.data.checkbox

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextCheckBox3Data(val checkBoxData: CheckBoxData? = null) : UniversalRvData {
    class CheckBoxData(val title: String? = null, var isChecked: Boolean? = null)
}

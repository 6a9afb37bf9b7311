/*
 * Marks an empty list item type that implements UniversalRvData with no fields.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FormFieldDataType2 : UniversalRvData

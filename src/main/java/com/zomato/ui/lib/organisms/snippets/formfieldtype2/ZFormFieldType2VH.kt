package com.zomato.ui.lib.organisms.snippets.formfieldtype2

/** The view holder of a form field row. */
class ZFormFieldType2VH {
    interface Interaction
}

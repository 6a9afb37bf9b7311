/*
 * Declares an empty holder class with an empty nested Interaction interface.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

class ZFormFieldType2VH {
    interface Interaction
}

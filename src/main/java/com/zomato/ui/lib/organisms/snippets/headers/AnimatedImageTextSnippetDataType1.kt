/*
 * Holds one optional TextData title, null unless given.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.text.TextData

class AnimatedImageTextSnippetDataType1(val title: TextData? = null)

/*
 * Holds a single TextData title that defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.text.TextData

class HeaderSnippetDataType7(val title: TextData? = null)

package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A page header and the button under it. */
class HeaderSnippetType1Data(val bottomButton: ButtonData?)

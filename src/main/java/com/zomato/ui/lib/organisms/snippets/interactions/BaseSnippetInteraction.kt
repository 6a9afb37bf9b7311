package com.zomato.ui.lib.organisms.snippets.interactions

/** Base of the snippet interactions. */
interface BaseSnippetInteraction

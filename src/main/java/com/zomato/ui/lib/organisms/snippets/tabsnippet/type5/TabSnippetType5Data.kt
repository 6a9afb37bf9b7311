/*
 * An empty class with no fields or members.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

class TabSnippetType5Data

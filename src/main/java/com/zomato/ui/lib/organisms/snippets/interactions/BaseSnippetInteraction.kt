/*
 * An empty interface that snippet interaction types can extend as a common type.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

interface BaseSnippetInteraction

/*
 * Declares an empty type with no fields, methods or supertype.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

class RatingSnippetType1Data

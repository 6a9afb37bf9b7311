/*
 * Declares an empty class with no fields or methods.
 */
package com.zomato.library.locations.search.api

class TopSearchSnippetV2

package com.zomato.library.locations.search.api

/** A snippet shown above the search results. */
class TopSearchSnippetV2

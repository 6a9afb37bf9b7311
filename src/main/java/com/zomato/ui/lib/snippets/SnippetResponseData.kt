package com.zomato.ui.lib.snippets

class SnippetResponseData

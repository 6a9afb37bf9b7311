package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

class BaseTabSnippet

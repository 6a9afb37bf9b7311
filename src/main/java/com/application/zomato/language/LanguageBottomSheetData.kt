package com.application.zomato.language

/** What the language sheet offers: its title and the codes of the languages to pick from (null: the app's own list). */
class LanguageBottomSheetData(val title: String?, val languages: List<String>?) : java.io.Serializable

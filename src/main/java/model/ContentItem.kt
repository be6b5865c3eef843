package model

/** One entry of the content list: name is its category's name, title the thumbnail it shows. */
data class ContentItem(val name: String, val sub: String, val title: String)

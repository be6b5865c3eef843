package model

/** A category tab of the feature list and the templates under it. */
data class CategoryItem(val id: String, val name: String, val icon: String, val templateList: List<TemplateItem>)

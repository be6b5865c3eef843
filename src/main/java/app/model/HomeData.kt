package app.model

/** The order the server opened for a purchase; an empty orderNo means none was opened. */
data class HomeData(val orderNo: String?)

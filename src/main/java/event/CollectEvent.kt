package event

/** A template was added to (collected) or taken from the favourites. */
class CollectEvent(val id: String, val collected: Boolean)

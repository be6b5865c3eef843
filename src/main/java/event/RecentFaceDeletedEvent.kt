package event

/** A recent face was deleted: the swap screen clears a slot holding this url. */
class RecentFaceDeletedEvent(val url: String)

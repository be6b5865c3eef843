package event

/** A recent face was deleted: the swap screen clears a slot holding this url. */
class UserInfoEvent2(val url: String)

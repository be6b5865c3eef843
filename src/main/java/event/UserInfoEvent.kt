package event

/** Posted when the signed-in user's data changed. */
class UserInfoEvent

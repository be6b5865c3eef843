package event

/** Posted when a purchase was verified and the user reloaded. */
class PaySuccessEvent

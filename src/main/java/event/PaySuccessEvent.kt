package event

/** Posted when a purchase went through, so screens drop their Pro prompts. */
class PaySuccessEvent

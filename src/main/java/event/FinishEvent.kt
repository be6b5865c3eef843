package event

/** Posted to close the editing screens. */
class FinishEvent

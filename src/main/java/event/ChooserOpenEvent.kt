package event

/** Posted when a picture chooser is opened, so an open picker closes. */
class ChooserOpenEvent

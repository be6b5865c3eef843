package event

/** Posted when a picture was saved, so the picker reloads its pictures. */
class PhotoSavedEvent

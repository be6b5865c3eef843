package app.settings

import base.BaseEntity

/** The user's settings as the server returns them. */
class UserSettings : BaseEntity()

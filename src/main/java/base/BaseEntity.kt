package base

import java.io.Serializable

/** Base of the server's entities; serializable so they can travel in intents. */
open class BaseEntity : Serializable

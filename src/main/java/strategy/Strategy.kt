package strategy

/** What SuppressedExceptionHelper.newStrategy hands out. */
interface Strategy

/** The strategy used when the platform offers no other. */
open class DefaultStrategy : Strategy

package bean

/** A picture chosen for a feedback message. */
class GuessItem

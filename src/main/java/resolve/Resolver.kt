package resolve

/** Resolves declarations. */
interface Resolver

package options

/** Settings a resolver runs with. */
interface ResolverOptions

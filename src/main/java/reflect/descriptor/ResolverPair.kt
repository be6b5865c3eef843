/*
 * Immutable pairing of a Resolver with a ResolverOptions value.
 */
package reflect.descriptor

import options.ResolverOptions
import resolve.Resolver

class ResolverPair(
    val resolver: Resolver,
    val options: ResolverOptions,
)

package reflect.descriptor

/** A loaded class that the Kotlin compiler made, known by its @Metadata annotation. */
class RuntimeKotlinClass private constructor(val klass: Class<*>) {
    object Factory {
        /** Null for a class without Kotlin metadata. */
        fun create(klass: Class<*>): RuntimeKotlinClass? =
            if (klass.isAnnotationPresent(Metadata::class.java)) RuntimeKotlinClass(klass) else null
    }
}

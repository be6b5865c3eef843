package provider

/** Where the effects SDK finds its resources. */
interface ResourceProvider {
    fun getModelDir(): String
}

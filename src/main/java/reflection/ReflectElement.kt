package reflection

import structure.JavaElement

/** A Java element read by reflection. */
interface ReflectElement : JavaElement

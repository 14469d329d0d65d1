package Sd

import dagger.internal.LazyClassKeyMap

/**
 * Dagger's lazy class-key map under its shrunk name: a map keyed by classes that holds their names,
 * so the view-model classes are not loaded until one is looked up. [classNames] keeps the names in
 * the order they were put in.
 */
class b_2(map: Map<String, Boolean>) : Map<Class<*>, Boolean> by LazyClassKeyMap.of(map) {
    val classNames: List<String> = map.keys.toList()
}

/*
 * Declares an empty interface, which ViewModelMapProvider implements.
 */
package co.garrebex.base;

public interface SingletonEntryPoint {
}

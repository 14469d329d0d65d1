/*
 * Declares an empty interface, which SingletonComponent implements.
 */
package co.garrebex.base;

public interface ArtSubmitGenerate {
}

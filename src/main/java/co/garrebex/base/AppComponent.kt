package co.garrebex.base

/**
 * The application's component as App takes it after building it (Hilt's App_GeneratedInjector):
 * the empty injector interface the singleton component carries, ArtSubmitGenerate by its shrunk
 * name.
 */
typealias AppComponent = ArtSubmitGenerate

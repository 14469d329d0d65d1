package galberio

/** The face-swap template provider under the name its download step uses. */
typealias GalbeRioStyleRepository = app.galberio.GalbeRioStyleProvider

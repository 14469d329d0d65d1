package provider

/**
 * Firestore's credentials provider base under its shrunk name (Firestore is not served here): the
 * providers in `app.auth2` extend it and keep their token and user state themselves.
 */
abstract class CloseUtils

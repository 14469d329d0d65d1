package galberio

/** A photo picked in the gallery, under the name the crop step (UiActionDispatcher 2) takes it by. */
typealias GalbeRioRequest = repository.LocalImage

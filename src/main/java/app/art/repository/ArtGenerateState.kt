package app.art.repository

/** The service an [ImageUploadTask] uploads through (its context and image API). */
typealias ArtGenerateState = art.generate.ArtGenerateService

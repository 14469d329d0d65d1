package api

/** The art generation service under the name the AI QR code view model takes it by. */
typealias ArtGenerateService = art.generate.ArtGenerateService

package app.vector

/** What became of a full-screen ad ([model.ConnectionState]) under the name some handlers import. */
typealias ConnectionState = model.ConnectionState

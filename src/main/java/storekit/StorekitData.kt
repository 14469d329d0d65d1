package storekit

/** The store kit's purchase state ([app.startup.StorekitState]) under the name the start-up step reads. */
typealias StorekitData = app.startup.StorekitState

package flowmaps

/** The DataStore value mapper [flows.FlowMapper] (id 18: surprise-me version). */
typealias MappedFlow = flows.FlowMapper

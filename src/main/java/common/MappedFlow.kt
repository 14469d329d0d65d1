package common

/** The DataStore value mapper [flows.FlowMapper] (id 10: language code). */
typealias MappedFlow = flows.FlowMapper

package mappers

/** The same DataStore value mapper as [flows.FlowMapper]. */
typealias FlowMapper = flows.FlowMapper

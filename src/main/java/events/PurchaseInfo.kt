package events

/** [tracking.PurchaseEvent] under the name the analytics helper gives a finished purchase. */
typealias PurchaseInfo = tracking.PurchaseEvent

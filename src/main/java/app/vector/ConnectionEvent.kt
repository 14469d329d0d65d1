package app.vector

/**
 * An event of a full-screen ad's connection, which [app.art.ui.ForwardingCallback] mode 3 hands on
 * as it is. The app's class is missing and no code here makes one, so it has no members.
 */
class ConnectionEvent

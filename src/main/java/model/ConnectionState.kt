package model

/** What became of a full-screen ad that was asked to show: on screen, closed, or not shown. */
enum class ConnectionState {
    Opened,
    Closed,
    Failed,
}

package gesture

/**
 * Where a drag over a zoomable image stands: [Min] while the image is at its smallest scale, so
 * the drag is handed on (to a pager, say); [Inside] while a zoomed image pans within its bounds.
 */
enum class LimitMode { Min, Inside }

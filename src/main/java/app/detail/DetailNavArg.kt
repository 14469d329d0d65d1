package app.detail

/**
 * The DETAIL route's argument. No detail screen stands in the tree and nothing navigates there;
 * the route is registered with the result argument, the closest the code names.
 */
typealias DetailNavArg = app.result.arg.ResultViewArg

package imagerequest

/** Callbacks of an image request's start and success, as app.imagecache.NoOpCallback implements them. */
interface RequestListener {
    fun onStart()

    fun onSuccess()
}

/*
 * RequestListener whose start and success callbacks do nothing, shared through one INSTANCE.
 */
package app.imagecache;

import imagerequest.RequestListener;

public final class NoOpCallback implements RequestListener {
    @Override
    public void onStart() {
    }

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void onSuccess() {
    }
}

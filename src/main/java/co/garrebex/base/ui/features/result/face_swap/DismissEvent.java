/*
 * Stateless singleton action that GalbeRioOnClickAction sends to the result view model's
 * handleAction.
 */
package co.garrebex.base.ui.features.result.face_swap;

import app.ui.imagetoimage.Action;

public final class DismissEvent implements Action {
    public static final DismissEvent INSTANCE = new DismissEvent();
}

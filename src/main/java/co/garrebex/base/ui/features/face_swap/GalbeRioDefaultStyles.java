/*
 * Two separate shared instances of a GalbeRioScreens subclass that adds no state; they are
 * distinct objects.
 */
package co.garrebex.base.ui.features.face_swap;

public final class GalbeRioDefaultStyles extends GalbeRioScreens {
    public static final GalbeRioDefaultStyles defaultStyle = new GalbeRioDefaultStyles();

    public static final GalbeRioDefaultStyles alternateStyle = new GalbeRioDefaultStyles();
}

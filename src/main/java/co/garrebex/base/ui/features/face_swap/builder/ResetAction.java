/*
 * A single shared ArtSubmitGenerate instance, kept in INSTANCE, with no fields of its own.
 */
package co.garrebex.base.ui.features.face_swap.builder;

public final class ResetAction extends ArtSubmitGenerate {
   public static final ResetAction INSTANCE = new ResetAction();
}

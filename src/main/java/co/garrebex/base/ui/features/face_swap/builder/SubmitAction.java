/*
 * An ArtSubmitGenerate action that also implements Action and carries one callback taking an
 * ArtPromptDTO. Equality, hashing and toString depend only on that callback.
 */
package co.garrebex.base.ui.features.face_swap.builder;

import co.garrebex.base.data.ArtPromptDTO;

import app.ui.imagetoimage.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubmitAction extends ArtSubmitGenerate implements Action {
   // Receives the prompt built from the face mappings, on the main thread.
   public final Function1<ArtPromptDTO, Unit> onDone;

   public SubmitAction(Function1<ArtPromptDTO, Unit> onDone) {
      this.onDone = onDone;
   }

   @Override
   public final String toString() {
      return "Submit(onDone=" + this.onDone + ")";
   }

   /**
    * onDone is not checked for null when it is set, so a null callback makes this throw
    * NullPointerException.
    */
   @Override
   public final int hashCode() {
      return this.onDone.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // Equal when the other object is this same instance, or another SubmitAction whose callback
      // is equal by the callback's own equals.
      if (this != other) {
         if (other instanceof SubmitAction) {
            SubmitAction action = (SubmitAction)other;
            if (this.onDone.equals(action.onDone)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}

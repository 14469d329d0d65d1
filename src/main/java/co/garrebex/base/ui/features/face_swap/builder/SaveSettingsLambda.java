/*
 * A two-argument composable callback that renders either GalbeRioBuilderKt.FaceList (variant 0) or
 * ContentWithEffect (variant 1) with the stored modifier, color and content. The first invoke
 * argument is passed on as the composer. The constructor called fixes the variant: the List
 * overload gives 0 and the block overload gives 1. The flags constructor argument and the second
 * invoke argument are both ignored.
 */
package co.garrebex.base.ui.features.face_swap.builder;

import components.ContentWithEffectKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaveSettingsLambda implements Function2 {
   // Selects which of the two composable bodies runs.
   public final int variant;
   public final a1.p_2 modifier;
   public final long color;
   // A List of items for variant 0, a suspend block for variant 1.
   public final Object payload;
   public final Function2 content;

   /**
    * block is cast to SuspendLambda here, so a Function1 of any other kind fails at construction
    * rather than at invoke; content must be a W0.d_2 for the cast in invoke.
    */
   public SaveSettingsLambda(a1.p_2 modifier, long color, Function1 block, W0.d_2 content, int flags) {
      variant = 1;
      this.modifier = modifier;
      this.color = color;
      payload = (SuspendLambda) block;
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (variant) {
         case 0:
            {
               List items = (List) this.payload;
               O0.o_2 composer = (O0.o_2) o;
               int changed = O0.b_2.z(7);
               // Draws the face list from the items list with the stored color and content.
               GalbeRioBuilderKt.FaceList(modifier, items, this.color, this.content, composer, changed);
               break;
            }
         default:
            {
               SuspendLambda block = (SuspendLambda) this.payload;
               W0.d_2 content = (W0.d_2) this.content;
               O0.o_2 composer = (O0.o_2) o;
               int changed = O0.b_2.z(3585);
               // The suspend block is passed as a Function1 alongside the stored content.
               ContentWithEffectKt.ContentWithEffect(modifier, this.color, (Function1) block, content, composer, changed);
               break;
            }
      }
      return Unit.INSTANCE;
   }

   /**
    * Selects variant 0; the items list is stored as the payload.
    */
   public SaveSettingsLambda(a1.p_2 modifier, List items, long color, Function2 content, int flags) {
      variant = 0;
      this.modifier = modifier;
      this.payload = items;
      this.color = color;
      this.content = content;
   }
}

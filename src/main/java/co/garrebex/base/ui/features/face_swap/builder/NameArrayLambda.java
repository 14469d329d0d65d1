/*
 * A no-argument function with three bodies, chosen by variant. Variants 0 and 1 call a stored
 * Function2 with the stored number and FaceMapping and return Unit. Variant 2 builds one serial
 * descriptor for each element of an enum descriptor and returns the array. The three data fields
 * change meaning with the variant, so a variant that does not match them makes the casts in invoke
 * throw ClassCastException.
 */
package co.garrebex.base.ui.features.face_swap.builder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NameArrayLambda implements Function0 {
   // Selects which body runs: 0 and 1 forward to a callback, 2 builds descriptors.
   public final int variant;
   /**
    * The index passed to the callback in variants 0 and 1, and the element count in variant 2.
    */
   public final int number;
   public final Object callbackOrName;
   public final Object itemOrDescriptor;

   /**
    * Builds variant 2. number is the element count, and descriptor must hold at least that many
    * names or the loop throws.
    */
   public NameArrayLambda(int number, String callbackOrName, EnumDescriptor itemOrDescriptor) {
      variant = 2;
      this.number = number;
      this.callbackOrName = callbackOrName;
      this.itemOrDescriptor = itemOrDescriptor;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            {
               Function2 callback = (Function2) this.callbackOrName;
               FaceMapping item = (FaceMapping) this.itemOrDescriptor;
               // The callback's return value is ignored; invoke returns Unit after the switch.
               callback.invoke(this.number, item);
               break;
            }
         case 1:
            {
               Function2 callback = (Function2) this.callbackOrName;
               FaceMapping item = (FaceMapping) this.itemOrDescriptor;
               callback.invoke(this.number, item);
               break;
            }
         default:
            {
               String name = (String) this.callbackOrName;
               // Cast to EnumDescriptor but held as its supertype, since only getElementName is
               // needed.
               PluginGeneratedSerialDescriptor descriptor = (EnumDescriptor) this.itemOrDescriptor;
               int count = this.number;
               // A count of 0 gives an empty array, and a negative count throws
               // NegativeArraySizeException.
               SerialDescriptor[] descriptors = new SerialDescriptor[count];
               // One descriptor per element, named "<serial name>.<element name>".
               for (int i = 0; i < count; i++) {
                  // For example, the serial name Mode and an element named Swap give Mode.Swap;
                  // each descriptor gets an empty type-parameter array.
                  descriptors[i] = e8.r_2.p(name + "." + descriptor.getElementName(i), kg.j_2.p, new SerialDescriptor[0]);
               }
               return descriptors;
            }
      }
      return Unit.INSTANCE;
   }

   /**
    * variant must be 0 or 1 here, since any other value runs the descriptor body and fails its
    * String cast.
    */
   public NameArrayLambda(Function2 callback, int number, FaceMapping item, int variant) {
      this.variant = variant;
      callbackOrName = callback;
      this.number = number;
      itemOrDescriptor = item;
   }
}

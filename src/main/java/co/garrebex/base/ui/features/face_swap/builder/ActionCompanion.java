package co.garrebex.base.ui.features.face_swap.builder;

import kotlinx.serialization.KSerializer;

public final class ActionCompanion {
   /**
    * Returns the shared GalbeRioBuilderArgSerializer instance on every call.
    */
   public final KSerializer serializer() {
      return GalbeRioBuilderArg.Companion.serializer();
   }
}

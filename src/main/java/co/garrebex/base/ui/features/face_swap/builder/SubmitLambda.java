/*
 * A no-argument callback that captures the builder's mode, flags, navigation controller, view
 * model and pending-DTO state. When invoked, it calls GalbeRioBuilderKt.onGenerateClick with them
 * and a null prompt DTO, then returns Unit.
 */
package co.garrebex.base.ui.features.face_swap.builder;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitLambda implements Function0 {
   /**
    * A NavController, where the coroutine lambdas in this package hold a NavHostController.
    */
   public final androidx.navigation.NavController $activityNavController;
   public final GalbeRioBuilderArg $mode;
   public final MutableState $pendingDto$delegate;
   public final boolean $releaseMode;
   public final boolean $savedSessionRestored;
   public final GalbeRioBuilderViewModel $viewModel;

   /**
    * Stores references only, so invoke sees whatever value pendingDto holds at call time.
    */
   public SubmitLambda(GalbeRioBuilderArg mode, boolean releaseMode, androidx.navigation.NavController activityNavController, boolean savedSessionRestored, GalbeRioBuilderViewModel viewModel, MutableState pendingDto) {
      this.$mode = mode;
      this.$releaseMode = releaseMode;
      this.$activityNavController = activityNavController;
      this.$savedSessionRestored = savedSessionRestored;
      this.$viewModel = viewModel;
      this.$pendingDto$delegate = pendingDto;
   }

   @Override
   public final Object invoke() {
      GalbeRioBuilderArg mode = this.$mode;
      boolean releaseMode = this.$releaseMode;
      androidx.navigation.NavController navController = this.$activityNavController;
      boolean savedSessionRestored = this.$savedSessionRestored;
      GalbeRioBuilderViewModel viewModel = this.$viewModel;
      MutableState pendingDto = this.$pendingDto$delegate;
      // Passes null as the DTO, unlike GenerateSuspendLambda, and runs directly on the calling
      // thread rather than in a coroutine.
      GalbeRioBuilderKt.onGenerateClick(mode, releaseMode, navController, savedSessionRestored, viewModel, pendingDto, null);
      return Unit.INSTANCE;
   }
}

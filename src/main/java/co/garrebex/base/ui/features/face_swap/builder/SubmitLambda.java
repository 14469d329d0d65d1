package co.garrebex.base.ui.features.face_swap.builder;

import O0.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that forwards its captured values to onGenerateClick on every call.
 */
public final class SubmitLambda implements Function0 {
   public final q4.x_2 $activityNavController;
   public final GalbeRioBuilderArg $mode;
   public final a0_2 $pendingDto$delegate;
   public final boolean $releaseMode;
   public final boolean $savedSessionRestored;
   public final GalbeRioBuilderViewModel $viewModel;

   public SubmitLambda(GalbeRioBuilderArg mode, boolean releaseMode, q4.x_2 activityNavController, boolean savedSessionRestored, GalbeRioBuilderViewModel viewModel, a0_2 pendingDto) {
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
      q4.x_2 navController = this.$activityNavController;
      boolean savedSessionRestored = this.$savedSessionRestored;
      GalbeRioBuilderViewModel viewModel = this.$viewModel;
      a0_2 pendingDto = this.$pendingDto$delegate;
      // The null DTO sets this path apart from GenerateSuspendLambda, which passes its captured
      // prompt.
      GalbeRioBuilderKt.onGenerateClick(mode, releaseMode, navController, savedSessionRestored, viewModel, pendingDto, null);
      return Unit.INSTANCE;
   }
}

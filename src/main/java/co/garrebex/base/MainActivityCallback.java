package co.garrebex.base;

public final class MainActivityCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(android.content.Context activity) {
        // The flag is set before the cast, so the body runs at most once. A failed cast is not
        // retried. this.activity is the constructor's activity, not the callback argument.
        if (!this.activity.injected) {
            this.activity.injected = true;

            // The component must be the activity injector; injection itself has nothing to do
            ((SingletonEntryPoint) this.activity.getComponent()).getClass();
        }
    }
}

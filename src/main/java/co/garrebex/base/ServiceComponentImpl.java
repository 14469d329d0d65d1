package co.garrebex.base;

public final class ServiceComponentImpl implements Pd.a_2, Pd.e_2, Rd.a_2 {
  public final SingletonComponent singletonComponent;
  /**
   * Always refers to this instance itself.
   */
  public final ServiceComponentImpl serviceComponent = this;
  public final Sd.c_2 provider0;

  public ServiceComponentImpl(
      SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Created once per component, in the constructor.
    this.provider0 = Sd.a_2.a(new HelperProvider());
  }

  /** The activity-retained lifecycle, kept by provider0 for as long as this component lives. */
  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (dagger.hilt.android.ActivityRetainedLifecycle) provider0.get();
  }
}

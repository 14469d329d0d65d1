/*
 * Creates a new RetainedLifecycleImpl on every get; ServiceComponentImpl passes it to Sd.a_2.a.
 */
package co.garrebex.base;

public final class HelperProvider implements Sd.c_2 {

  @Override
  public Object get() {
    return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
  }
}

/*
 * Resume frame for StorekitManager.hasPremium: it stores the result, flags label's sign bit and
 * re-enters hasPremium, keeping phase as extra state across suspension points.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitRunContinuation extends ContinuationImpl {
  public int phase;
  public Object result;
  public int label;
  public final StorekitManager owner;

  public InitRunContinuation(StorekitManager storekitManager, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.owner = storekitManager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.hasPremium(this);
  }
}

/*
 * Wraps a one-argument callback and the subscription package it should receive into a no-argument
 * function, so the call can be run later with that package; invoke passes the package and returns
 * C_2.a, dropping the callback's own result.
 */
package co.garrebex.base.ui.features.remove_ad;

import kotlin.jvm.functions.Function1;

import app.remoteconfig.SubscriptionPackage;

import ne.C_2;

public final class IndexedInvokeAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Function1 action;
    public final SubscriptionPackage argument;

    public IndexedInvokeAction(Function1 function1, SubscriptionPackage subscriptionPackage, int i) {
        this.kind = i;
        this.action = function1;
        this.argument = subscriptionPackage;
    }

    @Override // Function0
    public final Object invoke() {
        Object unit = C_2.a;
        int i = this.kind;
        SubscriptionPackage subscriptionPackage = this.argument;
        Function1 function1 = this.action;
        // All three branches make the same call, so kind does not change behavior for any value,
        // including ones outside 0 and 1.
        switch (i) {
            case 0:
                function1.invoke(subscriptionPackage);
                return unit;
            case 1:
                function1.invoke(subscriptionPackage);
                return unit;
            default:
                function1.invoke(subscriptionPackage);
                return unit;
        }
    }
}

package co.garrebex.base.ui.features.subscription;

/**
 * Switch table from product type ordinals to case numbers.
 */
public abstract class SubscriptionTypeSwitchMap {
    public static final int[] $SwitchMap$co$garrebex$base$ui$features$subscription$ProductType;

    static {
        // One slot per SubscriptionPlan (product type) ordinal; slots left unset stay 0.
        int[] table = new int[SubscriptionPlan.values().length];
        try {
            SubscriptionPlan type = SubscriptionPlan.SUBS;
            table[1] = 1;
        } catch (NoSuchFieldError e) {}
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            SubscriptionPlan type = SubscriptionPlan.SUBS;
            table[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$garrebex$base$ui$features$subscription$ProductType = table;
    }
}

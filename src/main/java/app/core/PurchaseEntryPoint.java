package app.core;

/** Where a purchase flow is entered from. */
public enum PurchaseEntryPoint {
    SETTINGS
}

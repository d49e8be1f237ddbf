package app.core;

/**
 * A pair: a currency code and its pricing, or an earlier and a later event.
 */
public final class CurrencyEntry {
    public final Object code;
    public final Object pricing;

    public CurrencyEntry(Object code, Object pricing) {
        this.code = code;
        this.pricing = pricing;
    }
}

// Stand-in for the billing service (none here): nothing is bought, so the pro state reads unpaid;
// only a test sets paid.
package app.core;

public final class LocalBilling {
    public boolean paid;
}

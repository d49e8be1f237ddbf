package app.core;

/**
 * The local prices of one country: a monthly and a yearly price, each with its full (undiscounted)
 * price.
 */
public final class CountryPricing {
    public final String countryCode;
    public final double monthly;
    public final double monthlyFull;
    public final double yearly;
    public final double yearlyFull;

    public CountryPricing(String countryCode, double monthly, double monthlyFull, double yearly, double yearlyFull) {
        this.countryCode = countryCode;
        this.monthly = monthly;
        this.monthlyFull = monthlyFull;
        this.yearly = yearly;
        this.yearlyFull = yearlyFull;
    }
}

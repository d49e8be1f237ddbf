/*
 * Builds, once at class initialization, a fixed lookup from nine currency codes to per-country
 * pricing records and publishes it through a static map. Entries are first collected in an array,
 * then copied in array order into a LinkedHashMap, so iteration follows that order.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CountryCurrencies {

    /**
     * Raw Map whose keys are currency code strings and whose values are CountryPricing objects.
     */
    public static final Map currencyByCode;

    static {
        CountryPricing brPricing = new CountryPricing("BR", 19.99, 55.64, 59.99, 167.02);
        // The length 9 also appears in the loop bound and the capacity argument; adding a currency
        // means changing all three.
        CurrencyEntry[] entries = new CurrencyEntry[9];
        entries[0] = new CurrencyEntry("BRL", brPricing);
        CountryPricing idPricing = new CountryPricing("ID", 54990.0, 162137.9, 164990.0, 486738.31);
        entries[1] = new CurrencyEntry("IDR", idPricing);
        CountryPricing inPricing = new CountryPricing("IN", 120.0, 842.52, 360.0, 2529.26);
        entries[2] = new CurrencyEntry("INR", inPricing);
        CountryPricing mxPricing = new CountryPricing("MX", 100.0, 200.67, 350.0, 602.42);
        entries[3] = new CurrencyEntry("MXN", mxPricing);
        CountryPricing phPricing = new CountryPricing("PH", 150.0, 587.72, 450.0, 1764.35);
        entries[4] = new CurrencyEntry("PHP", phPricing);
        CountryPricing krPricing = new CountryPricing("KR", 10900.0, 13864.49, 32900.0, 41621.24);
        entries[5] = new CurrencyEntry("KRW", krPricing);
        CountryPricing plPricing = new CountryPricing("PL", 19.99, 46.87, 59.99, 140.7);
        entries[6] = new CurrencyEntry("PLN", plPricing);
        CountryPricing sgPricing = new CountryPricing("SG", 9.98, 14.38, 29.98, 43.17);
        entries[7] = new CurrencyEntry("SGD", sgPricing);
        CountryPricing cnPricing = new CountryPricing("CN", 49.98, 73.8, 139.98, 221.56);
        entries[8] = new CurrencyEntry("CNY", cnPricing);

        Map result = new LinkedHashMap(MapCapacity.capacityFor(9));
        for (int i = 0; i < 9; i++) {
            CurrencyEntry entry = entries[i];
            // A duplicate code would replace the earlier pricing but keep its original position in
            // iteration order.
            result.put(entry.code, entry.pricing);
        }
        // Assigned only after every entry is inserted.
        currencyByCode = result;
    }

}

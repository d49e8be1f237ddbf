/*
 * Reads static Build fields to answer three questions: whether this device looks like an emulator,
 * what its manufacturer name is with a capital first letter, and which release name to show based
 * on two release flags.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

public final class DeviceInfo {
    public static boolean isEmulator() {
        // The result is true when any one check matches. The BRAND and DEVICE prefix checks must
        // both match, and every other check is a substring test on a single field.
        return (StringUtils.startsWith(Build.BRAND, "generic", false)
                && StringUtils.startsWith(Build.DEVICE, "generic", false))
                || StringUtils.contains(Build.HARDWARE, "goldfish", false)
                || StringUtils.contains(Build.HARDWARE, "ranchu", false)
                || StringUtils.contains(Build.MODEL, "google_sdk", false)
                || StringUtils.contains(Build.MODEL, "Emulator", false)
                || StringUtils.contains(Build.MODEL, "Android SDK built for x86", false)
                || StringUtils.contains(Build.MANUFACTURER, "Genymotion", false)
                || StringUtils.contains(Build.PRODUCT, "sdk", false)
                || StringUtils.contains(Build.PRODUCT, "vbox86p", false)
                || StringUtils.contains(Build.PRODUCT, "emulator", false)
                || StringUtils.contains(Build.PRODUCT, "simulator", false);
    }

    public static String getCapitalizedManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // An empty manufacturer is returned unchanged, which keeps charAt(0) below from throwing.
        if (manufacturer.isEmpty()) return manufacturer;
        // Only a lowercase first character is changed, using Locale.ROOT: "xyz" becomes "Xyz",
        // while "Xyz" or "1xyz" come back as they are.
        return Character.isLowerCase(manufacturer.charAt(0))
                ? CharCaseUtils.toUpperCase(manufacturer.charAt(0), Locale.ROOT)
                + manufacturer.substring(1)
                : manufacturer;
    }

    public static String getReleaseName() {
        // The RELEASE_OR_PREVIEW_DISPLAY check runs before the RELEASE_OR_CODENAME check, so it wins when both flags are set.
        if (ReleaseFlags.hasReleaseOrPreviewDisplay) {
            return PackageApiCompat.getReleaseOrPreviewDisplay();
        }
        if (ReleaseFlags.hasReleaseOrCodename) {
            return ChannelNames.getReleaseOrCodename();
        }
        // Used only when neither release flag is set.
        return Build.VERSION.RELEASE;
    }
}

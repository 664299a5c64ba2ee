/*
 * Turns byte counts into short human-readable sizes.
 */
package format;

import java.util.Locale;

public final class SizeFormatter {
    private SizeFormatter() {
    }

    /** File size for people: 512B, 1.5KB, 2.0MB, ... */
    public static String format(long bytes) {
        // Values below 1024, negatives included, print as is, for example "512B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        // Divides by 1024 per step and stops at TB, so 1536 becomes 1.5 in unit 0, giving "1.5KB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US always gives a dot as the decimal mark.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }
}

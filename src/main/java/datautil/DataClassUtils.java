/*
 * Static helpers for the last steps of hash codes and text forms. hashField folds an int into a
 * running hash, for example acc 0, value 5 and mult 31 give 155. The finish methods append a value
 * and a closing character and return the text.
 */
package datautil;

/** Data-class helpers (hashCode/toString steps) that the app's build outlined. */
public final class DataClassUtils {
    private DataClassUtils() {
    }

    public static int hashField(int value, int acc, int mult) {
        return (acc + Integer.hashCode(value)) * mult;
    }

    public static String finishObject(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishBoolean(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}

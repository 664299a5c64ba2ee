/*
 * A value type holding a city name; JvmField exposes name as a plain Java field.
 */
package city

data class City(@JvmField val name: String)

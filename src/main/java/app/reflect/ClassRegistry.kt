/*
 * Singleton provider that hands Java code the shared Registry as a static field.
 */
package app.reflect

import provider.BaseProvider
import provider.Registry

object ClassRegistry : BaseProvider() {
  @JvmField
  val registry = Registry

}

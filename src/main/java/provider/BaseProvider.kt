package provider

/** Base of the app's registries. */
open class BaseProvider

/** The app's class registry. */
object Registry

package lib.dsl

/**
 * Receiver of the block that configure() takes; the block sets nothing yet.
 */
class ConfigBuilder

/*
 * Declares configure, which accepts a ConfigBuilder receiver lambda and returns without calling
 * it.
 */
package lib.dsl

@SinceKotlin("1.3")
fun configure(builder: ConfigBuilder.() -> Unit) {
}

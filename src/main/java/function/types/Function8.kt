/*
 * Function type with eight parameters P1–P8 and result R.
 */
package function.types

interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>

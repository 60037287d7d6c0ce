package app.callbacks

/**
 * The numeric value of an sr_order; text that is not a whole number counts as 0.
 */
fun parseOrder(order: String): Int = order.trim().toIntOrNull() ?: 0

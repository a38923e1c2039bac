package app.annotation

/**
 * One annotation as read from a class file: its type descriptor and its element values.
 */
class Annotation(val descriptor: String, val values: Map<String, Any?> = emptyMap())

package app.errorhandling

/**
 * Error screen's handler; the screen calls no server yet.
 */
interface ErrorHandler

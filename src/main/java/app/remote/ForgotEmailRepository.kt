package app.remote

/**
 * Repository of the forgot-email screen; declares no members.
 */
interface ForgotEmailRepository

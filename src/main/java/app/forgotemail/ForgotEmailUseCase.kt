package app.forgotemail

/**
 * Use case of the forgot-email screen, which only leads back to login; declares no members.
 */
interface ForgotEmailUseCase

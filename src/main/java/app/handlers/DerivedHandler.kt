/*
 * Declares an interface that adds no members to BaseCallback.
 */
package app.handlers

interface DerivedHandler : BaseCallback

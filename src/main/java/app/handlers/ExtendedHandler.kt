/*
 * ExtendedHandler and its nested ChildHandler both extend BaseHandler, adding nothing.
 */
package app.handlers

interface ExtendedHandler : BaseHandler {
    interface ChildHandler : BaseHandler
}

/*
 * The common base for queue engines, making each one usable as an action dispatcher interceptor.
 */
package ge.tnet.superapp.features.queue.engines

import app.ui.action2.ActionDispatcherInterceptor

abstract class QueueManagementEngine: ActionDispatcherInterceptor

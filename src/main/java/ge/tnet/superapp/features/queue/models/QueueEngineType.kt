/*
 * Names the queue engine a launch event is addressed to. QueueItEngine acts only on
 * QUEUE_IT_ENGINE.
 */
package ge.tnet.superapp.features.queue.models

enum class QueueEngineType {
    QUEUE_IT_ENGINE,
}

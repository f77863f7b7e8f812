/* Stand-in for the Queue-it SDK (see ../queueit/QueueItLauncher.kt): a passed queue's token. */
package queueinfo

class PassedInfo(val queueItToken: String)

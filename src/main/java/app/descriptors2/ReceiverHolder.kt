/*
 * Declares a holder whose receiver is a Classifier.
 */
package app.descriptors2

import classifiers.Classifier

interface ReceiverHolder: Holder {
    val receiver: Classifier
}

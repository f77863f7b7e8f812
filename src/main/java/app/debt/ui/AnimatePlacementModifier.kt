package app.debt.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Slides the content from its old place to each new one over [durationMillis] (OffsetComposedLambda). */
fun Modifier.animatePlacement(durationMillis: Int): Modifier = composed(factory = OffsetComposedLambda(durationMillis))

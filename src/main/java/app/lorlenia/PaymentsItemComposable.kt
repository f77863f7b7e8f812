package app.lorlenia

import androidx.compose.foundation.layout.fillMaxWidth
import alignment.Alignments
import app.theme.colors.SuperColors
import app.theme.sizes.SuperTheme
import app.theme.sizes.SuperTypography
import box.BoxPolicies
import composition.Applier
import composition.Composer
import composition.ComposerSetter
import composition.NodeUpdater
import errors.ComposeError
import ge.tnet.superapp.R
import app.layout.ComposeNodeSupport
import material.Text
import text.TextAlignment
import app.ui.nodes.ComposeUiNode
import app.ui.nodes.StringResources

internal object PaymentsItemComposable : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.b
            val finalModifier = companion.fillMaxWidth()
            // Groups, the node start and the setters run in this fixed order. The composer tracks
            // its slots by position, so reordering these calls changes the slot layout.
            p1.startReplaceableGroup(733328855)
            val measurePolicy = BoxPolicies.rememberMeasurePolicy(Alignments.Defaults.topStart, false, p1)
            p1.startReplaceableGroup(-1323940314)
            val compositeKeyHash = p1.currentCompositeKeyHash
            val localMap = p1.currentCompositionLocalMap
            val factory = ComposeUiNode.constructor
            val modifierNodeElement =
                ComposeNodeSupport.materialize(finalModifier)
            // Checked before startNode, so no node is started under an applier of another type.
            if (p1.applier !is Applier<*>) {
                ComposeError.invalidApplier()
            }
            p1.startNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            ComposerSetter.set(p1, measurePolicy, ComposeUiNode.setMeasurePolicy)
            ComposerSetter.set(p1, localMap, ComposeUiNode.setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered value.
            if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                android.support.v4.media.a_2.e(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
            }
            android.support.v4.media.session.a_2.f(0, modifierNodeElement, NodeUpdater(p1), p1, 2058660585)
            // Text, typography and colour are all read through the composer, so they follow the
            // current resources and theme.
            val string = StringResources.getString(R.string.payment_screen_service_provider, p1)
            val bodyText1 = (p1.consume(SuperTheme.LocalSuperTypography) as SuperTypography).bodyText1
            val color = (p1.consume(SuperTheme.LocalSuperColors) as SuperColors).text.color
            val finalModifierRes = companion.fillMaxWidth()
            val textAlign = TextAlignment(3)
            val composerImpl = p1
            Text(
                string,
                finalModifierRes,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyText1,
                composerImpl,
                48,
                0,
                65016
            )
            androidx.fragment.app.q_2.h(composerImpl)
        }
    }
}

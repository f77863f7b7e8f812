/*
 * Draws the app logo image in the centre of a column that fills the available space. The column is
 * padded by theme spacing and filled with the palette background, and it holds no state or
 * callbacks.
 */
package app.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalDimensions
import ge.tnet.superapp.R

/**
 * Padding comes before background in the chain, so the background colour covers only the area
 * inside the padding. The null content description leaves the image unlabelled for accessibility
 * services.
 */
@Composable fun AppLogo(modifier: Modifier = Modifier) =
    Column(
        modifier
            .fillMaxSize()
            .padding(
                horizontal = LocalDimensions.current.spacing.medium,
                vertical = LocalDimensions.current.spacing.small
            )
            .background(LocalAppColors.current.palette.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){ Image(painterResource(R.drawable.superapp_new), null) }

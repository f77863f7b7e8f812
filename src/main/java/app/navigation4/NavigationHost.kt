/*
 * Lays out the app shell: a full-screen background with a bottom container pinned to its bottom
 * edge, and a full-screen modal bottom sheet layout whose content column holds a top container
 * followed by the navigation host. The bottom container's measured height is kept in Compose state
 * and subtracted from the available height, so the column holding the navigation content ends
 * where the bottom container begins. Destinations come from AppNavGraph and switch with no enter
 * or exit animation.
 */
package app.navigation4

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import navigation.AppNavGraph
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions

/**
 * The opt-in is required because BottomSheetNavigator and ModalBottomSheetLayout belong to the
 * experimental Material navigation API.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun NavigationHost(
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    startDestination: String,
    topContainer: @Composable ColumnScope.() -> Unit,
    bottomContainer: @Composable ColumnScope.() -> Unit,
) {
    // Density is read here, during composition, because the onSizeChanged callback below is not
    // composable and cannot read CompositionLocals itself.
    val localDensity = LocalDensity.current
    // Measured height of the bottom container; the navigation area takes the remaining height
    var bottomContainerHeight by remember { mutableStateOf(0.dp) }
    // Background layer; the bottom container sits at its bottom center and takes only the height
    // its content needs.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = LocalSuperColors.current.surface.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onSizeChanged { size ->
                    with(localDensity) {
                        // Converts the measured pixels to dp, e.g. 168 px at density 2.0 gives
                        // 84.dp; the state write recomposes and shrinks the navigation column,
                        // which on the first frame still sees 0.dp and takes the full height.
                        bottomContainerHeight = size.height.toDp()
                    }
                }
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            bottomContainer()
        }
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Sheet background and content colors are transparent, so any visible sheet fill has to
        // come from the sheet destination's own content.
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            sheetShape = RoundedCornerShape(
                topStart = LocalSuperDimensions.current.corners.sheet,
                topEnd = LocalSuperDimensions.current.corners.sheet
            ),
            sheetElevation = 10.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = Color.Transparent,
            scrimColor = LocalSuperColors.current.surface.scrim,
        ) {
            // With maxHeight 800.dp and a measured bottom container of 84.dp, this column is
            // 716.dp tall.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxHeight - bottomContainerHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                topContainer()
                // weight(1F) gives the navigation host whatever height the column has left after
                // topContainer.
                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                    modifier = Modifier.weight(1F),
                    builder = AppNavGraph,
                    enterTransition = { EnterTransition.None },
                    exitTransition = { ExitTransition.None },
                )
            }
        }
    }
}

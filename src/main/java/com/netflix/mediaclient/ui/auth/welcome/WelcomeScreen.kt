/*
 * Draws the welcome screen that greets a user before sign-in and turns taps on it into UI events.
 * The first WelcomeScreen collects the view model's flows, then passes plain values to the
 * stateless overload, which picks a narrow or a wide layout from the window width. Both layouts
 * show a game preview image that falls back to a bundled drawable, a logo, a markdown description
 * and the guest and sign-in buttons. Every click goes through a small helper that sends a
 * WelcomeUiEvent to the same UiEventHandler. The error dialog depends only on ShowError, so it can
 * appear over content or over the loading box.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowSizeClass.Companion.WIDTH_DP_MEDIUM_LOWER_BOUND
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.NFGHawkinsButton
import com.netflix.hawkins.consumer.component.text.NFGHtmlTextMarkdown
import com.netflix.hawkins.consumer.component.text.NFGSplitText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.tokens.color.GradientEndColor
import com.netflix.hawkins.consumer.tokens.color.GradientStartColor
import com.netflix.hawkins.consumer.tokens.color.TextColorPrimary
import com.netflix.hawkins.consumer.tokens.color.TextColorSecondary
import com.netflix.hawkins.consumer.tokens.theme.colorOf
import com.netflix.hawkins.consumer.tokens.typography.DescriptionTypography
import com.netflix.hawkins.consumer.tokens.typography.LabelTypography
import com.netflix.image.DynamicBackgroundImage
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.horizontalFadingEdge
import com.netflix.mediaclient.ui.common.compose.impression
import com.netflix.mediaclient.ui.common.compose.verticalFadingEdge
import com.netflix.mediaclient.util.BitmapUtils
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlin.time.Duration.Companion.milliseconds

/**
 * Tags that UI tests use to find nodes; the description, play and sign-in tags are set in both
 * layouts, so a test finds them at any width.
 */
const val TEST_TAG_WELCOME = "test_tag_welcome"
const val TEST_TAG_WELCOME_SIGN_IN = "test_tag_welcome_sign_in"
const val TEST_TAG_WELCOME_PLAY = "test_tag_welcome_play"
const val TEST_TAG_WELCOME_ERROR_DIALOG = "test_tag_welcome_error_dialog"
const val TEST_TAG_WELCOME_DESCRIPTION = "description"

/**
 * Delay of 1200 ms held as a kotlin Duration, visible only inside this module.
 */
internal val loadingIndicatorDelay = 1200.milliseconds

@Composable
fun WelcomeScreen(model: WelcomeViewModel, wsc: WindowSizeClass, modifier: Modifier = Modifier) {
   // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
   // new value it delivers recomposes the screen.
   val uiState by model.welcomeUiModel.collectAsStateWithLifecycle()
   val isInProgress by model.inProgressCreatingGuest.collectAsStateWithLifecycle()
   val showError by model.showErrorState.collectAsStateWithLifecycle()
   // The stateless overload takes plain values, so tests and previews can drive the screen without
   // a view model.
   WelcomeScreen(
      model = uiState,
      isInProgress = isInProgress,
      showError = showError,
      showPlayAsGuest = model.showPlayAsGuest,
      onUiEvent = model.uiEventHandler,
      wsc = wsc,
      modifier = modifier.withTestTag(TEST_TAG_WELCOME)
   )
}

@Suppress("MagicNumber")
@Composable
fun WelcomeScreen(
   model: WelcomeUiModel?,
   isInProgress: Boolean,
   showError: ShowError,
   showPlayAsGuest: Boolean,
   onUiEvent: UiEventHandler,
   wsc: WindowSizeClass,
   modifier: Modifier = Modifier
) {
   // A null model draws only the delayed loading indicator; the error dialog below is outside this check and can still
   // appear.
   if (model != null) {
      Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
         // WIDTH_DP_MEDIUM_LOWER_BOUND is 600 dp, so a 411 dp wide portrait phone gets the stacked
         // layout and an 891 dp wide landscape phone gets the side-by-side one.
         if (wsc.isWidthAtLeastBreakpoint(WIDTH_DP_MEDIUM_LOWER_BOUND)) {
            WelcomeContentTabletOrLandscape(model, isInProgress, showPlayAsGuest, onUiEvent)
         } else {
            WelcomeContent(model, isInProgress, showPlayAsGuest, onUiEvent)
         }
      }
   } else {
      // Until the model comes, a loading indicator shows once the delay has passed.
      Box(modifier = modifier.fillMaxSize(), content = delayedLoadingIndicator)
   }
   // Drawn after the content box, so the dialog sits on top; dismissing it sends CloseErrorDialog,
   // and messageId picks the text.
   if (showError.show) {
      ErrorDialog(
         { closeErrorDialog(onUiEvent, showError) },
         modifier.withTestTag(TEST_TAG_WELCOME_ERROR_DIALOG),
         showError.messageId
      )
   }
}

@Composable
private fun BoxScope.WelcomeContent(
   model: WelcomeUiModel,
   isInProgress: Boolean,
   showPlayAsGuest: Boolean,
   onUiEvent: UiEventHandler,
) {
   // The gradient resource is loaded as an ImageBitmap so it can go through BitmapUtils before
   // drawing.
   val gradient = ImageBitmap.imageResource(R.drawable.welcome_gradient)
   // The processed bitmap is kept until the resource bitmap changes
   val processedGradient = remember(gradient) {
      // Round trip through an Android Bitmap, because BitmapUtils.process works on that type and
      // Image needs an ImageBitmap back.
      BitmapUtils.process(gradient.asAndroidBitmap()).asImageBitmap()
   }
   // Drawn first, so it lies behind the column; FillBounds stretches it over the whole box
   // whatever its aspect ratio.
   Image(
      bitmap = processedGradient,
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.FillBounds
   )
   // With Bottom arrangement, the actions keep their measured height at the bottom and the
   // weighted box above takes whatever height is left.
   Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      // weight(1f) lets the preview area grow or shrink with the screen height while
      // WelcomeActions keeps its size.
      Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.BottomCenter) {
         DynamicImage(
            imageUrl = model.gamePreviewImageUrl,
            fallbackImageId = model.gamePreviewImageId,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                  .fillMaxSize()
                  .verticalFadingEdge(0f, 0.4f)
                  .impression { }
         )
         // A full-width strip at the top of the preview, shaded with a vertical gradient between
         // two theme colors so the header links stay readable over the image.
         Box(
            modifier = Modifier
                  .align(Alignment.TopEnd)
                  .fillMaxWidth()
                  .wrapContentHeight()
                  .background(
                     brush = Brush.verticalGradient(
                        0f to colorOf(GradientStartColor),
                        1f to colorOf(GradientEndColor)
                     )
                  ),
            contentAlignment = Alignment.TopStart
         ) {
            // Aligned to the top end, so the links sit in the upper corner and follow layout
            // direction.
            HeaderActions(
               onUiEvent = onUiEvent,
               corpInfo = model.corpInfoButtonText,
               modifier = Modifier.align(Alignment.TopEnd)
            )
         }
         // The surrounding Box aligns children to BottomCenter, so the logo lies over the lower
         // edge of the preview; the fixed 54 dp height with FillHeight lets the width follow the
         // image's aspect ratio.
         NetflixGamesLogo(
            imageUrl = model.netflixGamesLogoUrl,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier.height(54.dp)
         )
      }
      WelcomeActions(model, isInProgress, showPlayAsGuest, onUiEvent)
   }
}

@Composable
fun HeaderActions(
   onUiEvent: UiEventHandler,
   corpInfo: String?,
   modifier: Modifier = Modifier,
) {
   // Top padding is the display cutout's top inset, or 20 dp when that inset is zero; a 32 dp
   // notch gives 32 dp, and no cutout gives 20 dp, not the sum.
   Row(
      modifier = modifier.padding(
         top = WindowInsets.displayCutout.asPaddingValues().calculateTopPadding()
               .takeIf { t -> t != 0.dp } ?: 20.dp,
         end = 20.dp,
         bottom = 16.dp
      ),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.Top
   ) {
      // The corp info link is shown only when the model has text for it, while the privacy link is
      // always shown, 12 dp apart.
      if (corpInfo != null) {
         NFGSplitText(
            text = corpInfo,
            modifier = Modifier.clickable { onCorpInfoClicked(onUiEvent) },
            color = TextColorPrimary,
            style = LabelTypography
         )
      }
      NFGSplitText(
         text = stringResource(R.string.label_welcome_dialog_privacy_link),
         modifier = Modifier.clickable { onPrivacyClicked(onUiEvent) },
         color = TextColorPrimary,
         style = LabelTypography
      )
   }
}

@Composable
private fun WelcomeActions(
   model: WelcomeUiModel, isInProgress: Boolean, showPlayAsGuest: Boolean, onUiEvent: UiEventHandler,
   modifier: Modifier = Modifier
) {
   // Padding is applied outside the size cap, so the content is at most 520 dp wide and 236 dp
   // tall inside 20 dp side and 48 dp bottom margins.
   Column(
      modifier = modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 48.dp)
            .sizeIn(maxWidth = 520.dp, maxHeight = 224.dp + 12.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      Spacer(modifier = Modifier.height(12.dp))
      // weight(1f, false) lets the description take no more than it needs, and when the 236 dp cap
      // is reached it gets only the height left after the spacers and buttons.
      NFGHtmlTextMarkdown(
         markdown = TextContent.Markdown(model.descriptionMarkdown),
         modifier = Modifier
            .fillMaxWidth()
            .weight(1f, false)
            .withTestTag(TEST_TAG_WELCOME_DESCRIPTION),
         color = TextColorPrimary,
         style = DescriptionTypography,
         textAlign = TextAlign.Center
      )
      Spacer(modifier = Modifier.height(24.dp))
      // The guest button is shown only when allowed, and it shows its loading state while a guest
      // account is being created.
      if (showPlayAsGuest) {
         ActionButton(
            text = model.playButtonText,
            onClick = { onPlayAsClicked(onUiEvent) },
            modifier = Modifier.fillMaxWidth(),
            type = HawkinsButtonType.Brand,
            isLoading = isInProgress,
            properties = ActionButtonProperties(squareOverride = true),
            testTag = TEST_TAG_WELCOME_PLAY
         )
         Spacer(modifier = Modifier.height(16.dp))
      }
      // Sign-in becomes the Brand button when it stands alone and Secondary beside the guest
      // button, and it stays disabled while guest creation runs, so both flows can't start at
      // once.
      NFGHawkinsButton(
         type = if (showPlayAsGuest) HawkinsButtonType.Secondary else HawkinsButtonType.Brand,
         text = model.signInButtonText,
         onClick = { onSignInClicked(onUiEvent) },
         modifier = Modifier
               .fillMaxWidth()
               .withTestTag(TEST_TAG_WELCOME_SIGN_IN),
         enabled = !isInProgress
      )
   }
}

@Composable
private fun BoxScope.WelcomeContentTabletOrLandscape(
   model: WelcomeUiModel,
   isInProgress: Boolean,
   showPlayAsGuest: Boolean,
   onUiEvent: UiEventHandler,
) {
   // Unlike the narrow layout, the wide one draws the gradient straight from the resource, without
   // BitmapUtils, and crops it to fill.
   Image(
      painter = painterResource(R.drawable.welcome_gradient),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.Crop
   )
   Row(
      modifier = Modifier.fillMaxSize(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
   ) {
      // Game Preview
      val layoutDirection = LocalLayoutDirection.current
      // In RTL the Row mirrors, so the actions column sits to the left of the image; the two fade
      // values are swapped for that case.
      val (startFade, endFade) = if (layoutDirection == LayoutDirection.Rtl) {
         0.3f to 0f
      } else {
         0f to 0.3f
      }
      DynamicImage(
         imageUrl = model.gamePreviewImageUrl,
         fallbackImageId = model.gamePreviewImageId,
         contentScale = ContentScale.Crop,
         modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .horizontalFadingEdge(startFade, endFade)
            .impression { }
      )
      // Both children have weight 1f, so the row splits evenly, and the actions half is also
      // capped at 600 dp wide.
      WelcomeActionsTabletOrLandscape(
         model,
         isInProgress,
         onUiEvent,
         showPlayAsGuest,
         Modifier.fillMaxHeight().weight(1f).sizeIn(maxWidth = 600.dp)
      )
   }
}

@Composable
private fun WelcomeActionsTabletOrLandscape(
   model: WelcomeUiModel,
   isInProgress: Boolean,
   onUiEvent: UiEventHandler,
   showPlayAsGuest: Boolean,
   modifier: Modifier = Modifier
) {
   // Remembered, so the scroll position survives recomposition.
   val scrollState = rememberScrollState()
   BoxWithConstraints(modifier = modifier) {
      // Vertical scrolling keeps the buttons reachable on short landscape screens; side padding is
      // 10% of the measured width, so a 500 dp column gets 50 dp on each side, and the content is
      // capped at 450 dp.
      Column(
         modifier = Modifier
            .verticalScroll(state = scrollState)
            .padding(horizontal = maxWidth * 0.1f, vertical = 32.dp)
            .align(Alignment.Center)
            .widthIn(max = 450.dp)
            .fillMaxHeight(),
         verticalArrangement = Arrangement.Center,
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         // Here the logo has a fixed 130 dp width and FillWidth, where the narrow layout fixes its
         // height instead.
         NetflixGamesLogo(
            imageUrl = model.netflixGamesLogoUrl,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.width(130.dp)
         )

         Spacer(modifier = Modifier.height(16.dp))

         NFGHtmlTextMarkdown(
            markdown = TextContent.Markdown(model.descriptionMarkdown),
            modifier = Modifier.fillMaxWidth().withTestTag(TEST_TAG_WELCOME_DESCRIPTION),
            color = TextColorSecondary,
            style = DescriptionTypography,
            textAlign = TextAlign.Center
         )

         Spacer(modifier = Modifier.height(32.dp))

         // Same button rules as WelcomeActions: the guest button is optional and shows loading,
         // and sign-in switches style and is disabled while guest creation runs.
         if (showPlayAsGuest) {
            ActionButton(
               text = model.playButtonText,
               onClick = { onPlayAsClicked(onUiEvent) },
               modifier = Modifier.fillMaxWidth(),
               type = HawkinsButtonType.Brand,
               isLoading = isInProgress,
               properties = ActionButtonProperties(squareOverride = true),
               testTag = TEST_TAG_WELCOME_PLAY
            )
            Spacer(modifier = Modifier.height(16.dp))
         }
         NFGHawkinsButton(
            type = if (showPlayAsGuest) HawkinsButtonType.Secondary else HawkinsButtonType.Brand,
            text = model.signInButtonText,
            onClick = { onSignInClicked(onUiEvent) },
            modifier = Modifier.fillMaxWidth().withTestTag(TEST_TAG_WELCOME_SIGN_IN),
            enabled = !isInProgress
         )
      }
   }
}

@Composable
private fun DynamicImage(
   imageUrl: String?, @DrawableRes fallbackImageId: Int, contentScale: ContentScale, modifier: Modifier = Modifier
) {
   // Set once loading the url failed, after which the bundled drawable is shown
   var fallback by remember { mutableStateOf(false) }
   // The remote image is used only while a URL exists and no load has failed; remember has no key,
   // so once fallback is set the bundled drawable stays even if imageUrl changes.
   if (imageUrl != null && !fallback) {
      // The empty loading slot means nothing is drawn in this area until the image arrives.
      DynamicBackgroundImage(
         url = imageUrl,
         contentDescription = null,
         modifier = modifier,
         loading = { },
         onSuccess = { },
         onError = { fallback = true },
         contentScale = contentScale
      )
   } else {
      // Also used when imageUrl is null, so fallbackImageId must be a valid drawable.
      Image(
         painter = painterResource(id = fallbackImageId),
         contentDescription = null,
         modifier = modifier,
         contentScale = contentScale
      )
   }
}

@Composable
private fun NetflixGamesLogo(
   imageUrl: String?, contentScale: ContentScale, modifier: Modifier = Modifier
) {
   // Unlike DynamicImage there is no error fallback here: any non-null URL goes to the remote
   // loader, and the bundled logo appears only for null.
   if (imageUrl != null) {
      DynamicBackgroundImage(
         url = imageUrl,
         contentDescription = stringResource(id = R.string.netflix_games_brand_logo_a11y),
         modifier = modifier,
         contentScale = contentScale
      )
   } else {
      Image(
         painter = painterResource(id = R.drawable.ic_logo_netflix_games),
         contentDescription = stringResource(id = R.string.netflix_games_brand_logo_a11y),
         modifier = modifier,
         contentScale = contentScale
      )
   }
}

/**
 * Each click helper sends one fixed event, so the screen holds no click logic and the handler
 * decides what happens.
 */
private fun onPlayAsClicked(onUiEvent: UiEventHandler) {
   onUiEvent.onUiEvent(WelcomeUiEvent.OnPlayAsClicked)
}

private fun onSignInClicked(onUiEvent: UiEventHandler) {
   onUiEvent.onUiEvent(WelcomeUiEvent.OnSignInClicked)
}

private fun onCorpInfoClicked(onUiEvent: UiEventHandler) {
   onUiEvent.onUiEvent(WelcomeUiEvent.OnCorpInfoClicked)
}

private fun onPrivacyClicked(onUiEvent: UiEventHandler) {
   onUiEvent.onUiEvent(WelcomeUiEvent.OnPrivacyClicked)
}

/**
 * The close event carries the uiEvent stored in the ShowError being dismissed, so the handler gets
 * it back with the close request.
 */
private fun closeErrorDialog(onUiEvent: UiEventHandler, showError: ShowError) {
   onUiEvent.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.uiEvent))
}

/*
 * Shows a scrollable list of installed apps, each as a card with icon, label, package name and a
 * switch that adds the app to, or removes it from, a stored list of AndroidPackage entries. The
 * outer composable waits until both the app list and the stored list are non-null, showing a
 * centered spinner until then. It also reads a preferences flag that only changes the switch
 * caption. Each card loads its icon and label from PackageManager after its first composition,
 * with shimmer placeholders shown meanwhile. Turning a switch on calls create with the package
 * name, and turning it off calls delete with the matched entry; the caller then supplies a new
 * androidPackages list, which resets each switch.
 */
package com.nordatra.ui.screen.applications.composable

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.nordatra.BuildConfig
import com.nordatra.domain.model.androidpackage.AndroidPackage
import kotlinx.coroutines.async

/**
 * Chooses between the list and the spinner, and hands every row the same PackageManager, callbacks
 * and preferences flag.
 */
@Composable
fun ApplicationsPackagesCompact(
    packageManager: PackageManager,
    applications: List<ApplicationInfo>?,
    androidPackages: List<AndroidPackage>?,
    create: (pkg: String) -> Unit,
    delete: (pkg: AndroidPackage) -> Unit,
    insets: PaddingValues,
) {
    Log.d("TEST", "Android packages: $androidPackages")

    val context = LocalContext.current

    // The preferences are read on every recomposition of this composable, so a changed flag shows
    // up on the next redraw.
    val sharedPreferences = context.getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    // A missing key reads as true, so the caption says "Exclude from VPN" until the flag is stored
    // as false; create and delete are called the same way whichever the flag is.
    val isWireGuardExcludeAndroidPackages =
        sharedPreferences.getBoolean("is_wireguard_exclude_android_packages", true)

    // Both lists must be non-null, but an empty list counts as loaded: it gives an empty column,
    // not the spinner.
    if (applications != null && androidPackages != null) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(insets)
        ) {
            // Rows are matched to stored entries by packageName. An app with no match gets
            // androidPackage = null and its switch starts off. Each row scans the whole list, so
            // the cost grows with apps × packages.
            items(applications, key = { it.packageName }) { info ->
                val androidPackage =
                    androidPackages.find { androidPackage -> androidPackage.packageName == info.packageName }

                // androidPackagesLoaded is always true here, because this branch only runs once
                // both lists exist, so the caption and switch placeholders never appear in this
                // list.
                ApplicationsPackageCompact(
                    manager = packageManager,
                    info = info,
                    androidPackage = androidPackage,
                    androidPackagesLoaded = true,
                    exclude = isWireGuardExcludeAndroidPackages,
                    create = create,
                    delete = delete,
                )
            }
        }
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(insets)
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Draws one card. Its icon and label are held in local state, while the switch state is derived
 * from androidPackage.
 */
@Composable
private fun ApplicationsPackageCompact(
    manager: PackageManager,
    info: ApplicationInfo,
    androidPackage: AndroidPackage?,
    androidPackagesLoaded: Boolean,
    exclude: Boolean,
    create: (pkg: String) -> Unit,
    delete: (pkg: AndroidPackage) -> Unit,
) {
    // These values live only while the row stays in composition; a row that leaves it, for example
    // by scrolling away, starts from null again and reloads.
    val icon = remember { mutableStateOf<Drawable?>(null) }
    val label = remember { mutableStateOf<String?>(null) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // A null icon means it is not loaded yet or its load failed; in both cases a 48dp
                // shimmer box of the same size keeps the row layout from shifting.
                if (icon.value == null) {
                    Spacer(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterVertically)
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.25f),
                                shape = MaterialTheme.shapes.medium,
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.White.copy(alpha = 0.5f),
                                )
                            )
                    )
                } else {
                    Image(
                        painter = rememberDrawablePainter(icon.value),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterVertically)
                            .clip(MaterialTheme.shapes.medium)
                            .clipToBounds(),
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives this column the width left after the 48dp icon and 12dp gap, so
                // long labels and package names are cut with an ellipsis instead of pushing the
                // card wider.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically)
                ) {
                    // The label is null only until loading ends, because a failed load stores
                    // "Unknown", so this placeholder always gives way once the effect finishes.
                    if (label.value == null) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(14.dp)
                                .placeholder(
                                    visible = true,
                                    color = Color.Gray.copy(alpha = 0.25f),
                                    shape = MaterialTheme.shapes.medium,
                                    highlight = PlaceholderHighlight.shimmer(
                                        highlightColor = Color.White.copy(alpha = 0.5f),
                                    )
                                )
                        )
                    } else {
                        // The non-null assertion holds because this branch is reached only after
                        // the null check above.
                        Text(
                            text = label.value!!,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = MaterialTheme.colorScheme.onTertiaryContainer,
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = info.packageName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = MaterialTheme.colorScheme.onTertiaryContainer
                            .copy(alpha = 0.5f),
                        style = MaterialTheme.typography.bodySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The caption depends only on the preferences flag and does not change what the
                // switch does.
                Text(
                    text = if (exclude) "Exclude from VPN" else "Include to VPN",
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically)
                        .placeholder(
                            visible = !androidPackagesLoaded,
                            color = Color.Gray.copy(alpha = 0.25f),
                            shape = MaterialTheme.shapes.medium,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White.copy(alpha = 0.5f),
                            )
                        ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Starts on when a stored AndroidPackage matches this app, and starts again whenever
                // androidPackage changes, so after each create or delete it follows the stored list.
                val switch = remember(androidPackage) { mutableStateOf(androidPackage != null) }
                Switch(
                    checked = switch.value,
                    onCheckedChange = {
                        switch.value = it
                        if (it) {
                            // create gets just the package name string, while delete needs the
                            // full stored entry, so removal is only possible once a matching entry
                            // exists.
                            create(info.packageName!!)
                        } else if (androidPackage != null) {
                            delete(androidPackage)
                        }
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterVertically)
                        .placeholder(
                            visible = !androidPackagesLoaded,
                            color = Color.Gray.copy(alpha = 0.25f),
                            shape = CircleShape,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White.copy(alpha = 0.5f),
                            )
                        )
                )
            }
        }
    }
    // Icon and label load after the first composition; placeholders are shown until then.
    LaunchedEffect(Unit) {
        // async runs in the effect's scope and is awaited at once, so the icon load finishes
        // before the label load starts. Any Throwable yields null, which leaves the icon
        // placeholder showing.
        val iconDeferred = async {
            try {
                info.loadIcon(manager)
            } catch (_: Throwable) {
                null
            }
        }
        icon.value = iconDeferred.await()
        // A failed label load gives "Unknown", so the row still shows text next to its package
        // name.
        val labelDeferred = async {
            try {
                info.loadLabel(manager).toString()
            } catch (_: Throwable) {
                "Unknown"
            }
        }
        // Setting the state triggers recomposition, which swaps the label placeholder for the
        // Text.
        label.value = labelDeferred.await()
    }
}

/*
 * Collects a star rating and an optional written review in a blocking dialog, then routes the
 * result by score. HomeReviewCompact keeps the rating, which starts at 5, and the review text as
 * remembered state inside the dialog. It passes the rating to HomeReviewRatesCompact, which draws
 * five tappable stars and reports the tapped position back through a callback. On submit, the
 * stored rating chooses between highRate and lowRate; lowRate also receives the review text. Three
 * small lambdas hold labels for a question, a heading and a feedback button.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Plain text labels kept as composable lambdas so they can be passed straight into slot
 * parameters.
 */
val improveQuestionContent: @Composable () -> Unit = { Text("What can we improve?") }
val feedbackHeadingContent: @Composable () -> Unit = { Text("Your feedback") }
val feedbackButtonContent: @Composable RowScope.() -> Unit = { Text("Feedback") }

/**
 * The caller supplies every action. enabled gates only the Submit button, so the stars and the
 * text field stay editable while it is off.
 */
@Composable
fun HomeReviewCompact(
    visible: Boolean,
    enabled: Boolean,
    dismiss: () -> Unit,
    shows: () -> Unit,
    highRate: () -> Unit,
    lowRate: (Int, String) -> Unit,
) {

    if (visible) {
        // Called directly during composition, so it runs when the dialog first appears and again
        // on any recomposition of this function while visible stays true.
        shows()

        // Both dismiss flags are off, so closing the dialog depends on the caller changing visible
        // or reacting to one of the rating callbacks.
        Dialog(onDismissRequest = dismiss
            , properties = DialogProperties(
                dismissOnBackPress = false, dismissOnClickOutside = false
            )
        ) {

            Card(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(12.dp)
                ) {

                    // Remembered inside the dialog content, so the rating returns to 5 and the
                    // text returns to blank whenever the dialog leaves composition and comes back.
                    val rate = remember {
                        mutableStateOf(5)
                    }

                    val review = remember {
                        mutableStateOf("")
                    }

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = "Help us get better",
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = "How satisfied are you with our application? What do you think we can improve?",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // this is the enclosing ColumnScope, passed so the star row can centre itself.
                    // Each star tap writes its number into rate, which recomposes the row with new
                    // tints.
                    HomeReviewRatesCompact(
                        this, rate.value, {
                            rate.value = it
                        })

                    Spacer(modifier = Modifier.height(12.dp))

                    // The height is fixed at 64dp whatever maxLines allows, so adding text does
                    // not grow the dialog.
                    OutlinedTextField(
                        value = review.value,
                        onValueChange = { review.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp),
                        label = {
                            Text(text = "Review")
                        },
                        placeholder = {
                            Text(text = "Write your review here")
                        },
                        maxLines = 4)

                    Spacer(modifier = Modifier.height(24.dp))

                    // Ratings of 3 or less report the review, higher ones go to the store review
                    Button(
                        onClick = {
                            if (rate.value <= 3) {
                                // For example, with 2 stars and the text "slow", this calls
                                // lowRate(2, "slow"). The text may also be left blank.
                                lowRate(rate.value, review.value)
                            } else {
                                // Ratings of 4 and 5 end here, and the typed review is not passed
                                // on.
                                highRate()
                            }
                        }, modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(), enabled = enabled
                    ) {
                        Text("Submit")
                    }

                }
            }
        }
    }
}

/**
 * Draws five star buttons in a centred row. rate decides each star's tint, and change receives the
 * tapped position, from 1 to 5.
 */
@Composable
private fun HomeReviewRatesCompact(
    scope: ColumnScope, rate: Int, change: (Int) -> Unit) {

    // align(CenterHorizontally) exists only on ColumnScope, so the modifier is built inside the
    // scope handed in by the parent column.
    val modifier = scope.run {
        Modifier
            .wrapContentSize()
            .align(Alignment.CenterHorizontally)
    }

    Row(modifier = modifier) {

        // Each star sets rate to its own position, so tapping the star already selected keeps the
        // same value.
        IconButton(onClick = { change(1) },
            modifier = Modifier.align(Alignment.CenterVertically)) {

            // A star turns yellow once rate reaches its position. With rate 3, stars 1 to 3 are
            // yellow and stars 4 and 5 are white.
            Icon(
                imageVector = Icons.Default.Star,
                tint = if (rate >= 1) Color.Yellow else Color.White,
                contentDescription = "1 star")
        }

        IconButton(onClick = { change(2) },
            modifier = Modifier.align(Alignment.CenterVertically)) {

            Icon(
                imageVector = Icons.Default.Star,
                tint = if (rate >= 2) Color.Yellow else Color.White,
                contentDescription = "2 star")
        }

        IconButton(onClick = { change(3) },
            modifier = Modifier.align(Alignment.CenterVertically)) {

            Icon(
                imageVector = Icons.Default.Star,
                tint = if (rate >= 3) Color.Yellow else Color.White,
                contentDescription = "3 star")
        }

        IconButton(onClick = { change(4) },
            modifier = Modifier.align(Alignment.CenterVertically)) {

            Icon(
                imageVector = Icons.Default.Star,
                tint = if (rate >= 4) Color.Yellow else Color.White,
                contentDescription = "4 star")
        }

        IconButton(onClick = { change(5) },
            modifier = Modifier.align(Alignment.CenterVertically)) {

            // rate is only ever the initial 5 or a value from these five buttons, so == 5 gives
            // the same tint as the >= test used by the other stars.
            Icon(
                imageVector = Icons.Default.Star,
                tint = if (rate == 5) Color.Yellow else Color.White,
                contentDescription = "5 star")
        }

    }
}

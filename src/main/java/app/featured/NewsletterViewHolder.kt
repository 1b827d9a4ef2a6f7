/*
 * Holds a newsletter row's ComposeView and its sign-up click action.
 */
package app.featured

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class NewsletterViewHolder(val composeView: ComposeView, val onClick: () -> Unit) : RecyclerView.ViewHolder(composeView)

/*
 * Names RecyclerView's ViewHolder as ItemHolder for the list code.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

typealias ItemHolder = RecyclerView.ViewHolder

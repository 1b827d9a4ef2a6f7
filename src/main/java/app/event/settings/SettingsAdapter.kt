/*
 * Shows the settings screen as a RecyclerView list of SettingsItem rows, diffed by a shared
 * DIFF_CALLBACK. getItemViewType maps each item subtype to a SettingsType ordinal,
 * onCreateViewHolder inflates and checks the matching layout, and onBindViewHolder hands each row
 * its item plus a divider flag. Row holders get SettingsItemClickHandler or SettingsSwitchHandler
 * objects that keep a reference to this adapter, so clicks and switch toggles are read back from
 * currentList and passed to the onItemClick and onSwitchChange lambdas given to the constructor.
 */
package app.event.settings

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.camera.core.impl.utils.executor.g_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationDiffCallback
import bindings.SettingsRowBinding
import bindings.SettingsSwitchBinding
import bindings.TextRowBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.material.switchmaterial.SwitchMaterial
import holders.NotificationSwitchViewHolder
import holders.RemoteSwitchViewHolder
import holders.SettingsRowViewHolder
import holders.SettingsStaticViewHolder
import holders.SettingsViewHolder
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.data.model.SettingsType
import nu.veldezo.event_core.databinding.RootViewBinding
import theme.ThemeColors

class SettingsAdapter(
  val onItemClick: (SettingsButtonAction) -> Unit,
  val onSwitchChange: ((SettingsSwitchAction, Boolean) -> Unit)?,
) :
  ListAdapter<SettingsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // Every holder created by onCreateViewHolder must implement SettingsViewHolder, or this cast
    // throws.
    val holder = viewHolder as SettingsViewHolder
    val currentItem = getItem(position)
    val nextItem = currentList.getOrNull(position + 1)
    // A divider is drawn only when another row follows and that row is not a Header or Space; for
    // [Header, Button, Button, Space] the header and first button get one, while the second button
    // and the space do not.
    val showDivider =
      nextItem != null && nextItem !is SettingsItem.Header && nextItem !is SettingsItem.Space
    holder.bind(
      currentItem,
      showDivider
    )
  }

  override fun getItemViewType(position: Int): Int =
    when (getItem(position)) {
      is SettingsItem.Image -> SettingsType.IMAGE.ordinal
      is SettingsItem.Header -> SettingsType.HEADER.ordinal
      is SettingsItem.RemoteSwitch -> SettingsType.SWITCH_REMOTE.ordinal
      is SettingsItem.Space -> SettingsType.SPACE.ordinal
      is SettingsItem.Button -> SettingsType.BUTTON.ordinal
      is SettingsItem.ValueButton -> SettingsType.VALUE_BUTTON.ordinal
      is SettingsItem.NotificationSwitch -> SettingsType.SWITCH_NOTIFICATION.ordinal
      else -> 0
    }

  override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType == SettingsType.IMAGE.ordinal) {
      // Image rows always report the IMAGE action, so this handler needs no item lookup.
      val clickHandler = SettingsItemClickHandler(this, 0)
      val view = s_2.h(group, 2131558738, group, false)
      // Tracks the id of the view that is looked up, for the error message
      var id = 2131362081
      // Each child is looked up in turn and id is advanced first, so a missing view stops the
      // chain and the exception names that view.
      val image = G1_2.z(2131362081, view) as ImageView?
      if (image != null) {
        id = 2131362712
        val secondImage = G1_2.z(2131362712, view) as ImageView?
        if (secondImage != null) {
          id = 2131362715
          if (G1_2.z(2131362715, view) as CardView? != null) {
            id = 2131362757
            val text = G1_2.z(2131362757, view) as TextView?
            if (text != null) {
              id = 2131363081
              if (G1_2.z(2131363081, view) as DonutProgress? != null) {
                val layout = view as ConstraintLayout
                val binding = SettingsRowBinding(layout as ViewGroup, image as View, secondImage as View, text as View, 14)
                return SettingsRowViewHolder(binding, clickHandler, 0.toByte())
              }
            }
          }
        }
      }
      // Reached only when one of the five lookups returned null.
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    if (viewType == SettingsType.HEADER.ordinal) {
      // Header and space layouts only need a non-null root; the header root itself is the
      // TextView.
      val view = s_2.h(group, 2131558737, group, false) ?: throw NullPointerException("rootView")
      val textView = view as TextView
      val binding = TextRowBinding(textView, textView, 3)
      return SettingsRowViewHolder(binding)
    }
    if (viewType == SettingsType.SPACE.ordinal) {
      val view = s_2.h(group, 2131558739, group, false) ?: throw NullPointerException("rootView")
      val binding = RootViewBinding(2, view)
      return SettingsStaticViewHolder(binding, 0)
    }
    val buttonType = SettingsType.BUTTON.ordinal
    // Initialised to the title id before the button check: the BUTTON and VALUE_BUTTON branches
    // set id only for other missing views, so a missing title leaves this value for the error
    // message.
    var id = 2131363562
    if (viewType == buttonType) {
      val clickHandler = SettingsItemClickHandler(this, 1)
      val view = s_2.h(group, 2131558735, group, false)
      if (G1_2.z(2131362056, view) as ImageView? != null) {
        val layout = view as RelativeLayout
        val divider = G1_2.z(2131362383, view)
        if (divider != null) {
          val icon = G1_2.z(2131362696, view) as ImageView?
          if (icon != null) {
            val title = G1_2.z(2131363562, view) as TextView?
            if (title != null) {
              val binding = SettingsRowBinding(layout, divider, icon, title, 13)
              return SettingsRowViewHolder(binding, clickHandler)
            }
          } else {
            id = 2131362696
          }
        } else {
          id = 2131362383
        }
      } else {
        id = 2131362056
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    if (viewType == SettingsType.VALUE_BUTTON.ordinal) {
      val clickHandler = SettingsItemClickHandler(this, 2)
      val view = s_2.h(group, 2131558743, group, false)
      if (G1_2.z(2131362056, view) as ImageView? != null) {
        val layout = view as RelativeLayout
        val divider = G1_2.z(2131362383, view)
        if (divider != null) {
          val title = G1_2.z(2131363562, view) as TextView?
          if (title != null) {
            // The value TextView is the one child whose id is set right before its lookup.
            id = 2131363632
            val value = G1_2.z(2131363632, view) as TextView?
            if (value != null) {
              val binding = SettingsRowBinding(layout, divider, title, value, 15)
              return SettingsRowViewHolder(binding, clickHandler, '\u0000')
            }
          }
        } else {
          id = 2131362383
        }
      } else {
        id = 2131362056
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    // Local switches are tinted here, once per holder, from the theme's primary color.
    if (viewType == SettingsType.SWITCH_LOCAL.ordinal) {
      val trackColors = IntArray(2)
      val thumbColors = IntArray(2)
      val binding = SettingsSwitchBinding.bind(LayoutInflater.from(group.context).inflate(2131558740, group, false))
      val holder = SettingsStaticViewHolder(binding, 1)
      (binding.icon as ImageView).imageTintList = ThemeColors.primaryColorStateList()
      thumbColors[0] = ThemeColors.primaryColor()
      // ColorStateList takes the first state set that matches, so checked rows use index 0 and all
      // others index 1.
      val thumbStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
      val container: View = binding.container as RelativeLayout
      thumbColors[1] = g_2.p(nu.veldezo.event_core.R.attr.colorSwitchThumbNormal, container)
      val switchView: SwitchCompat = binding.switchView as SwitchMaterial
      switchView.thumbTintList = ColorStateList(thumbStates, thumbColors)
      val primaryColor = ThemeColors.primaryColor()
      val trackStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
      // Alpha 130 of 255 makes the checked track about half opaque; a primary of 0xFF2196F3
      // becomes 0x822196F3.
      trackColors[0] = ColorUtils.setAlphaComponent(primaryColor, 130)
      // The unchecked track uses a fixed color resource instead of a theme attribute.
      trackColors[1] = container.context.getColor(2131099775)
      switchView.trackTintList = ColorStateList(trackStates, trackColors)
      return holder
    }
    if (viewType == SettingsType.SWITCH_NOTIFICATION.ordinal) {
      // Notification switches use handler kind 0; the fall-through below uses kind 1 for remote
      // switches.
      val switchHandler = SettingsSwitchHandler(this, 0)
      val binding = SettingsSwitchBinding.bind(LayoutInflater.from(group.context).inflate(2131558740, group, false))
      return NotificationSwitchViewHolder(binding, switchHandler)
    }
    // Any view type not matched above, including SWITCH_REMOTE, ends here.
    val switchHandler = SettingsSwitchHandler(this, 1)
    val binding = SettingsSwitchBinding.bind(LayoutInflater.from(group.context).inflate(2131558740, group, false))
    return RemoteSwitchViewHolder(binding, switchHandler)
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    val DIFF_CALLBACK = NotificationDiffCallback(1) as androidx.recyclerview.widget.DiffUtil.ItemCallback<SettingsItem>
  }
}

/*
 * Robolectric tests drive three chat and settings UI pieces on their own, outside any screen: a
 * carousel view holder bound to one message, a MultiTypeAdapter filled with the units view model's
 * options inside a real RecyclerView, and an image click listener bound to a ChatFragment hosted
 * in a bare activity. Each test builds its own views, then measures and lays them out by hand so
 * that children exist before they are read. Results are read from the tracker, from the option
 * handed to the callback, or from the activity that was started.
 */
package nu.veldezo.event_core.features

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.click.ChatCarouselViewHolder
import app.click.MessageViewFactory
import app.click.MultiTypeAdapter
import app.prefs.PreferenceStore
import chatadapter.ChatAdapterType
import chatcontent.CarouselContent
import chatcontent.ChatMessageContent
import chatcontent.MessageType
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scroll.ScrollPositions
import tracking.ChatTracker
import units.UnitOption

@RunWith(RobolectricTestRunner::class)
class MultiTypeAdapterTest {
    /**
     * The Robolectric application context, used by every view these tests create.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** A carousel message shows its cards in the carousel's own list, at the kept position, and reports its impression. */
    @Test fun theChatCarouselShowsItsCards() {
        val parent = FrameLayout(context)
        val tracker = ChatTracker()
        // Kept position 2 under the entity key "survey" is where the holder should scroll its
        // inner list, so the third card should be the visible one.
        val positions = ScrollPositions().apply { positions["survey"] = 2 }
        val holder = ChatCarouselViewHolder(LayoutInflater.from(context), parent, MessageViewFactory(), tracker, ChatAdapterType.CHAT, positions)
        val cards = listOf("First", "Second", "Third").map { CarouselContent(it, MessageType.TEXT, null) }
        holder.bind(0, ChatMessageContent(ChatMessageContent.Entity("survey"), cards), true, true)
        val recycler = holder.itemView.findViewById<RecyclerView>(R.id.carousel_recycler)
        // An exact width of 3000 with an unspecified height, followed by an explicit layout, is
        // needed because Robolectric runs no layout pass by itself. Without it the inner list has
        // no children to read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), 0); recycler.layout(0, 0, 3000, 200)
        // Each card fills the carousel: the kept position shows the third.
        assertEquals(3, holder.messageAdapter.itemCount)
        // Only one child is laid out, so each card spans the carousel and the visible card is the
        // one at kept index 2.
        assertEquals(listOf("Third"), (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() })
        assertEquals(true, holder.showSender)
        // The impression is recorded as one triple of the first card's text, 1 and the card count
        // 3.
        assertEquals(listOf(Triple("First", 1, 3)), tracker.impressions)
    }

    /** The units mode checks the stored unit of each kind (temperature included) and hands a tapped option on. */
    @Test fun theUnitsModeChecksTheStoredUnit() {
        // This is written before the adapter binds, so the temperature row reads FAHRENHEIT as its
        // stored unit.
        PreferenceStore.defaultPreferences.edit().putString("unit_temperature", "FAHRENHEIT").apply()
        var tapped: UnitOption? = null
        val adapter = MultiTypeAdapter({ option: UnitOption -> tapped = option }, 0.toByte())
        // Rows come straight from the view model's current units, and index 2 is read below as the
        // temperature row.
        adapter.dataList.addAll(SettingsUnitsViewModel().units.value!!)
        val recycler = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Specs of 0 mean unspecified; a layout height of 3000 leaves room for every row to be
        // created.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 3000)
        val options = (recycler.getChildAt(2).findViewById<LinearLayout>(R.id.options_container))
        val checked = (0 until options.childCount).map { options.getChildAt(it).findViewById<View>(R.id.check_icon).visibility == View.VISIBLE }
        // The second option is checked because FAHRENHEIT is stored, which leaves the unchecked
        // first option as CELSIUS.
        assertEquals(listOf(false, true), checked)
        // A click on an unchecked option must still reach the lambda with that option.
        options.getChildAt(0).performClick()
        assertEquals(UnitTemperature.CELSIUS, tapped!!.unit)
    }

    /** A tap on a message's second image opens that image from the chat screen. */
    @Test fun anImageTapOpensItsImage() {
        // A plain FragmentActivity hosts the fragment, so requireView and activity starts work.
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val chat = app.click.ChatFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        val images = listOf("https://img.example/1.jpg", "https://img.example/2.jpg").map { CarouselContent(null, MessageType.IMAGE, it) }
        // Index 1 selects the second of the two images; the listener is called directly with the
        // fragment's root view.
        app.click.ImageClickListener(chat, chatcontent.MessageContent("Photos", MessageType.IMAGE, null, images), 1).onClick(chat.requireView())
        // Robolectric records the started intent instead of launching it, so its data string shows
        // which image was opened.
        assertEquals("https://img.example/2.jpg", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
    }
}

package com.sdk.components

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.s.kw.Palette
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemListViewTest {
    private val list = ItemListView(Palette.context())
    private val fee = ItemListView.Item(text = "Club fee", subtitle = "Paid by tap", subtitleLocation = ItemListView.SubtitleLocation.ABOVE,
        endInfo = ItemListView.EndContent.Text("£5.00"))
    private val reminders = ItemListView.Item(text = "Reminders", endInfo = ItemListView.EndContent.Switch(true))

    private fun rows(): RecyclerView {
        list.setItems(listOf(fee, reminders))
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list.findViewById(R.id.recycler)
    }

    @Test
    fun bindsEachRowsTextsInTheThemeAndEndContent() {
        list.bind(Palette.colors)
        val recycler = rows()
        val first = recycler.getChildAt(0)

        val title = first.findViewById<TextView>(R.id.title)
        val subtitle = first.findViewById<TextView>(R.id.subtitle)
        assertEquals("Club fee", title.text.toString())
        assertEquals(0xFF000018.toInt(), title.currentTextColor)
        assertEquals("Paid by tap", subtitle.text.toString())
        // Above: the subtitle comes first in the text column.
        assertEquals(0, (subtitle.parent as ViewGroup).indexOfChild(subtitle))
        assertEquals("£5.00", first.findViewById<TextView>(R.id.endText).text.toString())

        val second = recycler.getChildAt(1)
        assertEquals(View.GONE, second.findViewById<View>(R.id.subtitle).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.toggle).visibility)
    }

    @Test
    fun aTapOnARowReachesTheListenerButARowWithASwitchTakesNone() {
        val clicked = mutableListOf<Pair<ItemListView.Item, Int>>()
        list.setItemClickListener { item, position -> clicked += item to position }
        val recycler = rows()

        recycler.getChildAt(0).performClick()
        assertFalse(recycler.getChildAt(1).isClickable)

        assertEquals(listOf(fee to 0), clicked)
    }

    @Test
    fun aRecycledRowDropsTheBackgroundOfTheItemItShowedBefore() {
        val adapter = ItemListView.ItemAdapter(false, 0)
        adapter.theme = Palette.colors
        adapter.items = listOf(fee.copy(backgroundColorOverride = ColorToken.Critical), reminders)
        val holder = adapter.onCreateViewHolder(FrameLayout(Palette.context()), 0)

        adapter.onBindViewHolder(holder, 0)
        assertEquals(0xFF000007.toInt(), (holder.itemView.background as ColorDrawable).color)
        adapter.onBindViewHolder(holder, 1)
        assertNull(holder.itemView.background)
    }
}

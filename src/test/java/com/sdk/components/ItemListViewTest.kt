package com.sdk.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.s.kw.ThemeColors
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemListViewTest {
    private val context = android.view.ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_Material3_Light,
    )
    private val list = ItemListView(context)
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
        list.bind(ThemeColors("#FF000001", "#FF000002", "#FF000003", "#FF000004", "#FF000005", "#FF000006", "#FF000007",
            "#FFFFFFF1", "#FF000012", "#FF000013", "#FF000014", "#FF000015", "#FF000016", "#FF000017", "#FF000018",
            "#FF000019", "#FF000020"))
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
}

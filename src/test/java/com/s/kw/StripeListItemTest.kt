package com.s.kw

import android.view.View
import android.widget.TextView
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StripeListItemTest {
    private val item = StripeListItem(Palette.context())

    private fun text(id: Int) = item.findViewById<TextView>(id)

    @Test
    fun bindsTitleAndSubtitleBelowInTheThemeColors() {
        item.applyTheme(Palette.colors)
        item.setItem(
            ListItemModel.Item(
                ListItemModel.TextInfo("Club fee", "Paid by tap"),
                endItem = ListItemModel.EndItem.Text("£5.00"),
            )
        )

        assertEquals(View.VISIBLE, item.visibility)
        assertEquals("Club fee", text(R.id.title).text.toString())
        assertEquals(0xFF000018.toInt(), text(R.id.title).currentTextColor)
        assertEquals("Paid by tap", text(R.id.subtitleBelow).text.toString())
        assertEquals(View.GONE, text(R.id.subtitleAbove).visibility)
        assertEquals("£5.00", text(R.id.endText).text.toString())
    }

    @Test
    fun anEmptySubtitleAboveIsHiddenAndNoItemHidesTheRow() {
        item.setItem(
            ListItemModel.Item(
                ListItemModel.TextInfo("Club fee", "", ListItemModel.SubtitlePosition.ABOVE),
                endItem = ListItemModel.EndItem.Toggle(true),
            )
        )
        assertEquals(View.GONE, text(R.id.subtitleAbove).visibility)
        assertEquals(View.GONE, text(R.id.subtitleBelow).visibility)
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.endSwitch).visibility)

        item.setItem(null)
        assertEquals(View.GONE, item.visibility)
    }
}

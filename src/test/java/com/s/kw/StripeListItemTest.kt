package com.s.kw

import android.graphics.drawable.ColorDrawable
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

    @Test
    fun iconsReplaceAToggleAndTheRowTakesItsOwnBackground() {
        item.applyTheme(Palette.colors)
        item.setItem(ListItemModel.Item(ListItemModel.TextInfo("Club fee"), endItem = ListItemModel.EndItem.Toggle(true)))
        item.setItem(
            ListItemModel.Item(
                ListItemModel.TextInfo("Club fee"),
                endItem = ListItemModel.EndItem.Icons(),
                backgroundColor = StripeThemeColor.Critical,
            )
        )
        assertEquals(View.GONE, item.findViewById<View>(R.id.endSwitch).visibility)
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.endIcons).visibility)
        assertEquals(0xFF000007.toInt(), (item.getChildAt(0).background as ColorDrawable).color)
    }
}

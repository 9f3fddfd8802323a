package com.sybelix.date

/** A BCD date YYMM[DD] read from the card (the date type under this package's name). */
typealias EmvDate = com.galvevik.data.ExpirationDate

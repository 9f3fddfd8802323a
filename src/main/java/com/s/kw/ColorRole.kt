package com.s.kw

/** The roles of a [ThemeColors] palette. Theme colour attributes (values/stripe_attrs.xml) number them in this order. */
enum class ColorRole {
    Accent,
    Primary,
    Secondary,
    Disabled,
    Success,
    Warning,
    Critical,
    Base1,
    Base2,
    Base3,
    Base4,
    Base5,
    Base6,
    Base7,
    Base8,
    Base9,
    SecondaryButtonBackground,
    LightestBase,
    DarkestBase,
}

/*
 * Groups one TextTheme per styled tag kind, each defaulting to a TextTheme that applies nothing,
 * plus two spacing integers that callers must supply because they have no default.
 */
package no.dn.htmlprocessor

class HtmlTextTheme(
    var heading1: TextTheme = TextTheme(),
    var heading2: TextTheme = TextTheme(),
    var heading3: TextTheme = TextTheme(),
    var heading4: TextTheme = TextTheme(),
    var heading5: TextTheme = TextTheme(),
    var heading6: TextTheme = TextTheme(),
    var paragraph: TextTheme = TextTheme(),
    var anchor: TextTheme = TextTheme(),
    var listItem: TextTheme = TextTheme(),
    var bold: TextTheme = TextTheme(),
    var strong: TextTheme = TextTheme(),
    var italic: TextTheme = TextTheme(),
    var htmlLineGap: Int,
    var marginTabStopHtmlListItem: Int,
)

package no.dn.dn2020.util.ui.favorite

private const val VIEW_TYPE_UNKNOWN = 0
private const val VIEW_TYPE_HEADER = 1
private const val VIEW_TYPE_LABEL = 2
private const val VIEW_TYPE_MESSAGE = 3
private const val VIEW_TYPE_SUBSCRIPTION_COMPONENT = 4
private const val VIEW_TYPE_READ_MORE = 5
private const val VIEW_TYPE_NOTIFICATION_SETTINGS = 6
private const val VIEW_TYPE_SPACING = 7

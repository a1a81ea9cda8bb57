package no.dn.dn2020.ui.feed

import no.dn.dn2020.util.ui.viewmodel.SingleLiveEvent

val showFavoriteSettingsLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

val refreshFeedLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

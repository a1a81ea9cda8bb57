/*
 * An RxJava Function that maps a wine response together with a stored repository and String. It
 * builds either a filter list from a WineSearchDao or a wine list from a WineListDao. The
 * constructor used fixes kind, so each instance handles only one response type.
 */
package app.rest.mapping;

import io.reactivex.functions.Function;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.data.rest.dao.WineListDao;
import no.dn.dn2020.data.rest.dao.WineSearchDao;
import no.dn.dn2020.ui.wine.WineSearchFilterListView;

public final class WineSearchMapper implements Function {
    public final int kind;
    public final DnRestRepository repository;
    public final String value;
    public final Object extra;

    /**
     * Sets kind 1. extra holds a second String that is cast back for mapWineList, and the upstream
     * item must be a WineListDao.
     */
    public WineSearchMapper(DnRestRepository repository, String value, String extra) {
        this.kind = 1;
        this.repository = repository;
        this.value = value;
        this.extra = extra;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DnRestRepository.mapWineSearchFilters((WineSearchFilterListView) this.extra, this.repository, this.value, (WineSearchDao) obj);
            default:
                return DnRestRepository.mapWineList(this.repository, this.value, (String) this.extra, (WineListDao) obj);
        }
    }

    /**
     * Sets kind 0. extra holds the WineSearchFilterListView, and the upstream item must be a
     * WineSearchDao.
     */
    public WineSearchMapper(WineSearchFilterListView extra, DnRestRepository repository, String value) {
        this.kind = 0;
        this.extra = extra;
        this.repository = repository;
        this.value = value;
    }
}

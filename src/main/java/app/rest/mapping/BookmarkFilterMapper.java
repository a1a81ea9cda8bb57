/*
 * An RxJava Function that turns a NewsFeedDao into either a filtered feed or a bookmark feed from
 * the repository. The constructor fixes kind: the BookmarkPreferences constructor sets 1 and the
 * SelectedFilterItemList constructor sets 0. apply switches on kind and passes both ints through
 * unchanged.
 */
package app.rest.mapping;

import io.reactivex.functions.Function;

import no.dn.dn2020.data.component.SelectedFilterItemList;
import no.dn.dn2020.data.preference.BookmarkPreferences;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.data.rest.dao.NewsFeedDao;

public final class BookmarkFilterMapper implements Function {
    public final int kind;
    public final int first;
    public final int second;
    public final Object extra;

    /**
     * Sets kind 1, so apply takes the default branch and casts extra back to BookmarkPreferences.
     */
    public BookmarkFilterMapper(int first, int second, BookmarkPreferences preferences) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.extra = preferences;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DnRestRepository.mapFilteredFeed((SelectedFilterItemList) this.extra, this.first, this.second, (NewsFeedDao) obj);
            default:
                return DnRestRepository.mapBookmarkFeed(this.first, this.second, (BookmarkPreferences) this.extra, (NewsFeedDao) obj);
        }
    }

    /**
     * Sets kind 0. The two ints keep their order, so first and second reach mapFilteredFeed in the
     * same positions they were given here.
     */
    public BookmarkFilterMapper(SelectedFilterItemList filters, int first, int second) {
        this.kind = 0;
        this.extra = filters;
        this.first = first;
        this.second = second;
    }
}

/*
 * An RxJava Function that maps a NewsFeedDao through one of three repository paged-feed methods
 * chosen by kind. Every branch receives the same two stored ints.
 */
package app.rest.mapping;

import io.reactivex.functions.Function;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.data.rest.dao.NewsFeedDao;

public final class NewsFeedIntMapper implements Function {
    public final int kind;
    public final int first;
    public final int second;

    /**
     * Kind 0 selects mapPagedFeed and kind 1 selects mapPagedFeedItems. Any other value, such as 2
     * or -1, selects mapPagedFeedResult.
     */
    public NewsFeedIntMapper(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DnRestRepository.mapPagedFeed(this.first, this.second, (NewsFeedDao) obj);
            case 1:
                return DnRestRepository.mapPagedFeedItems(this.first, this.second, (NewsFeedDao) obj);
            default:
                return DnRestRepository.mapPagedFeedResult(this.first, this.second, (NewsFeedDao) obj);
        }
    }
}

/*
 * An RxJava Function that maps a NewsFeedDao, together with a stored SwipeSection and boolean,
 * through one of seven repository section-feed methods. kind is fixed at construction and picks
 * the method. section and flag are passed to every branch in the same order.
 */
package app.rest.mapping;

import io.reactivex.functions.Function;

import no.dn.dn2020.data.component.SwipeSection;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.data.rest.dao.NewsFeedDao;

public final class NewsFeedMapper implements Function {
    public final int kind;
    public final SwipeSection section;
    public final boolean flag;

    /**
     * The parameter order is (flag, kind, section). Only kind is an int, so it must be set
     * deliberately to pick the intended method; the compiler cannot catch a wrong value.
     */
    public NewsFeedMapper(boolean flag, int kind, SwipeSection section) {
        this.kind = kind;
        this.section = section;
        this.flag = flag;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DnRestRepository.mapSectionFeed(this.section, this.flag, (NewsFeedDao) obj);
            case 1:
                return DnRestRepository.mapSectionFeedPage(this.section, this.flag, (NewsFeedDao) obj);
            case 2:
                return DnRestRepository.mapSectionFeedItems(this.section, this.flag, (NewsFeedDao) obj);
            case 3:
                return DnRestRepository.mapSectionFeedResult(this.section, this.flag, (NewsFeedDao) obj);
            case 4:
                return DnRestRepository.mapSectionFeedContent(this.section, this.flag, (NewsFeedDao) obj);
            case 5:
                return DnRestRepository.mapSectionFeedList(this.section, this.flag, (NewsFeedDao) obj);
            // Any kind outside 0 to 5, including negatives, reaches mapSectionFeedEntries, so
            // out-of-range values are not rejected.
            default:
                return DnRestRepository.mapSectionFeedEntries(this.section, this.flag, (NewsFeedDao) obj);
        }
    }
}

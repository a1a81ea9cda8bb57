/*
 * An RxJava Function that holds only a kind selector. It maps one upstream response through one of
 * twenty-six static DnRestRepository methods, without a repository instance or any other state.
 * Each case casts its input to the type its method takes, so kind and the upstream type must agree
 * or apply throws ClassCastException. Kinds 0, 4, 6, 10, 11, 14, 20 and 24 all accept a raw List,
 * so only the number decides which list mapping runs on the same input.
 */
package app.rest.mapping;

import io.reactivex.functions.Function;

import java.util.List;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.data.rest.dao.AboutDnSectionsDao;
import no.dn.dn2020.data.rest.dao.BookmarkIdsDao;
import no.dn.dn2020.data.rest.dao.EditionStyleLookupDao;
import no.dn.dn2020.data.rest.dao.FavouriteListDao;
import no.dn.dn2020.data.rest.dao.FavouriteSubscriptionListDao;
import no.dn.dn2020.data.rest.dao.FreeArticleAccessInfoDao;
import no.dn.dn2020.data.rest.dao.GiftArticleShareStatusDao;
import no.dn.dn2020.data.rest.dao.GiftArticleShareTokenDao;
import no.dn.dn2020.data.rest.dao.MenuListDao;
import no.dn.dn2020.data.rest.dao.NewsFeedDao;
import no.dn.dn2020.data.rest.dao.SearchFavoriteDao;
import no.dn.dn2020.data.rest.dao.SsoConfigRespDao;
import no.dn.dn2020.data.rest.dao.WidgetDao;
import no.dn.dn2020.data.rest.dao.WineDao;
import no.dn.dn2020.data.rest.dao.WineFeedbackRespDao;
import no.dn.dn2020.data.rest.dao.WineSuggestionSearchDao;

public final class RestResponseMapper implements Function {
    public final int kind;

    /**
     * Any int is accepted. Values below 0 or above 24 are not rejected; they run the gift-article
     * share status mapping.
     */
    public RestResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            // The List cast does not check element types, so a list with the wrong element type is
            // not caught at this line.
            case 0:
                return DnRestRepository.mapItemList((List) obj);
            case 1:
                return DnRestRepository.mapSearchFavorite((SearchFavoriteDao) obj);
            case 2:
                return DnRestRepository.mapGiftArticleShareToken((GiftArticleShareTokenDao) obj);
            case 3:
                return DnRestRepository.mapFavouriteSubscriptionList((FavouriteSubscriptionListDao) obj);
            case 4:
                return DnRestRepository.mapEntryList((List) obj);
            case 5:
                return DnRestRepository.mapFavouriteList((FavouriteListDao) obj);
            case 6:
                return DnRestRepository.mapResultList((List) obj);
            case 7:
                return DnRestRepository.mapEditionStyleLookup((EditionStyleLookupDao) obj);
            case 8:
                return DnRestRepository.mapBookmarkIds((BookmarkIdsDao) obj);
            case 9:
                return DnRestRepository.mapMenuList((MenuListDao) obj);
            case 10:
                return DnRestRepository.mapRecordList((List) obj);
            case 11:
                return DnRestRepository.mapElementList((List) obj);
            case 12:
                return DnRestRepository.mapWine((WineDao) obj);
            // Kinds 13 and 17 both take a WineFeedbackRespDao but call different methods,
            // mapWineFeedbackResp and parseWineFeedbackResp.
            case 13:
                return DnRestRepository.mapWineFeedbackResp((WineFeedbackRespDao) obj);
            case 14:
                return DnRestRepository.mapValueList((List) obj);
            case 15:
                return DnRestRepository.mapAboutSections((AboutDnSectionsDao) obj);
            case 16:
                return DnRestRepository.mapWidget((WidgetDao) obj);
            case 17:
                return DnRestRepository.parseWineFeedbackResp((WineFeedbackRespDao) obj);
            case 18:
                return DnRestRepository.mapSsoConfigResp((SsoConfigRespDao) obj);
            case 19:
                return DnRestRepository.mapWineSuggestionSearch((WineSuggestionSearchDao) obj);
            case 20:
                return DnRestRepository.mapDataList((List) obj);
            // Kinds 21 and 23 likewise share NewsFeedDao input but call mapNewsFeed and
            // mapNewsFeedResult respectively.
            case 21:
                return DnRestRepository.mapNewsFeed((NewsFeedDao) obj);
            case 22:
                return DnRestRepository.mapFreeArticleAccessInfo((FreeArticleAccessInfoDao) obj);
            case 23:
                return DnRestRepository.mapNewsFeedResult((NewsFeedDao) obj);
            case 24:
                return DnRestRepository.mapResponseList((List) obj);
            // The default covers kind 25 and every other value not listed above.
            default:
                return DnRestRepository.mapGiftArticleShareStatus((GiftArticleShareStatusDao) obj);
        }
    }
}

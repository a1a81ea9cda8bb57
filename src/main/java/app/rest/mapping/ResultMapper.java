/*
 * An RxJava Function that pairs one stored object with the upstream item and passes both to a
 * method chosen by kind. Kinds 0 to 4 call DnRestRepository mappings that take the stored object
 * alongside a DAO. Kind 5 calls a view-model search that needs the item as a String. Any other
 * kind passes the item through together with a View.
 */
package app.rest.mapping;

import android.view.View;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import no.dn.dn2020.data.component.EditionStyle;
import no.dn.dn2020.data.component.SelectedWineFilterItemList;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.data.rest.dao.ArticleLookupDao;
import no.dn.dn2020.data.rest.dao.NewsFeedDao;
import no.dn.dn2020.data.rest.dao.SearchConfigDao;
import no.dn.dn2020.data.rest.dao.UserInfoDao;
import no.dn.dn2020.data.rest.dao.WineSearchDao;
import no.dn.dn2020.domain.login.AuthCredential;
import no.dn.dn2020.ui.favorite.FavoriteSettingsViewModel;
import no.dn.dn2020.util.ExtensionsKt;

public final class ResultMapper implements Function {
    public final int kind;
    public final Object target;

    /**
     * The type that target must have depends on kind. For example, kind 2 needs an ArrayList and
     * kind 4 needs a String.
     */
    public ResultMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DnRestRepository.mapSearchConfig((SelectedWineFilterItemList) this.target, (SearchConfigDao) obj);
            case 1:
                return DnRestRepository.mapEditionNewsFeed((EditionStyle) this.target, (NewsFeedDao) obj);
            case 2:
                return DnRestRepository.mapWineSearch((ArrayList) this.target, (WineSearchDao) obj);
            case 3:
                return DnRestRepository.mapUserInfo((AuthCredential) this.target, (UserInfoDao) obj);
            case 4:
                return DnRestRepository.mapArticleLookup((String) this.target, (ArticleLookupDao) obj);
            case 5:
                // In this branch the upstream item must be a String rather than a DAO, and target
                // must be the FavoriteSettingsViewModel.
                return FavoriteSettingsViewModel.searchFavoriteSingle((FavoriteSettingsViewModel) this.target, (String) obj);
            default:
                // obj is passed without a cast, so this branch accepts any upstream type.
                return ExtensionsKt.passThroughView((View) this.target, obj);
        }
    }
}

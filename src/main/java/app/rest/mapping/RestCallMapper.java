/*
 * An RxJava Function that combines a stored value and a DnRestRepository with the upstream item.
 * It calls one of three repository methods chosen by kind. apply declares IOException, so inside
 * an Rx chain such a failure reaches subscribers as an error signal.
 */
package app.rest.mapping;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.data.rest.dao.NewsletterSubscriptionDao;
import no.dn.dn2020.data.rest.dao.UserInfoDao;
import no.dn.dn2020.domain.login.AuthCredential;

public final class RestCallMapper implements Function {
    public final int kind;
    public final Object value;
    public final DnRestRepository repository;

    public RestCallMapper(Object value, DnRestRepository repository, int kind) {
        this.kind = kind;
        this.value = value;
        this.repository = repository;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws IOException {
        // Case 1 expects value to be an ArrayList and the default case expects an AuthCredential.
        // The two-argument constructor always produces kind 0, so these cases need the
        // three-argument constructor.
        switch (this.kind) {
            case 0:
                return DnRestRepository.mapListForKey(this.repository, (String) this.value, (List) obj);
            case 1:
                return DnRestRepository.mapNewsletterSubscription((ArrayList) this.value, this.repository, (NewsletterSubscriptionDao) obj);
            default:
                return DnRestRepository.updateUserInfo((AuthCredential) this.value, this.repository, (UserInfoDao) obj);
        }
    }

    /**
     * Fixes kind 0, so value must be the String key that is passed to mapListForKey. The
     * repository comes before the value here, the reverse of the general constructor.
     */
    public RestCallMapper(DnRestRepository repository, String value) {
        this.kind = 0;
        this.repository = repository;
        this.value = value;
    }
}

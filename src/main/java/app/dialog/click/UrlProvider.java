/*
 * Builds agreement, privacy and info page URLs by appending the query from a lazily resolved
 * ChannelInfo to a base URL. The base comes from PrivacyDialog's static fields or from the Koin
 * properties thirdInfoUrl and userInfoUrl. Koin access goes through getKoin, which returns the
 * global instance for every variant.
 */
package app.dialog.click;

import android.content.Context;
import android.net.Uri;

import channel.ChannelInfo;

import utils.KoinGlobal;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import provider.KoinInstanceProvider;

public final class UrlProvider implements KoinComponent {

    public UrlProvider(int variant) {
        this.variant = variant;
    }

    public static final String normalizeUrl(UrlProvider urlProvider, String url) {
        urlProvider.getClass();
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInstanceProvider(urlProvider, 18));
        // Round-trips the string through Uri parsing and its builder before returning it.
        String normalized = Uri.parse(url).buildUpon().toString();
        Intrinsics.checkNotNull(normalized);
        return normalized;
    }

    public static String getAgreementUrl() {
        return PrivacyDialog.serviceUrl + ((ChannelInfo) PrivacyDialog.koinLazy.getValue()).toQuery();
    }

    /**
     * The context is only null-checked; the result equals getAgreementUrl.
     */
    public static String getAgreementUrlFor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getAgreementUrl();
    }

    public static String getPrivacyUrl() {
        return PrivacyDialog.policyUrl + ((ChannelInfo) PrivacyDialog.koinLazy.getValue()).toQuery();
    }

    public static String getServiceUrl(Context context) {
        return getAgreementUrlFor(context);
    }

    public static String getPrivacyUrlFor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrivacyUrl();
    }

    public final String getThirdInfoUrl() {
        return ((String) getKoin().getProperty("thirdInfoUrl")).concat(((ChannelInfo) PrivacyDialog.koinLazy.getValue()).toQuery());
    }

    public final String getUserInfoUrl() {
        return ((String) getKoin().getProperty("userInfoUrl")).concat(((ChannelInfo) PrivacyDialog.koinLazy.getValue()).toQuery());
    }

    @Override
    public final Koin getKoin() {
        switch (variant) {
            case 0:
                return KoinGlobal.getKoin();
            default:
                return KoinGlobal.getKoin();
        }
    }

    /**
     * flags is ignored. Variant 1 stays 1 and every other value becomes 0, so (5, 0) yields
     * variant 0.
     */
    public UrlProvider(int variant, int flags) {
        this(variant != 1 ? 0 : 1);
    }

    public int variant;
}

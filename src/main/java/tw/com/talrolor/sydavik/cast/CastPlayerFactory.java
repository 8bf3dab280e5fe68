/*
 * Builds an AdsLoader for a given AdsHost by passing the stored provider and the host to a static
 * method of one player manager. Kinds 0, 1 and 2 return directly from their case. Default only
 * breaks out of the switch, so the call after it handles every other kind.
 */
package tw.com.talrolor.sydavik.cast;

import adshost.AdsHost;

import adsprovider.AdsLoaderProvider;

import adsloader.AdsLoader;

/** Creates ad loaders through the player managers, chosen by kind. */
public final class CastPlayerFactory {

    public final int kind;
    public final AdsLoaderProvider provider;

    public CastPlayerFactory(AdsLoaderProvider adsLoaderProvider, int n) {
        this.kind = n;
        this.provider = adsLoaderProvider;
    }

    public final AdsLoader create(AdsHost adsHost) {
        switch (this.kind) {
            default: {
                break;
            }
            case 2: {
                AdsLoaderProvider adsLoaderProvider = this.provider;
                return DramaPlayerManager.getPlaylistAdsLoader(adsLoaderProvider, adsHost);
            }
            case 1: {
                AdsLoaderProvider adsLoaderProvider = this.provider;
                return DramaPlayerManager.getAdsLoader(adsLoaderProvider, adsHost);
            }
            case 0: {
                AdsLoaderProvider adsLoaderProvider = this.provider;
                return DailyFilmPlayerManager.getAdsLoader(adsLoaderProvider, adsHost);
            }
        }
        // Reached for any kind except 0, 1 or 2, for example 3 or -1, which uses
        // PlayerManager.wrapAdsLoader with the same provider and host.
        AdsLoaderProvider adsLoaderProvider = this.provider;
        return PlayerManager.wrapAdsLoader(adsLoaderProvider, adsHost);
    }
}

// Stand-in for the AdMob SDK's ad load callback (ad service).
package adcallbacks;

import aderrors.LoadError;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdLoadFailed(LoadError error);
}

// Stand-in for the AppLovin SDK's loaded ad (ad service): a blank ad.
package com.applovin.mediation;

public interface MaxAd {
}

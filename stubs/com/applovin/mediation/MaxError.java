// Stand-in for the AppLovin SDK's ad error (ad service).
package com.applovin.mediation;

public interface MaxError {
}

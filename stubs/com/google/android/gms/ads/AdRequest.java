// Stand-in for the ad SDK, which no registry serves: a request carries nothing, as this app
// builds it with no options.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

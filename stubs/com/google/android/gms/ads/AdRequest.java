// Stand-in for the Google Mobile Ads SDK's ad request, which no registry reached here serves.
// A request carries nothing, since no ad network answers it.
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

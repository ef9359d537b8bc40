// Stand-in for the Kuaishou ad SDK (not served): one loaded native (self-rendered) ad.
package com.kwad.sdk.api;

public class KsNativeAd {
}

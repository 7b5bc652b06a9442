// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. An adapter-status listener handed to the settings manager.
package com.google.android.gms.internal.ads;

public class zzbnv {
}

// Stand-in for Google Mobile Ads' AdMob adapter: its class only names the extras meant for AdMob.
package com.google.ads.mediation.admob

class AdMobAdapter

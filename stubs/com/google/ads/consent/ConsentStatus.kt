// Stand-in for Google's consent SDK: the user's consent to personalized ads.
package com.google.ads.consent

enum class ConsentStatus { PERSONALIZED, NON_PERSONALIZED, UNKNOWN }

// Stand-in for the ad service's request for a banner; it carries nothing here.
package com.google.ads;

public class AdRequest {
}

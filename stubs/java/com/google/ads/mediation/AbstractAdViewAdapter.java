// Stand-in for the ads service's mediation adapter.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}

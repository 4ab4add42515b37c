// Stand-in for the consent service's request parameters (none are set).
package consentparams;

public final class ConsentRequestParameters {
}

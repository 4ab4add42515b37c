// Stand-in for the consent service's form listener: errorInfo is null when all went well.
package consent;

public interface ConsentResultListener {
    void onConsentResult(FormError errorInfo);
}

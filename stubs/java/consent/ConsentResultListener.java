// Stand-in for the consent service's form listener: errorInfo is null when all went well.
package consent;

import A0.b_2;

public interface ConsentResultListener {
    void onConsentResult(b_2 errorInfo);
}

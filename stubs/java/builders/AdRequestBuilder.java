// Stand-in for the ads service's request builder: keeps the extras bundles it is given.
package builders;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
    public final int kind;
    public final List<Bundle> extras = new ArrayList<>();

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }

    public AdRequestBuilder addExtrasBundle(Bundle bundle) {
        extras.add(bundle);
        return this;
    }
}

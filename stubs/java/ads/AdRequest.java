// Stand-in for the ads service's request, made from its builder.
package ads;

import builders.SplashState;

public final class AdRequest {
    public final SplashState builder;

    public AdRequest(SplashState builder) {
        this.builder = builder;
    }
}

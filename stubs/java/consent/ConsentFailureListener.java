// Stand-in for the consent service's update failure listener.
package consent;

import A0.b_2;

public interface ConsentFailureListener {
    void onFailure(b_2 errorInfo);
}

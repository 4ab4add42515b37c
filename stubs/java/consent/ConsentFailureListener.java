// Stand-in for the consent service's update failure listener.
package consent;

public interface ConsentFailureListener {
    void onFailure(FormError errorInfo);
}

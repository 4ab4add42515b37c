// Stand-in for the ads service's mediation listener type.
package mediation;

public interface MediationCallbacks {
}
